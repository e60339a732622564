/*
 * Provides the profile use cases for logging out and for removing the account. Both share the
 * device DAO and the session manager.
 */
package com.evnobex.di

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.db.DeviceDao
import com.evnobex.foundation.session.SessionManager
import com.evnobex.journeys.profile.usecase.LogOutUseCase
import com.evnobex.journeys.profile.usecase.LogOutUseCaseImpl
import com.evnobex.journeys.profile.usecase.RemoveAccountUseCase
import com.evnobex.journeys.profile.usecase.RemoveAccountUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ProfileModule {

    /**
     * Given the DAO and the session manager but no API client, unlike account removal below.
     */
    @Provides
    fun provideLogOutUseCase(
        deviceDao: DeviceDao,
        sessionManager: SessionManager
    ): LogOutUseCase = LogOutUseCaseImpl(deviceDao, sessionManager)

    /**
     * The only profile use case given the API client. Each injection receives a new instance.
     */
    @Provides
    fun provideRemoveAccountUseCase(
        apiClient: ApiClient,
        deviceDao: DeviceDao,
        sessionManager: SessionManager
    ): RemoveAccountUseCase = RemoveAccountUseCaseImpl(apiClient, deviceDao, sessionManager)

}
