/*
 * Ties the application to its dependency graph: a component manager holds a supplier that builds
 * the singleton component with this application as its context, generatedComponent hands that
 * component out, and onCreate casts it to the application's injector and fills the subclass's
 * fields before Application's own onCreate runs.
 */
package com.evnobex;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class Hilt's plugin gives a @HiltAndroidApp application: it builds the singleton
 * component on first use and injects the application from it before onCreate runs.
 */
public abstract class Hilt_EvnobexApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first asked for, so creating the manager along
   * with the object builds no component yet.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerEvnobexApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EvnobexApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps injection to a single pass even if this is called again.
    if (!injected) {
      injected = true;
      ((EvnobexApplication_GeneratedInjector) generatedComponent()).injectEvnobexApplication(UnsafeCasts.<EvnobexApplication>unsafeCast(this));
    }
  }
}
