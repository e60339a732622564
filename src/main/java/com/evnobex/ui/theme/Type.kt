/*
 * Defines the app's Material 3 type scale on one custom font family. PlusFontFamily binds each
 * bundled font resource to a weight. Every style in Typography refers to that family, so a style's
 * fontWeight selects which resource gets drawn. Components read these styles through
 * MaterialTheme.typography once a MaterialTheme receives this object.
 */
package com.evnobex.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evnobex.R

/**
 * Declares seven faces, one per weight, and Compose matches a requested weight to the closest
 * declared face. Because this is a var it can be reassigned. Typography, however, reads it only
 * once while it is being initialized, so a later reassignment leaves those styles unchanged.
 */
var PlusFontFamily = FontFamily(
    Font(R.font.plusjakartasans_bold, FontWeight.Bold),
    Font(R.font.plusjakartasans_extrabold, FontWeight.ExtraBold),
    Font(R.font.plusjakartasans_extralight, FontWeight.ExtraLight),
    Font(R.font.plusjakartasans_light, FontWeight.Light),
    Font(R.font.plusjakartasans_medium, FontWeight.Medium),
    Font(R.font.plusjakartasans_regular, FontWeight.Normal),
    Font(R.font.plusjakartasans_semibold, FontWeight.SemiBold)
)

/**
 * All fifteen styles share the family and a 0.5sp letter spacing, and they differ in size, weight,
 * line height and color. The display styles and headlineLarge use Neutral20, and the rest use
 * Neutral30. A material3 Text given one of these styles without its own color draws in the style's
 * color, not the ambient content color. In every style the line height exceeds the font size; for
 * example, bodyMedium adds 20 - 14 = 6sp of leading. Sizes do not fall strictly by group:
 * titleLarge at 22sp is larger than headlineSmall at 20sp.
 */
val Typography = Typography(
    displayLarge = TextStyle(
        color = Neutral20,
        fontSize = 46.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 64.sp
    ),
    displayMedium = TextStyle(
        color = Neutral20,
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 52.sp
    ),
    displaySmall = TextStyle(
        color = Neutral20,
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 44.sp
    ),
    headlineLarge = TextStyle(
        color = Neutral20,
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 40.sp
    ),

    headlineMedium = TextStyle(
        color = Neutral30,
        fontSize = 26.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 36.sp
    ),
    headlineSmall = TextStyle(
        color = Neutral30,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 32.sp
    ),
    titleLarge = TextStyle(
        color = Neutral30,
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 28.sp
    ),
    titleMedium = TextStyle(
        color = Neutral30,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 26.sp
    ),
    titleSmall = TextStyle(
        color = Neutral30,
        fontSize = 18.sp,
        fontWeight = FontWeight.Light,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    bodyLarge = TextStyle(
        color = Neutral30,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        color = Neutral30,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    ),
    bodySmall = TextStyle(
        color = Neutral30,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 18.sp
    ),
    labelLarge = TextStyle(
        color = Neutral30,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    labelMedium = TextStyle(
        color = Neutral30,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    ),
    labelSmall = TextStyle(
        color = Neutral30,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = PlusFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 18.sp
    ),
)
