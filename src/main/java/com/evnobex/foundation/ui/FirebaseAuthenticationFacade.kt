/*
 * Declares one-tap sign-in: get an IntentSender to launch, turn its result Intent into a
 * credential, and sign out.
 */
package com.evnobex.foundation.ui

import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.identity.SignInCredential

interface FirebaseAuthenticationFacade {

    suspend fun signInIntent(): Result<IntentSender>

    fun intentResultToSignInCredential(intent: Intent): Result<SignInCredential>

    suspend fun signOut()
}
