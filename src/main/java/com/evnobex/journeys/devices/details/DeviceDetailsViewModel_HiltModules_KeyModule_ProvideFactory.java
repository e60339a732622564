package com.evnobex.journeys.devices.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is one shared instance, created by the holder class on first access. It has no state,
    // so all callers can reuse it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(DeviceDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
