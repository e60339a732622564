/*
 * Contract for reading, storing and wiping the signed-in user and token pair.
 */
package com.evnobex.foundation.session

interface SessionManager {

    fun getCurrentUser(): UserInformation?

    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun setSession(info: UserInformation, accessToken: String, refreshToken: String)

    fun clearSession()
}
