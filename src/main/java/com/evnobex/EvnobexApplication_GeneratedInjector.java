package com.evnobex;

/**
 * SingletonC extends this, so EvnobexApplication is injected from the application-wide component.
 */
public interface EvnobexApplication_GeneratedInjector {
  void injectEvnobexApplication(EvnobexApplication evnobexApplication);
}
