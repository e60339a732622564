/*
 * Creates LoginWithFirebaseViewModel objects for Dagger from a provider of the Google login use
 * case. get() resolves that provider and passes the result to newInstance. newInstance is the
 * single place that calls the constructor, and create wraps a provider in a new factory.
 */
package com.evnobex.journeys.auth.login;

import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithFirebaseViewModel_Factory implements Factory<LoginWithFirebaseViewModel> {
  private final Provider<LoginWithGoogleUseCase> loginUseCaseProvider;

  public LoginWithFirebaseViewModel_Factory(
      Provider<LoginWithGoogleUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginWithFirebaseViewModel get() {
    // The use case is resolved on each call, not cached here, and each call returns a new
    // ViewModel.
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginWithFirebaseViewModel_Factory create(
      Provider<LoginWithGoogleUseCase> loginUseCaseProvider) {
    return new LoginWithFirebaseViewModel_Factory(loginUseCaseProvider);
  }

  public static LoginWithFirebaseViewModel newInstance(LoginWithGoogleUseCase loginUseCase) {
    return new LoginWithFirebaseViewModel(loginUseCase);
  }
}
