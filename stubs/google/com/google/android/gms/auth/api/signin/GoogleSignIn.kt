/*
 * Stand-in for Google Sign-In's client factory (play-services-auth), which no registry here serves:
 * only the members this app calls. The app builds the client and calls nothing on it.
 */
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)
}

class GoogleSignInClient internal constructor(val context: Context, val options: GoogleSignInOptions)

class GoogleSignInOptions private constructor(val serverClientId: String?) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}
