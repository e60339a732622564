package com.evnobex.foundation.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is one shared instance, created by the holder class on first use. The factory has no
    // state, so every caller can reuse it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null instead of letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(FirebaseAuthenticationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirebaseAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
