/*
 * Adds LoginWithFirebaseViewModel to Hilt's ViewModel map under its class-name string. The same
 * string also goes into the key set, so the lookup can find the binding from either side.
 */
package com.evnobex.journeys.auth.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginWithFirebaseViewModel_HiltModules {
  private LoginWithFirebaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the injected ViewModel upcast, with no wrapper. Dagger rejects the graph if
     * another entry uses this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.evnobex.journeys.auth.login.LoginWithFirebaseViewModel")
    public abstract ViewModel binds(LoginWithFirebaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evnobex.journeys.auth.login.LoginWithFirebaseViewModel";
    }
  }
}
