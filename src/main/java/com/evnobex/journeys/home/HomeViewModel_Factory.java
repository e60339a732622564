/*
 * Builds HomeViewModel instances for dependency injection: get() pulls a GetDevicesSummaryUseCase
 * from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.evnobex.journeys.home;

import com.evnobex.journeys.home.usecase.GetDevicesSummaryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetDevicesSummaryUseCase> getSummaryUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetDevicesSummaryUseCase> getSummaryUseCaseProvider) {
    this.getSummaryUseCaseProvider = getSummaryUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // The provider is asked again on every call, so whether the use case is shared depends on that
    // provider's scoping, not on this factory.
    return newInstance(getSummaryUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetDevicesSummaryUseCase> getSummaryUseCaseProvider) {
    return new HomeViewModel_Factory(getSummaryUseCaseProvider);
  }

  public static HomeViewModel newInstance(GetDevicesSummaryUseCase getSummaryUseCase) {
    return new HomeViewModel(getSummaryUseCase);
  }
}
