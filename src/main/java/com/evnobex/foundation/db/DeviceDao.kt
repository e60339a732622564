/*
 * Room queries over the devices table; observeAll re-emits the full row list whenever the table
 * changes.
 */
package com.evnobex.foundation.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {
    /**
     * REPLACE handles a clash on id or unique_identifier by deleting the old row first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(devices: List<DeviceRow>)

    @Query("SELECT * FROM devices")
    fun observeAll(): Flow<List<DeviceRow>>

    @Query("DELETE FROM devices")
    suspend fun deleteAll()

    @Query("SELECT * FROM devices WHERE id = :id")
    suspend fun findById(id: Long): DeviceRow?

    @Transaction
    suspend fun replace(devices: List<DeviceRow>) {
        // Deleting first drops rows absent from the new list; the transaction makes the swap
        // atomic.
        deleteAll()
        insertAll(devices)
    }
}
