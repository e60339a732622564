/*
 * Produces SplashViewModel instances for dependency injection from two providers, one for
 * SessionManager and one for FirebaseAuthenticationFacade. get() resolves both on every call and
 * forwards them to newInstance, which invokes the constructor. create merely wraps the
 * constructor.
 */
package com.evnobex.journeys.splash;

import com.evnobex.foundation.session.SessionManager;
import com.evnobex.foundation.ui.FirebaseAuthenticationFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FirebaseAuthenticationFacade> facadeProvider;

  public SplashViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAuthenticationFacade> facadeProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public SplashViewModel get() {
    // The session manager is fetched before the facade. Both values come from their providers on
    // each call, so whether they are shared is decided by the providers.
    return newInstance(sessionManagerProvider.get(), facadeProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAuthenticationFacade> facadeProvider) {
    return new SplashViewModel_Factory(sessionManagerProvider, facadeProvider);
  }

  public static SplashViewModel newInstance(SessionManager sessionManager,
      FirebaseAuthenticationFacade facade) {
    return new SplashViewModel(sessionManager, facade);
  }
}
