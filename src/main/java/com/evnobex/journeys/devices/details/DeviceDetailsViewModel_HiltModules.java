/*
 * Registers DeviceDetailsViewModel with Hilt's ViewModel lookup. BindsModule puts the injected
 * instance into a string-keyed ViewModel map, and KeyModule adds the same class-name key to the
 * key set.
 */
package com.evnobex.journeys.devices.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceDetailsViewModel_HiltModules {
  private DeviceDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.evnobex.journeys.devices.details.DeviceDetailsViewModel")
    public abstract ViewModel binds(DeviceDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds exactly, because the key set and the map are joined
      // on this value.
      return "com.evnobex.journeys.devices.details.DeviceDetailsViewModel";
    }
  }
}
