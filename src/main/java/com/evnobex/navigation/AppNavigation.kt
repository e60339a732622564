/*
 * Builds the app's navigation host: one controller is remembered across recompositions and handed
 * to every screen, which navigates with it, and each route is bound to its screen.
 */
package com.evnobex.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.evnobex.journeys.auth.AuthenticationNavigation
import com.evnobex.journeys.devices.add.AddDeviceScreen
import com.evnobex.journeys.devices.details.DeviceDetailsScreen
import com.evnobex.journeys.home.HomeScreen
import com.evnobex.journeys.profile.ProfileScreen

/**
 * The app's graph: every AppNavScreens route, starting at [start].
 */
@Composable
fun AppNavigation(start: AppNavScreens) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = start.route) {
        composable(route = AppNavScreens.AuthenticationJourney.route) {
            AuthenticationNavigation(navController = navController)
        }
        composable(route = AppNavScreens.HomeScreen.route) {
            HomeScreen(navController = navController)
        }
        composable(route = AppNavScreens.ProfileScreen.route) {
            ProfileScreen(navController = navController)
        }
        composable(route = AppNavScreens.AddDeviceScreen.route) {
            AddDeviceScreen(navController = navController)
        }
        // Only the details route declares an argument; its PARAM_ID value is parsed as a Long and
        // kept in the back-stack entry's arguments.
        composable(
            route = AppNavScreens.DeviceDetailsScreen.route,
            arguments = listOf(
                navArgument(AppNavScreens.DeviceDetailsScreen.PARAM_ID) { type = NavType.LongType }
            )
        ) {
            // Only the controller is passed; the id stays in the entry's arguments rather than in
            // a parameter.
            DeviceDetailsScreen(navController = navController)
        }
    }
}
