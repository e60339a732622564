/*
 * Hosts the Compose UI behind the system splash screen and keeps the splash visible while the
 * splash view model reports loading. On creation it installs the splash, draws edge to edge, then
 * sets content. That content collects the view model's state, triggers one refresh and renders
 * SplashScreen with that state.
 */
package com.evnobex

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.evnobex.journeys.splash.SplashScreen
import com.evnobex.journeys.splash.SplashViewModel
import com.evnobex.ui.theme.EvnobexTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate. The condition is checked again before each frame is
        // drawn, so the splash stays until isLoading returns false.
        installSplashScreen().setKeepOnScreenCondition {
            splashViewModel.isLoading()
        }
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        setContent {
            val state = splashViewModel.state.collectAsState()
            // The constant key makes this run once when the content enters composition, not on
            // every recomposition.
            LaunchedEffect(true) { splashViewModel.refreshState() }
            EvnobexTheme {
                SplashScreen(state.value)
            }
        }
    }
}
