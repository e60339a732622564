/*
 * Builds the network stack for session calls: the SessionQualifier interceptor array feeds the
 * SessionQualifier OkHttpClient, which backs a singleton Retrofit SessionClient whose base URL
 * comes from a string resource. That SessionClient, with SessionManager, is then passed to
 * RefreshTokenAuthenticator, which is exposed as the unqualified Authenticator. The session
 * OkHttpClient built here adds interceptors but no authenticator.
 */
package com.evnobex.di

import android.content.Context
import com.evnobex.R
import com.evnobex.foundation.api.common.authenticators.RefreshTokenAuthenticator
import com.evnobex.foundation.api.common.authenticators.SessionClient
import com.evnobex.foundation.session.SessionManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class SessionApiModule {

    @SessionQualifier
    @Provides
    fun providesSessionHeaderInterceptors(
        @ApplicationContext context: Context,
        sessionManager: SessionManager
    ): Array<Interceptor> = arrayOf(
        HttpLoggingInterceptor().apply {
            level = context.httpLogLevel()
            // The refresh token travels in this header, so it is never logged
            redactHeader("Authorization")
        }
    )

    /**
     * Interceptors are added in array order, and each request passes through them in that order.
     */
    @SessionQualifier
    @Provides
    fun providesSessionOkHttpClient(@SessionQualifier interceptors: Array<Interceptor>): OkHttpClient = OkHttpClient
        .Builder()
        .also { builder ->
            interceptors.forEach { builder.addInterceptor(it) }
        }
        .build()

    /**
     * Singleton, so one Retrofit instance and one SessionClient are shared app-wide.
     */
    @Provides
    @Singleton
    fun providesSessionClient(
        @ApplicationContext context: Context,
        @SessionQualifier client: OkHttpClient,
        moshi: Moshi
    ): SessionClient = Retrofit
        .Builder()
        .baseUrl(context.getString(R.string.config_session_api_url))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(client)
        .build()
        .create(SessionClient::class.java)

    /**
     * Unscoped, so each injection builds a new RefreshTokenAuthenticator, but every one of them
     * shares the singleton SessionManager and SessionClient.
     */
    @Provides
    fun providesAuthenticator(
        sessionManager: SessionManager,
        sessionClient: SessionClient
    ): Authenticator = RefreshTokenAuthenticator(
        sessionManager = sessionManager,
        sessionClient = sessionClient
    )
}
