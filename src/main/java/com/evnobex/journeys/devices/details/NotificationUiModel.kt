package com.evnobex.journeys.devices.details

import androidx.compose.runtime.Immutable

@Immutable
internal data class NotificationUiModel(
    val id: Long,
    val title: String,
    val message: String,
    val applicationName: String,
    val isOngoing: Boolean,
    val date: String,
    val largeIconUrl: String?,
)
