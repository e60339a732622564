/*
 * Injection hook that ActivityC implements, so MainActivity is injected per activity.
 */
package com.evnobex;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
