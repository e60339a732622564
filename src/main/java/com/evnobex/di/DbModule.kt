package com.evnobex.di

import android.content.Context
import androidx.room.Room
import com.evnobex.foundation.db.AppDatabase
import com.evnobex.foundation.db.DB_NAME
import com.evnobex.foundation.db.DeviceDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DbModule {

    /**
     * One database instance per process. Changing DB_NAME would open a new, empty file instead
     * of the existing data.
     */
    @Provides
    @Singleton
    fun providesAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).build()

    /**
     * Unscoped, but every DAO comes from the same singleton database.
     */
    @Provides
    fun providesDevicesDao(
        db: AppDatabase
    ): DeviceDao = db.devicesDao()
}
