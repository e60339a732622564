/*
 * Supplies ProfileViewModel instances for dependency injection. Four providers are captured at
 * construction and never reassigned. Each get() asks every one of them for a value and passes the
 * four results to newInstance, which calls the ProfileViewModel constructor directly. create is a
 * static shortcut that only wraps the constructor.
 */
package com.evnobex.journeys.profile;

import com.evnobex.foundation.android.info.AppInformationManager;
import com.evnobex.foundation.session.SessionManager;
import com.evnobex.journeys.profile.usecase.LogOutUseCase;
import com.evnobex.journeys.profile.usecase.RemoveAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AppInformationManager> appInformationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  /**
   * Storing providers rather than instances defers resolution until a ProfileViewModel is actually
   * requested.
   */
  public ProfileViewModel_Factory(
      Provider<AppInformationManager> appInformationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider) {
    this.appInformationManagerProvider = appInformationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.removeAccountUseCaseProvider = removeAccountUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call requests values from all four providers in order: app information, session,
    // log-out, then remove-account. This order matches newInstance's parameters, whose types are
    // all distinct.
    return newInstance(appInformationManagerProvider.get(), sessionManagerProvider.get(), logOutUseCaseProvider.get(), removeAccountUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AppInformationManager> appInformationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider) {
    return new ProfileViewModel_Factory(appInformationManagerProvider, sessionManagerProvider, logOutUseCaseProvider, removeAccountUseCaseProvider);
  }

  /**
   * Needs no providers, so a ProfileViewModel can be built here from dependencies that were
   * obtained some other way.
   */
  public static ProfileViewModel newInstance(AppInformationManager appInformationManager,
      SessionManager sessionManager, LogOutUseCase logOutUseCase,
      RemoveAccountUseCase removeAccountUseCase) {
    return new ProfileViewModel(appInformationManager, sessionManager, logOutUseCase, removeAccountUseCase);
  }
}
