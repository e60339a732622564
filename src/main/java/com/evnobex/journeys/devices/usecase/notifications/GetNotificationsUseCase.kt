/*
 * A contract for a paged, searchable stream of one device's notifications, delivered as Paging
 * library data.
 */
package com.evnobex.journeys.devices.usecase.notifications

import androidx.paging.PagingData

import com.evnobex.journeys.devices.model.Notification

import kotlinx.coroutines.flow.Flow

interface GetNotificationsUseCase {
    operator fun invoke(
        deviceId: Long,
        query: String,
    ): Flow<PagingData<Notification>>
}
