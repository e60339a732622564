/*
 * Builds the login screen. LoginScreen collects three StateFlows from a Hilt-provided view model
 * and connects the Google sign-in success and failure callbacks to that model. It passes plain
 * values and lambdas down to the stateless LoginView. Navigation to home is driven by
 * navigationState through a LaunchedEffect. Alert dialogs follow alertState, and the terms bottom
 * sheet is toggled by local remembered state that is set when the annotated span in
 * TermsAndConditions is tapped.
 */
package com.evnobex.journeys.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnobex.R
import com.evnobex.foundation.ui.BasicDialog
import com.evnobex.foundation.ui.GradientButton
import com.evnobex.foundation.ui.SetStatusBarColorEffect
import com.evnobex.foundation.ui.firebaseAuthenticationLauncher
import com.evnobex.navigation.AppNavScreens
import com.evnobex.ui.theme.EvnobexTheme
import com.evnobex.ui.theme.Primary99

@Composable
fun LoginScreen(
    navController: NavHostController,
    model: LoginWithFirebaseViewModel = hiltViewModel()
) {
    // Each `by collectAsState()` delegate reads the flow's current value and recomposes this
    // function whenever the view model emits a new one.
    val uiState by model.uiState.collectAsState()
    val alertState by model.alertState.collectAsState()
    val navigationState by model.navigationState.collectAsState()

    val termsSheetState = rememberModalBottomSheetState()
    // The flag lives in `remember`, not `rememberSaveable`, so it survives recomposition but
    // resets to false when the composition is recreated.
    var showTermsSheet by remember { mutableStateOf(false) }

    // The returned lambda is handed to LoginView as loginAction, so pressing the login button
    // starts authentication, and the outcome comes back only through these two model method
    // references.
    val launchFirebaseAuthentication = firebaseAuthenticationLauncher(
        onGoogleSignInCompleted = model::onGoogleSignInCompleted,
        onGoogleSignInFails = model::onGoogleSignInFails,
    )

    SetStatusBarColorEffect(MaterialTheme.colorScheme.background)

    // The effect restarts only when navigationState changes value; a StateFlow does not re-emit an
    // equal value, so GO_TO_HOME triggers navigation once until the state moves away and back.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            LoginWithFirebaseViewModel.NavigationState.GO_TO_HOME -> {
                // Popping the current destination, this login screen, before navigating means Back
                // from home does not return here.
                navController.popBackStack()
                navController.navigate(AppNavScreens.HomeScreen.route)
            }
            else -> {}
        }
    }

    // The dialog is shown for as long as alertState holds an error value; dismissing it only
    // reports back through errorConsumed, and the model decides the next state.
    LoginAlertView(alertState) { model.errorConsumed() }
    // The sheet is only in the composition while the flag is true; a swipe or outside tap calls
    // onDismissRequest, which clears the flag and removes it.
    if (showTermsSheet) {
        ModalBottomSheet(
            sheetState = termsSheetState,
            onDismissRequest = { showTermsSheet = false },
            dragHandle = termsSheetDragHandle,
            content = termsSheetContent
        )
    }
    LoginView(
        loading = uiState.loading,
        termsAction = { showTermsSheet = true },
        loginAction = launchFirebaseAuthentication
    )
}

@Composable
fun LoginAlertView(
    state: LoginWithFirebaseViewModel.AlertState,
    onDismiss: () -> Unit
) {
    // Only NO_INTERNET and UNKNOWN draw a dialog. IDLE draws nothing.
    when (state) {
        LoginWithFirebaseViewModel.AlertState.NO_INTERNET -> {
            val title = stringResource(R.string.common_no_internet_title)
            val message = stringResource(R.string.common_no_internet_message)
            val closeButtonText = stringResource(R.string.common_no_internet_close)

            // Confirm and dismiss both call onDismiss, so the close button, a back press and an
            // outside tap all clear the alert the same way.
            BasicDialog(
                onDismissRequest = onDismiss,
                onConfirmRequest = onDismiss,
                dialogTitle = title,
                dialogText = message,
                confirmButtonText = closeButtonText
            )
        }

        LoginWithFirebaseViewModel.AlertState.UNKNOWN -> {
            val title = stringResource(R.string.common_unknown_error)
            val message = stringResource(R.string.common_unknown_error_message)
            val closeButtonText = stringResource(R.string.common_unknown_error_close)

            BasicDialog(
                onDismissRequest = onDismiss,
                onConfirmRequest = onDismiss,
                dialogTitle = title,
                dialogText = message,
                confirmButtonText = closeButtonText
            )
        }

        LoginWithFirebaseViewModel.AlertState.IDLE -> {
            // Do nothing
        }
    }
}

@Composable
fun LoginView(
    modifier: Modifier = Modifier,
    loading: Boolean,
    termsAction: () -> Unit,
    loginAction: () -> Unit
) {
    // Inside the scaffold insets, the chained paddings add up: sides get 24 dp, the top gets 24 +
    // 52 = 76 dp and the bottom gets 24 + 12 = 36 dp.
    Scaffold(
        modifier = modifier
            .background(Primary99)
            .fillMaxSize(),
    ) { values ->
        Column(
            modifier = modifier
                .background(Primary99)
                .fillMaxSize()
                .padding(values)
                .padding(24.dp)
                .padding(bottom = 12.dp)
                .padding(top = 52.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.login_title),
                style = MaterialTheme.typography.headlineLarge
            )

            // These empty spacers are zero-size children that SpaceBetween still counts. The five
            // children get equal gaps, which pins the title to the top, the action column to the
            // bottom and the icon near the middle.
            Spacer(modifier = Modifier)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The icon is tinted with the theme's primary colour, and its content description
                // reuses the login title string.
                Image(
                    painter = painterResource(id = R.drawable.ic_satisfied),
                    contentDescription = stringResource(R.string.login_title),
                    modifier = Modifier.size(72.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
            }

            Spacer(modifier = Modifier)

            // spacedBy puts exactly 32 dp between the terms text and the login button.
            Column(
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TermsAndConditions(termsAction)

                GradientButton(
                    onClick = loginAction,
                    modifier = Modifier.fillMaxWidth(),
                    loading = loading,
                    content = loginButtonLabel
                )
            }
        }
    }
}

@Composable
fun TermsAndConditions(termsAction: () -> Unit) {
    val text = buildAnnotatedString {
        withStyle(
            MaterialTheme.typography.labelLarge.toSpanStyle()
        ) {
            append(stringResource(id = R.string.login_terms_prefix))
        }

        // No pop follows, so the annotation stays open to the end of the text. It covers only the
        // clickable span appended next and none of the prefix.
        pushStringAnnotation(tag = "TERMS", annotation = "termsAction")

        withStyle(
            MaterialTheme.typography.labelLarge
                .toSpanStyle()
                .copy(
                    color = MaterialTheme.colorScheme.tertiary,
                    textDecoration = TextDecoration.Underline
                )
        ) {
            append(stringResource(id = R.string.login_terms_clickable))
        }
    }

    // Span styles inside the text override the body style's font settings, so this style mainly
    // supplies centred alignment.
    val defaultStyle = MaterialTheme.typography.bodyLarge.copy(
        textAlign = TextAlign.Center
    )

    // ClickableText reports the character offset of the tap. Querying annotations with start and
    // end both set to that offset returns only those covering it, so for a prefix of length 10,
    // taps at offsets 0 to 9 find nothing and do not open the sheet.
    ClickableText(
        text = text,
        style = defaultStyle,
        onClick = { offset ->
            val clicked =
                text.getStringAnnotations("TERMS", offset, offset).firstOrNull() != null
            if (clicked) {
                termsAction()
            }
        }
    )
}

/**
 * Renders LoginView inside the app theme with loading off and no-op actions, so it needs no view
 * model or navigation controller.
 */
@Composable
fun LoginViewPreview() {
    EvnobexTheme {
        LoginView(
            loading = false,
            termsAction = {},
            loginAction = {}
        )
    }
}
