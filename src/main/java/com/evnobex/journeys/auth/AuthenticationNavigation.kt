/*
 * Builds the authentication navigation graph, which starts at and registers only the Google login
 * route, and shows LoginScreen there.
 */
package com.evnobex.journeys.auth

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evnobex.journeys.auth.login.LoginScreen

@Composable
fun AuthenticationNavigation(
    navController: NavHostController
) {
    // A locally remembered controller drives this NavHost, while the navController argument is
    // passed through to LoginScreen instead.
    val navHostController = rememberNavController()
    NavHost(navController = navHostController, startDestination = AuthenticationNavScreens.LoginWithGoogleScreen.route) {
        composable(route = AuthenticationNavScreens.LoginWithGoogleScreen.route) {
            LoginScreen(
                navController = navController
            )
        }
    }
}
