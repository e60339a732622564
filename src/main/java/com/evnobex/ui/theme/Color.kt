package com.evnobex.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// =============================================
// COLORI PRINCIPALI
// =============================================
// Primary (colore principale)
val Primary99 = Color(0xFFFFFBFF)
/**
 * Both color schemes use this as primary and both gradients use it as their third stop, so
 * changing it shifts all four.
 */
val Primary60 = Color(0xFFE41D5B)

val OnPrimary      = Color(0xFFFFFFFF) // Testo su primario
val Tertiary       = Color(0xFF006874) // Accento
val Background     = Color(0xFFFFFFFF) // Background pulito e chiaro
val Surface        =  Color(0xFFF5FAFB)
val OnSurface      = Color(0xFF3B0810) // Testo principale scuro
val OnSurfaceVariant = Color(0xFF3F484A) // Testo secondario
val InverseSurface = Color(0xFF7E8485)


// Tonalità neutre
val Neutral95 = Color(0xFFF4F0EF)
val Neutral30 = Color(0xFF484646)
/**
 * Serves as onBackground in both schemes, so text drawn directly on Background takes this tone.
 */
val Neutral20 = Color(0xFF313030)

// Gradient orizzontale basato sul primario
val primaryGradient = Brush.linearGradient(
    colors = listOf(
        Color(0xFFE61E4D),
        Color(0xFFE51D56),
        Primary60,
        Color(0xFFD70466)
    ),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)

// Variante con tonalità iniziali più chiare
val primaryGradientVariant = Brush.linearGradient(
    colors = listOf(
        Color(0xFFF94D75),
        Color(0xFFE94373),
        Primary60,
        Color(0xFFD70466)
    ),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)
