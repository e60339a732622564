/*
 * Body for Google sign-in, pairing an account id with a Google ID token.
 */
package com.evnobex.foundation.api.authentication

data class LoginWithGoogleRequestDto(
    val accountId: String,
    val googleIdToken: String,
)
