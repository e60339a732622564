/*
 * Holds fixed composable lambdas as top-level fields, so callers reuse one instance each for the
 * terms sheet's drag handle and body, the Google login button's label, and a LoginView preview.
 */
package com.evnobex.journeys.auth.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnobex.R
import com.evnobex.journeys.auth.terms.TermsAndConditionsScreen

@JvmField
val termsSheetDragHandle: @Composable () -> Unit = @Composable {
    BottomSheetDefaults.DragHandle()
}

@JvmField
val termsSheetContent: @Composable (ColumnScope.() -> Unit) = @Composable {
    TermsAndConditionsScreen()
}

@JvmField
val loginButtonLabel: @Composable () -> Unit = @Composable {
    // The label fills the width with 8dp padding and centred text, in onPrimary colour for use on
    // a primary-coloured button.
    Text(
        text = stringResource(id = R.string.login_button_init_with_google),
        modifier =
            Modifier
                .padding(8.dp)
                .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onPrimary,
        style =
            MaterialTheme.typography.labelLarge.copy(
                textAlign = TextAlign.Center,
            ),
    )
}

@JvmField
val loginViewPreview: @Composable () -> Unit = @Composable {
    // With loading false and empty actions, the view renders without a ViewModel behind it.
    LoginView(
        loading = false,
        termsAction = { },
        loginAction = { },
    )
}
