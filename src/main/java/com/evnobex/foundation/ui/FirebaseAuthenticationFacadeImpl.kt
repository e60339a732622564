/*
 * Implements the sign-in facade over a one-tap SignInClient that asks for Google ID tokens.
 * signInIntent runs first; the caller launches its IntentSender and passes the returned Intent to
 * intentResultToSignInCredential. Errors come back as Result failures instead of being thrown, but
 * coroutine cancellation is always rethrown. signOut ends both the one-tap session and the
 * Firebase auth session.
 */
package com.evnobex.foundation.ui

import android.content.Intent
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class FirebaseAuthenticationFacadeImpl(
        private val firebaseClientId: String,
        private val oneTapClient: SignInClient
): FirebaseAuthenticationFacade {

    override suspend fun signInIntent(): Result<IntentSender> {
        val authResult = try {
            // Any failure here becomes a logged Result failure; cancellation is rethrown.
            oneTapClient.beginSignIn(
                    buildSignInRequest()
            ).await()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("FIREBASE", "Not able to create intent", e)
            return Result.failure(e)
        }

        // If the call completes without a pending intent, the result is a RESULT_CANCELED
        // ApiException rather than a null success.
        val intentSender = authResult?.pendingIntent?.intentSender

        return intentSender?.let {
            Result.success(intentSender)
        } ?: Result.failure(ApiException(Status.RESULT_CANCELED))
    }

    override fun intentResultToSignInCredential(
            intent: Intent
    ): Result<SignInCredential> = try {
        Result.success(
                oneTapClient.getSignInCredentialFromIntent(intent)
        )
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        Result.failure(exception)
    }

    override suspend fun signOut() {
        try {
            oneTapClient.signOut().await()
            // This line runs only when the one-tap sign-out completes. Any exception from either
            // call, other than cancellation, is ignored.
            Firebase.auth.signOut()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }

    /**
     * Asks for a Google ID token for firebaseClientId. With the authorized-account filter off,
     * every Google account on the device is offered, not only accounts used before.
     */
    private fun buildSignInRequest(): BeginSignInRequest {
        return BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId(firebaseClientId)
                                .setFilterByAuthorizedAccounts(false)
                                .build()
                ).build()
    }
}
