/*
 * Opens one app-private SharedPreferences file and builds a singleton SessionManagerImpl on it.
 * Both are singletons, so every SessionManager injection reads and writes the same preferences
 * instance.
 */
package com.evnobex.di

import android.content.Context
import android.content.SharedPreferences
import com.evnobex.foundation.session.SessionManager
import com.evnobex.foundation.session.SessionManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SessionModule {

    /**
     * Renaming the "session" file would leave earlier stored session data unread.
     */
    @Provides
    @Singleton
    @Named(sharedPreferencesDependencyName)
    fun provideSessionPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideSessionManager(
        @Named(sharedPreferencesDependencyName) preferences: SharedPreferences,
    ): SessionManager = SessionManagerImpl(preferences)

    companion object {
        // Name of the preferences file passed to getSharedPreferences.
        const val sharedPreferencesName = "session"
        // Used by both the provider and the consumer, so the two @Named annotations always match.
        const val sharedPreferencesDependencyName = "session_preferences"
    }
}
