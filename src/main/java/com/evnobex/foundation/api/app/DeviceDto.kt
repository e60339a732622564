/*
 * Maps one device JSON object to Kotlin fields, using @Json names for the snake_case keys.
 */
package com.evnobex.foundation.api.app

import com.squareup.moshi.Json

/**
 * Every field is non-null, so with Moshi's Kotlin adapters a missing or null key makes parsing
 * fail.
 */
data class DeviceDto(
    @Json(name = "id") val id: Long,
    @Json(name = "unique_identifier") val uniqueIdentifier: String,
    @Json(name = "device_name") val name: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "brand") val brand: String,
    @Json(name = "model") val model: String,
    @Json(name = "subscription_end_date") val subscriptionEndDate: Long,
    @Json(name = "subscription_status") val subscriptionStatus: SubscriptionStatusDto,
)
