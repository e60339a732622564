/*
 * Registers AddDeviceViewModel with Hilt's ViewModel lookup. BindsModule maps a class-name key to
 * the injected instance, and KeyModule adds that same key to the Hilt key set.
 */
package com.evnobex.journeys.devices.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddDeviceViewModel_HiltModules {
  private AddDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.evnobex.journeys.devices.add.AddDeviceViewModel")
    public abstract ViewModel binds(AddDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This has to equal the StringKey in BindsModule character for character, because both
      // modules are matched on it.
      return "com.evnobex.journeys.devices.add.AddDeviceViewModel";
    }
  }
}
