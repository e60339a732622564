/*
 * Shows a screen for each SplashViewModel state: the two navigation states render AppNavigation
 * with the matching destination, and Idle renders nothing.
 */
package com.evnobex.journeys.splash

import androidx.compose.runtime.Composable

import com.evnobex.navigation.AppNavScreens
import com.evnobex.navigation.AppNavigation

@Composable
fun SplashScreen(state: SplashViewModel.UIState) {
    when (state) {
        SplashViewModel.UIState.GoToAuthenticationJourney -> AppNavigation(AppNavScreens.AuthenticationJourney)
        SplashViewModel.UIState.GoToHome -> AppNavigation(AppNavScreens.HomeScreen)
        SplashViewModel.UIState.Idle -> Unit // Nothing is shown while loading
    }
}
