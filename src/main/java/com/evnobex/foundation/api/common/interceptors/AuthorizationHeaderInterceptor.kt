package com.evnobex.foundation.api.common.interceptors

import com.evnobex.foundation.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token ("Bearer <token>") with every request that doesn't set its own
 * Authorization header.
 */
class AuthorizationHeaderInterceptor(
    private val sessionManager: SessionManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = sessionManager.getAccessToken()
        if (token == null || request.header(AUTHORIZATION_HEADER) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION_HEADER, token).build())
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
