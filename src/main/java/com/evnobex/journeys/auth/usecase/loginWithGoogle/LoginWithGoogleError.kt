/*
 * Lists the failure kinds a Google login can report to callers.
 */
package com.evnobex.journeys.auth.usecase.loginWithGoogle

enum class LoginWithGoogleError {
    UNKNOWN,
    NO_INTERNET,
    SUSPENDED_USER,
}
