package com.evnobex.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

// Color scheme per Dark Mode (tema scuro)
private val DarkColorScheme = darkColorScheme(
    primary = Primary60,
    onPrimary = OnPrimary,
    tertiary = Tertiary,
    background = Background,
    onBackground = Neutral20,
    surface = Surface,
    onSurface = OnSurface,
    onSurfaceVariant = OnSurfaceVariant,
    inverseSurface = InverseSurface
)

// Color scheme per Light Mode (tema chiaro)
private val LightColorScheme = lightColorScheme(
    primary = Primary60,
    onPrimary = OnPrimary,
    tertiary = Tertiary,
    background = Background,
    onBackground = Neutral20,
    surface = Surface,
    onSurface = OnSurface,
    onSurfaceVariant = OnSurfaceVariant,
    inverseSurface = InverseSurface
)

/**
 * Composable principale per applicare il tema dell'app
 *
 * Gestisce automaticamente:
 * - Cambiamento tra tema chiaro/scuro basato sulle impostazioni di sistema
 * - Applicazione di typography custom
 * - Supporto per colori dinamici di Android 12+ (Material You)
 *
 * Uso:
 * ```
 * EvnobexTheme {
 *     // Il tuo contenuto UI (Navigation, Screens, etc.)
 * }
 * ```
 *
 * @param darkTheme Se true, usa il tema scuro. Default: segue le impostazioni di sistema
 * @param dynamicColor Se true, usa i colori dinamici di Android 12+. Default: false (usa colori custom)
 * @param content Il contenuto Composable da mostrare con questo tema
 */
@Composable
fun EvnobexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Default false: si usano i colori custom invece di quelli dinamici di Android
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Seleziona lo schema di colori appropriato
    val colorScheme = when {
        // Se dynamicColor è true e siamo su Android 12+, usa Material You
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // This branch runs only when dynamicColor is true and the device is on API 31 (Android
            // 12) or later. On older devices the flag is ignored and the custom schemes apply.
            // LocalContext supplies the context the dynamic schemes take the system palette from.
            val context = LocalContext.current
            // darkTheme still chooses between the light and dark variants of the dynamic palette.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // Altrimenti usa i nostri colori custom
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // With the default darkTheme, a change to the system dark setting recomposes this call and
    // swaps the scheme.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,  // Font customizzati
        content = content
    )
}
