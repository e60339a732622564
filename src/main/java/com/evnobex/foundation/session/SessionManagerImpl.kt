/*
 * Persists the signed-in user and both tokens in SharedPreferences. setSession writes all five
 * keys in one edit, and clearSession removes the same five. Readers fetch each key on demand with
 * no caching. Tokens are stored raw and handed back with a Bearer prefix.
 */
package com.evnobex.foundation.session

import android.content.SharedPreferences

class SessionManagerImpl(
    private val preferences: SharedPreferences,
) : SessionManager {

    override fun getCurrentUser(): UserInformation? {
        val userId = preferences.getLong(userIdKey, -1L)
        // A missing id reads back as the -1 default, which equals invalidId, so no stored id means
        // no user.
        return if (userId != invalidId) {
            // A missing email or name also yields null rather than a partial user.
            val email = preferences.getString(emailKey, null) ?: return null
            val name = preferences.getString(nameKey, null) ?: return null
            UserInformation(
                id = userId,
                email = email,
                name = name,
            )
        } else {
            null
        }
    }

    override fun getAccessToken(): String? {
        val token = preferences.getString(accessTokenKey, null) ?: return null
        // A stored value abc is returned as "Bearer abc"; getRefreshToken formats its token the
        // same way.
        return "$tokenPrefix $token"
    }

    override fun getRefreshToken(): String? {
        val token = preferences.getString(refreshTokenKey, null) ?: return null
        return "$tokenPrefix $token"
    }

    override fun setSession(info: UserInformation, accessToken: String, refreshToken: String) {
        with(preferences.edit()) {
            putLong(userIdKey, info.id)
            putString(emailKey, info.email)
            putString(nameKey, info.name)
            putString(accessTokenKey, accessToken)
            putString(refreshTokenKey, refreshToken)
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the getters see the new session immediately.
            apply()
        }
    }

    override fun clearSession() {
        with(preferences.edit()) {
            remove(userIdKey)
            remove(emailKey)
            remove(nameKey)
            remove(accessTokenKey)
            remove(refreshTokenKey)
            apply()
        }
    }

    companion object {
        private const val userIdKey = "ss_user_id"
        private const val emailKey = "ss_email"
        private const val nameKey = "ss_name"

        private const val accessTokenKey = "ni_access_token"
        private const val refreshTokenKey = "ni_refresh_token"
        private const val tokenPrefix = "Bearer"

        private const val invalidId = -1L
    }
}
