/*
 * Rewrites each outgoing request to carry the app's version name in one header before passing it
 * down the chain.
 */
package com.evnobex.foundation.api.common.interceptors

import com.evnobex.foundation.android.info.AppInformationManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which version of the app is calling.
 */
class VersionHeaderInterceptor(
    private val appInformationManager: AppInformationManager,
) : Interceptor {

    /**
     * header() replaces any value already set under that name instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header(VERSION_HEADER, appInformationManager.versionName)
            .build()
    )

    companion object {
        const val VERSION_HEADER = "X-App-Version"
    }
}
