/*
 * Room database over the devices table alone, schema version 1, with schema export turned off.
 */
package com.evnobex.foundation.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [DeviceRow::class],
    exportSchema = false,
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun devicesDao(): DeviceDao
}

internal const val DB_NAME = "evnobex-db"
