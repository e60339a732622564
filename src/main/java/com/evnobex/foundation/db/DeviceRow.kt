/*
 * Room entity for one row of the devices table, keyed by id, with each Kotlin property mapped onto
 * a snake_case column.
 */
package com.evnobex.foundation.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops two rows from sharing unique_identifier; under the DAO's REPLACE insert,
 * the newer row displaces the older one.
 */
@Entity(
    tableName = "devices",
    indices = [
        Index(value = ["unique_identifier"], unique = true)
    ]
)
data class DeviceRow(
    @PrimaryKey @ColumnInfo("id") val id: Long,
    @ColumnInfo("unique_identifier") val uniqueIdentifier: String,
    @ColumnInfo("device_name") val name: String,
    @ColumnInfo("app_version") val appVersion: String,
    @ColumnInfo("os_version") val osVersion: String,
    @ColumnInfo("brand") val brand: String,
    @ColumnInfo("model") val model: String,
    @ColumnInfo("subscription_end_date") val subscriptionEndDate: Long,
    @ColumnInfo("subscription_status") val subscriptionStatus: String,
)
