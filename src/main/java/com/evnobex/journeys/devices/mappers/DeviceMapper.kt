/*
 * Converts device data between the network DTO, the database row and the DeviceSummary model,
 * copying the eight shared fields unchanged. Only the subscription status changes form: rows hold
 * it as a string that is parsed back by enum name, while DTO statuses are mapped case by case.
 */
package com.evnobex.journeys.devices.mappers

import android.util.Log
import com.evnobex.foundation.api.app.DeviceDto
import com.evnobex.foundation.api.app.SubscriptionStatusDto
import com.evnobex.foundation.db.DeviceRow
import com.evnobex.journeys.devices.model.DeviceSummary
import com.evnobex.journeys.devices.model.SubscriptionStatus

fun DeviceRow.toModel(): DeviceSummary = DeviceSummary(
    id = id,
    uniqueIdentifier = uniqueIdentifier,
    name = name,
    appVersion = appVersion,
    osVersion = osVersion,
    brand = brand,
    model = model,
    subscriptionEndDate = subscriptionEndDate,
    subscriptionStatus = subscriptionStatus.rowStringToSubscriptionStatus()
)

fun DeviceDto.toModel() = DeviceSummary(
    id = id,
    uniqueIdentifier = uniqueIdentifier,
    name = name,
    appVersion = appVersion,
    osVersion = osVersion,
    brand = brand,
    model = model,
    subscriptionEndDate = subscriptionEndDate,
    subscriptionStatus = subscriptionStatus.toStatus()
)

/**
 * The row stores the status as a string, so it reads back through rowStringToSubscriptionStatus
 * only when that string matches a SubscriptionStatus constant name.
 */
fun DeviceDto.toRow() = DeviceRow(
    id = id,
    uniqueIdentifier = uniqueIdentifier,
    name = name,
    appVersion = appVersion,
    osVersion = osVersion,
    brand = brand,
    model = model,
    subscriptionEndDate = subscriptionEndDate,
    subscriptionStatus = subscriptionStatus.stringValue
)

// Unknown stored values fall back to Inactive
fun String.rowStringToSubscriptionStatus(): SubscriptionStatus = try {
    // valueOf matches the exact, case-sensitive constant name: "Active" gives Active, but "active"
    // throws and falls to Inactive below.
    SubscriptionStatus.valueOf(this)
} catch (ex: Exception) {
    Log.e("String.toSubscriptionStatus", "Error parsing a status", ex)
    SubscriptionStatus.Inactive
}

/**
 * This when has no else branch, so any new SubscriptionStatusDto case must be mapped here before
 * this compiles.
 */
fun SubscriptionStatusDto.toStatus(): SubscriptionStatus = when (this) {
    SubscriptionStatusDto.FreeTrial -> SubscriptionStatus.FreeTrial
    SubscriptionStatusDto.Active -> SubscriptionStatus.Active
    SubscriptionStatusDto.Inactive -> SubscriptionStatus.Inactive
}
