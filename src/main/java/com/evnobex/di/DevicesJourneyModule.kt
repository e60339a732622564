/*
 * Binds the device journey use cases to their implementations, wiring each to the API client, the
 * device DAO or both. None of these providers is scoped, so every injection point receives a new
 * use case. The ApiClient they share is a process-wide singleton, and every DAO comes from the
 * single database instance.
 */
package com.evnobex.di

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.db.DeviceDao
import com.evnobex.journeys.devices.usecase.device.GetDeviceSummaryUseCase
import com.evnobex.journeys.devices.usecase.device.GetDeviceSummaryUseCaseImpl
import com.evnobex.journeys.devices.usecase.notifications.GetNotificationsUseCase
import com.evnobex.journeys.devices.usecase.notifications.GetNotificationsUseCaseImpl
import com.evnobex.journeys.devices.usecase.token.GetNewDeviceQRUseCase
import com.evnobex.journeys.devices.usecase.token.GetNewDeviceQRUseCaseImpl
import com.evnobex.journeys.home.usecase.GetDevicesSummaryUseCase
import com.evnobex.journeys.home.usecase.GetDevicesSummaryUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DevicesJourneyModule {

    @Provides
    fun provideGetNewDeviceQRUseCase(
        apiClient: ApiClient
    ): GetNewDeviceQRUseCase = GetNewDeviceQRUseCaseImpl(apiClient)

    /**
     * The only use case here that combines the local device store with the remote API.
     */
    @Provides
    fun provideGetDevicesSummaryUseCase(
        deviceDao: DeviceDao,
        apiClient: ApiClient
    ): GetDevicesSummaryUseCase = GetDevicesSummaryUseCaseImpl(deviceDao, apiClient)

    /**
     * Given only the DAO, with no API client.
     */
    @Provides
    fun provideGetDeviceSummaryUseCase(
        deviceDao: DeviceDao
    ): GetDeviceSummaryUseCase = GetDeviceSummaryUseCaseImpl(deviceDao)

    /**
     * Given only the API client, with no local store.
     */
    @Provides
    fun provideGetNotificationsUseCase(
        apiClient: ApiClient
    ): GetNotificationsUseCase = GetNotificationsUseCaseImpl(apiClient)
}
