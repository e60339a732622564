/*
 * Supplies the app information and human-readable date formatting bindings to the singleton
 * component.
 */
package com.evnobex.di

import android.content.Context
import com.evnobex.foundation.android.formatters.HumanDateFormatter
import com.evnobex.foundation.android.formatters.ListItemHumanDateFormatter
import com.evnobex.foundation.android.info.AppInformationManager
import com.evnobex.foundation.android.info.AppInformationManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AndroidModule {

    /**
     * Unscoped, so each injection point receives a new instance.
     */
    @Provides
    fun provideAppInformationManager(): AppInformationManager = AppInformationManagerImpl()

    /**
     * Built from the application context, so the formatter never holds an activity.
     */
    @Provides
    fun provideHumanDateFormatter(
        @ApplicationContext context: Context
    ): HumanDateFormatter = ListItemHumanDateFormatter(context)
}
