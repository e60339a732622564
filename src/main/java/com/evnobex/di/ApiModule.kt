/*
 * Builds the network stack: an array of header interceptors, an OkHttpClient, a Moshi instance,
 * and two Retrofit clients, one for the authentication API and one for the main API. Each client
 * takes its base URL from string resources. Every request passes through the authorization header,
 * version header and logging interceptors in that order. Responses that fail authentication are
 * handed to the injected Authenticator.
 */
package com.evnobex.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.evnobex.R
import com.evnobex.foundation.android.info.AppInformationManager
import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.api.authentication.AuthenticationClient
import com.evnobex.foundation.api.common.interceptors.AuthorizationHeaderInterceptor
import com.evnobex.foundation.api.common.interceptors.VersionHeaderInterceptor
import com.evnobex.foundation.session.SessionManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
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
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    fun providesHeaderInterceptors(
        @ApplicationContext context: Context,
        sessionManager: SessionManager,
        appInformationManager: AppInformationManager
    ): Array<Interceptor> {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = context.httpLogLevel()
            // Keep the session token out of the logs
            redactHeader("Authorization")
        }
        // OkHttp runs application interceptors in the order they were added. The logging
        // interceptor therefore sees the authorization and version headers the first two attach,
        // with Authorization redacted.
        return arrayOf(
            AuthorizationHeaderInterceptor(sessionManager),
            VersionHeaderInterceptor(appInformationManager),
            loggingInterceptor
        )
    }

    /**
     * Unscoped, so each singleton Retrofit client below gets its own OkHttpClient built from the
     * same interceptors and authenticator.
     */
    @Provides
    fun providesOkHttpClient(
        interceptors: Array<Interceptor>,
        authenticator: Authenticator
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // OkHttp asks the authenticator for a retry request when a response comes back 401.
        builder.authenticator(authenticator)
        return builder.build()
    }

    @Provides
    fun providesMoshi(): Moshi {
        // The reflection-based Kotlin adapter factory goes last so that any adapter registered
        // before it would take precedence.
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun providesAuthenticationApiClient(
        @ApplicationContext context: Context,
        client: OkHttpClient,
        moshi: Moshi
    ): AuthenticationClient {
        // Retrofit rejects a base URL whose path does not end in a slash. create() infers the
        // AuthenticationClient interface from the return type.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.config_auth_api_url))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build().create()
    }

    @Provides
    @Singleton
    fun providesApiClient(
        @ApplicationContext context: Context,
        client: OkHttpClient,
        moshi: Moshi
    ): ApiClient {
        // Same setup as the authentication client, but pointed at the main API's base URL.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.config_api_url))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build().create()
    }
}

/**
 * Bodies carry session tokens and personal data, so only debuggable builds log them.
 */
internal fun Context.httpLogLevel(): HttpLoggingInterceptor.Level =
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        HttpLoggingInterceptor.Level.BODY
    } else {
        HttpLoggingInterceptor.Level.NONE
    }
