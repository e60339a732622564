@file:JvmName("NotificationsPagingSourceKt")

package com.evnobex.journeys.devices.usecase.notifications

import com.evnobex.foundation.api.app.NotificationDto
import com.evnobex.journeys.devices.model.Notification

import java.util.Date

/**
 * The date field is read as epoch milliseconds, which is what Date(Long) expects.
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
