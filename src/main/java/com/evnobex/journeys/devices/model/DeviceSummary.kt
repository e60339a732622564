/*
 * Immutable device record that both DeviceRow and DeviceDto map into, with the status held as an
 * enum.
 */
package com.evnobex.journeys.devices.model

data class DeviceSummary(
    val id: Long,
    val uniqueIdentifier: String,
    val name: String,
    val appVersion: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val subscriptionEndDate: Long,
    val subscriptionStatus: SubscriptionStatus
)
