/*
 * Creates DeviceDetailsViewModel objects for Dagger from four providers: the saved state handle,
 * the notifications use case, the device summary use case and the date formatter. get() resolves
 * all four and passes them to newInstance, which is the only place that calls the constructor.
 * create builds a factory from the same four providers, and newInstance can also be called
 * directly with values that are already resolved.
 */
package com.evnobex.journeys.devices.details;

import androidx.lifecycle.SavedStateHandle;

import com.evnobex.foundation.android.formatters.HumanDateFormatter;
import com.evnobex.journeys.devices.usecase.device.GetDeviceSummaryUseCase;
import com.evnobex.journeys.devices.usecase.notifications.GetNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailsViewModel_Factory implements Factory<DeviceDetailsViewModel> {
  /**
   * The constructor stores this provider and get() resolves it like the others. How long the
   * resolved handle lives is decided by whichever provider is passed in.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetDeviceSummaryUseCase> getDeviceSummaryUseCaseProvider;

  private final Provider<HumanDateFormatter> dateFormatterProvider;

  public DeviceDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetDeviceSummaryUseCase> getDeviceSummaryUseCaseProvider,
      Provider<HumanDateFormatter> dateFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getDeviceSummaryUseCaseProvider = getDeviceSummaryUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DeviceDetailsViewModel get() {
    // The arguments are evaluated left to right, so each call asks each provider once in parameter
    // order. For example, two get() calls make eight provider calls and return two separate
    // ViewModels.
    return newInstance(savedStateHandleProvider.get(), getNotificationsUseCaseProvider.get(), getDeviceSummaryUseCaseProvider.get(), dateFormatterProvider.get());
  }

  public static DeviceDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetDeviceSummaryUseCase> getDeviceSummaryUseCaseProvider,
      Provider<HumanDateFormatter> dateFormatterProvider) {
    return new DeviceDetailsViewModel_Factory(savedStateHandleProvider, getNotificationsUseCaseProvider, getDeviceSummaryUseCaseProvider, dateFormatterProvider);
  }

  /**
   * The parameter order must match the DeviceDetailsViewModel constructor, since get() and any
   * direct callers depend on this position-for-position order.
   */
  public static DeviceDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetNotificationsUseCase getNotificationsUseCase,
      GetDeviceSummaryUseCase getDeviceSummaryUseCase, HumanDateFormatter dateFormatter) {
    return new DeviceDetailsViewModel(savedStateHandle, getNotificationsUseCase, getDeviceSummaryUseCase, dateFormatter);
  }
}
