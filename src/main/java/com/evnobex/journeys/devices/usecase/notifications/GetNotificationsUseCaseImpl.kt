/*
 * Builds a Pager whose factory creates a new NotificationsPagingSource for each generation, so
 * every refresh queries the API again with the same device and query.
 */
package com.evnobex.journeys.devices.usecase.notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.journeys.devices.model.Notification

import kotlinx.coroutines.flow.Flow

internal class GetNotificationsUseCaseImpl(
    private val apiClient: ApiClient,
) : GetNotificationsUseCase {

    override fun invoke(
        deviceId: Long,
        query: String,
    ): Flow<PagingData<Notification>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                NotificationsPagingSource(apiClient, deviceId, query)
            },
        ).flow

    companion object {
        /**
         * With the default config, the first load asks for 60 items, which is three times this
         * size.
         */
        const val PAGE_SIZE = 20
    }
}
