/*
 * Closed set of authentication destinations, each holding the exact route string that navigation
 * graphs register and navigate by.
 */
package com.evnobex.journeys.auth

sealed class AuthenticationNavScreens(val route: String) {
    data object LoginWithGoogleScreen : AuthenticationNavScreens("Auth_Login_Google")
    data object LoginWithCredentialsScreen : AuthenticationNavScreens("Auth_Login_Email")
    data object RegisterScreen : AuthenticationNavScreens("Auth_Register")
    data object TermsAndConditionsScreen : AuthenticationNavScreens("Auth_Terms")
}
