/*
 * Immutable notification record in which largeIconUrl is the only nullable field.
 */
package com.evnobex.journeys.devices.model

import java.util.Date

data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val applicationId: String,
    val isOngoing: Boolean,
    val date: Date,
    val largeIconUrl: String?
)
