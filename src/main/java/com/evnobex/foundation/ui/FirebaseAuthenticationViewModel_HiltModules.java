/*
 * Registers FirebaseAuthenticationViewModel with Hilt's ViewModel lookup. BindsModule puts the
 * injected instance into a ViewModel map keyed by a string. KeyModule adds that same string to a
 * key set that Hilt reads to learn which ViewModels it can build.
 */
package com.evnobex.foundation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseAuthenticationViewModel_HiltModules {
  private FirebaseAuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.evnobex.foundation.ui.FirebaseAuthenticationViewModel")
    public abstract ViewModel binds(FirebaseAuthenticationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds exactly, because the key set and the map are paired
      // by this string.
      return "com.evnobex.foundation.ui.FirebaseAuthenticationViewModel";
    }
  }
}
