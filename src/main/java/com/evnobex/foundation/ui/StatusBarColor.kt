/*
 * Sets the hosting Activity's status bar to a Compose color once, skipping editor previews.
 */
package com.evnobex.foundation.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

@Composable
fun SetStatusBarColorEffect(color: Color) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        // With a constant key the effect runs only once, so a later, different color is not
        // reapplied.
        LaunchedEffect(true) {
            (view.context as Activity).window.statusBarColor = color.toArgb()
        }
    }
}
