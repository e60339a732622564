/*
 * Creates AddDeviceViewModel objects for Dagger from a provider of the new-device QR use case.
 * get() resolves the provider and hands the result to newInstance. newInstance is the one place
 * that calls the constructor, and it can also be used without a provider.
 */
package com.evnobex.journeys.devices.add;

import com.evnobex.journeys.devices.usecase.token.GetNewDeviceQRUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<GetNewDeviceQRUseCase> getNewDeviceQrUseCaseProvider;

  public AddDeviceViewModel_Factory(
      Provider<GetNewDeviceQRUseCase> getNewDeviceQrUseCaseProvider) {
    this.getNewDeviceQrUseCaseProvider = getNewDeviceQrUseCaseProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // Each call asks the provider again, so every get() gives a fresh AddDeviceViewModel.
    return newInstance(getNewDeviceQrUseCaseProvider.get());
  }

  public static AddDeviceViewModel_Factory create(
      Provider<GetNewDeviceQRUseCase> getNewDeviceQrUseCaseProvider) {
    return new AddDeviceViewModel_Factory(getNewDeviceQrUseCaseProvider);
  }

  public static AddDeviceViewModel newInstance(GetNewDeviceQRUseCase getNewDeviceQrUseCase) {
    return new AddDeviceViewModel(getNewDeviceQrUseCase);
  }
}
