/*
 * Turns Google sign-in into a click handler that a composable can call. Calling the handler asks
 * the view model's facade for a sign-in intent sender and starts it through an activity-result
 * launcher. The returned intent goes back to the facade, which turns it into a credential result
 * for the caller. If the intent sender cannot be obtained, the error goes to onGoogleSignInFails.
 */
package com.evnobex.foundation.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.identity.SignInCredential
import kotlinx.coroutines.launch

@Composable
fun firebaseAuthenticationLauncher(
    onGoogleSignInCompleted: (Result<SignInCredential>) -> Unit,
    onGoogleSignInFails: (Throwable) -> Unit,
    model: FirebaseAuthenticationViewModel = hiltViewModel()
): () -> Unit {
    val scope = rememberCoroutineScope()
    // A result with no data intent is dropped, and neither callback is called.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            val intent = result.data ?: return@rememberLauncherForActivityResult
            onGoogleSignInCompleted(model.firebaseClient.intentResultToSignInCredential(intent))
        }
    )

    return {
        scope.launch {
            val signInIntentResult = model.firebaseClient.signInIntent()
            // The failure and success branches read the same Result, so only one of them runs on
            // each call.
            signInIntentResult.exceptionOrNull()?.let(onGoogleSignInFails)
            signInIntentResult.getOrNull()?.let { signInIntent ->
                launcher.launch(
                    IntentSenderRequest.Builder(signInIntent).build()
                )
            }
        }
    }
}
