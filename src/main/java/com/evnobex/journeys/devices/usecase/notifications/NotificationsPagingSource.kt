/*
 * Loads notifications with keyset paging, where a page's key is the id of the last item already
 * loaded. The first load sends a null topId, and each later load sends the previous page's last
 * id. An empty page ends paging because its nextKey is null. Any exception from the API call
 * becomes LoadResult.Error, so Paging can show an error state.
 */
package com.evnobex.journeys.devices.usecase.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.api.app.NotificationDto
import com.evnobex.journeys.devices.model.Notification

import java.util.Date

internal class NotificationsPagingSource(
    private val apiClient: ApiClient,
    private val deviceId: Long,
    private val query: String?,
) : PagingSource<Long, Notification>() {

    /**
     * Refresh restarts from the first page: pages only go forward, so starting below a loaded
     * item would drop every item above it.
     */
    override fun getRefreshKey(state: PagingState<Long, Notification>): Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Notification> {
        val notifications = try {
            apiClient.searchNotifications(
                deviceId = deviceId,
                size = params.loadSize,
                topId = params.key,
                query = query.orEmpty(),
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        val items = notifications.map { it.toNotification() }
        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = items.lastOrNull()?.id,
        )
    }
}

/**
 * Date(date) reads the numeric timestamp as milliseconds since the epoch.
 */
fun NotificationDto.toNotification() = Notification(
    id = id,
    title = title,
    message = message,
    applicationId = applicationId,
    isOngoing = isOngoing,
    date = Date(date),
    largeIconUrl = largeIconUrl,
)
