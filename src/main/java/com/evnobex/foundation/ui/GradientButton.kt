/*
 * Provides Material 3 buttons painted with a gradient brush. The filled variant uses the gradient
 * as its background, and the outlined variant uses it for its border. Both default to
 * primaryGradient and take their label as composable content.
 */
package com.evnobex.foundation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnobex.ui.theme.EvnobexTheme
import com.evnobex.ui.theme.primaryGradient

/**
 * While loading is true the button is disabled. Its disabled content colour is transparent, so the
 * label is hidden while the gradient background stays visible. Loading shows no other indicator.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: Brush = primaryGradient,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Clip comes before background so the gradient is cut to the 28 dp rounded corners. The
    // container colours are transparent so the gradient shows through in both states.
    Button(
        onClick = onClick,
        modifier = modifier
            .clip(RoundedCornerShape(28.dp))
            .background(gradient),
        enabled = enabled && !loading,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        ),
    ) {
        content()
    }
}

/**
 * Renders the enabled, non-loading state inside the app theme.
 */
@Preview
@Composable
fun GradientButtonPreview() {
    EvnobexTheme {
        GradientButton(
            onClick = { },
            modifier = Modifier,
            gradient = primaryGradient,
            enabled = true,
            loading = false,
            content = { Text(text = "Button") }
        )
    }
}

/**
 * An outlined button whose border is drawn with the gradient.
 */
@Composable
fun GradientOutlinedButton(
    action: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: Brush = primaryGradient,
    content: @Composable () -> Unit,
) {
    OutlinedButton(
        onClick = action,
        modifier = modifier,
        border = BorderStroke(2.dp, gradient),
    ) {
        content()
    }
}
