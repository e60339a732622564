package com.evnobex.journeys.auth.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginWithFirebaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginWithFirebaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is one shared instance, made by the holder class on first access. It has no fields, so
    // sharing it changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() yields null, so the key set never holds null.
    return Preconditions.checkNotNullFromProvides(LoginWithFirebaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginWithFirebaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWithFirebaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
