/*
 * When a request comes back 401, the authenticator swaps the stored refresh token for a new
 * session and retries the request with the new access token. authenticate reads the refresh token
 * from SessionManager. refreshSession then calls SessionClient synchronously and writes the
 * returned user and tokens back into SessionManager before the access token is read again.
 * Returning null makes OkHttp stop and deliver the failed response.
 */
package com.evnobex.foundation.api.common.authenticators

import android.util.Log
import com.evnobex.foundation.api.common.dto.UserDto
import com.evnobex.foundation.session.SessionManager
import com.evnobex.foundation.session.UserInformation
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val sessionManager: SessionManager,
    private val sessionClient: SessionClient,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Any other status, such as 407 from a proxy, is left unhandled.
        if (response.code != UNAUTHORIZED) return null

        val refreshToken = sessionManager.getRefreshToken() ?: return null

        val refreshLastSessionSuccessful = refreshSession(refreshToken)

        if (refreshLastSessionSuccessful) {
            val newAccessToken = sessionManager.getAccessToken()

            // The token refreshSession just stored is read back and set as the raw header value,
            // with no scheme prefix.
            return response.request.newBuilder()
                .header(AUTHORIZATION_HEADER, newAccessToken ?: "")
                .build()
        }

        return null
    }

    private fun refreshSession(refreshToken: String): Boolean {
        val newSession = try {
            sessionClient.refresh(refreshToken)
                .execute()
                .body() ?: throw IOException("Empty http body")
        } catch (e: Exception) {
            Log.w(TAG, "Not able to refresh the session", e)
            return false
        }

        sessionManager.setSession(
            info = newSession.user.toUserInformation(),
            accessToken = newSession.accessToken,
            refreshToken = newSession.refreshToken,
        )

        return true
    }

    private fun UserDto.toUserInformation(): UserInformation {
        return UserInformation(
            id = id,
            email = email,
            name = name,
        )
    }

    companion object {
        const val UNAUTHORIZED = 401
        const val AUTHORIZATION_HEADER = "Authorization"
        const val TAG = "SessionAuthenticator"
    }
}
