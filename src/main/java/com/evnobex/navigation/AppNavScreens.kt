/*
 * Declares each navigation destination as a fixed route string; only the device details route
 * carries a placeholder.
 */
package com.evnobex.navigation

sealed class AppNavScreens(val route: String){
    data object DeviceDetailsScreen : AppNavScreens("device/{id}") {
        const val PARAM_ID = "id"
        /**
         * Resolves to "{id}", the placeholder segment in this object's route.
         */
        const val PATH_ID = "{$PARAM_ID}"
    }
    data object AddDeviceScreen : AppNavScreens("device/add")
    data object AuthenticationJourney : AppNavScreens("authentication")
    data object ProfileScreen : AppNavScreens("profile")
    data object HomeScreen : AppNavScreens("home")
}
