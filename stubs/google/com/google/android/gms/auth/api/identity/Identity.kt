/*
 * Stand-in for Google's one-tap sign-in (play-services-auth), which no registry here serves: only
 * the members this app calls. beginSignIn answers with a PendingIntent for an account picker; the
 * picker's result intent carries the chosen account's id and ID token in EXTRA_ACCOUNT_ID and
 * EXTRA_ID_TOKEN, as a user who picks an account would return them.
 */
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context.applicationContext)
}

class SignInClient internal constructor(private val context: Context) {

    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val options = request.googleIdTokenRequestOptions
        if (!options.isSupported) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR)))
        }
        // The real client asks Google Play services for its one-tap UI. This one targets whatever
        // activity in the app's own package answers ACTION_PICK_ACCOUNT.
        val picker = Intent(ACTION_PICK_ACCOUNT)
            .setPackage(context.packageName)
            .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)
            .putExtra(EXTRA_FILTER_BY_AUTHORIZED_ACCOUNTS, options.filterByAuthorizedAccounts)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, picker, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Tasks.forResult(BeginSignInResult(pendingIntent))
    }

    /**
     * Fails with an ApiException when the picker returned no account id or no ID token.
     */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val id = data?.getStringExtra(EXTRA_ACCOUNT_ID)
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN)
        if (id == null || idToken == null) throw ApiException(Status.RESULT_CANCELED)
        return SignInCredential(id, idToken)
    }

    /**
     * Completes at once without clearing anything, whereas the real signOut ends the stored
     * one-tap sign-in state.
     */
    fun signOut(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val ACTION_PICK_ACCOUNT = "com.google.android.gms.auth.api.identity.PICK_ACCOUNT"
        const val EXTRA_SERVER_CLIENT_ID = "server_client_id"
        const val EXTRA_FILTER_BY_AUTHORIZED_ACCOUNTS = "filter_by_authorized_accounts"
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_ID_TOKEN = "id_token"
    }
}

class BeginSignInRequest private constructor(
    val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions,
) {
    class Builder internal constructor() {
        private var options = GoogleIdTokenRequestOptions.builder().build()

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { this.options = options }

        fun build() = BeginSignInRequest(options)
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean,
    ) {
        class Builder internal constructor() {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean) = apply { this.supported = supported }

            fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }

            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

/**
 * Holds only the id and ID token, while the real credential also exposes the display name, profile
 * picture and password.
 */
class SignInCredential(val id: String, val googleIdToken: String?)
