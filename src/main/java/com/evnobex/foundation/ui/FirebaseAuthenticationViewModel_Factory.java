/*
 * Creates FirebaseAuthenticationViewModel objects for Dagger. An instance keeps a provider for the
 * facade and resolves it on each get(). The static newInstance builds the ViewModel from a facade
 * that has already been resolved. Both paths end in the same constructor call.
 */
package com.evnobex.foundation.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAuthenticationViewModel_Factory implements Factory<FirebaseAuthenticationViewModel> {
  private final Provider<FirebaseAuthenticationFacade> firebaseClientProvider;

  public FirebaseAuthenticationViewModel_Factory(
      Provider<FirebaseAuthenticationFacade> firebaseClientProvider) {
    this.firebaseClientProvider = firebaseClientProvider;
  }

  @Override
  public FirebaseAuthenticationViewModel get() {
    // The provider is asked again on every call, so two get() calls build two separate ViewModels.
    return newInstance(firebaseClientProvider.get());
  }

  public static FirebaseAuthenticationViewModel_Factory create(
      Provider<FirebaseAuthenticationFacade> firebaseClientProvider) {
    return new FirebaseAuthenticationViewModel_Factory(firebaseClientProvider);
  }

  public static FirebaseAuthenticationViewModel newInstance(
      FirebaseAuthenticationFacade firebaseClient) {
    return new FirebaseAuthenticationViewModel(firebaseClient);
  }
}
