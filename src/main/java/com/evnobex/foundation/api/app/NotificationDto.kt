/*
 * One notification from search results; largeIconUrl is the only nullable field, so a missing icon
 * parses as null.
 */
package com.evnobex.foundation.api.app

import com.squareup.moshi.Json

data class NotificationDto(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "is_ongoing") val isOngoing: Boolean,
    @Json(name = "notification_date") val date: Long,
    @Json(name = "large_icon_url") val largeIconUrl: String?,
)
