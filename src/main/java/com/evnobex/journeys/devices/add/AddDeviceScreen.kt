/*
 * Shows the add-device screen: it collects the view model's state, starts a load once on entry,
 * and picks a body for each state inside a shared scaffold with a large top bar whose back button
 * pops the navigation stack. In the idle state the body is a QR code of a URL built from a string
 * template and the state's encoded payload, plus a button that opens that same URL through
 * ACTION_VIEW. Both error states retry by calling load again. The preview renders the idle layout
 * with a placeholder URL.
 */
package com.evnobex.journeys.devices.add

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnobex.R
import com.evnobex.foundation.ui.GradientOutlinedButton
import com.evnobex.foundation.ui.NoInternetStateView
import com.evnobex.foundation.ui.QRCodeImage
import com.evnobex.foundation.ui.UnknownErrorStateView
import com.evnobex.ui.theme.EvnobexTheme
import com.evnobex.ui.theme.primaryGradientVariant

@Composable
fun AddDeviceScreen(
    navController: NavHostController,
    model: AddDeviceViewModel = hiltViewModel()
) {

    // Delegated with by, so every new emission of uiState recomposes this function with the latest
    // state.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current

    // The constant key makes load run once when the screen enters composition, not on each
    // recomposition. It runs again if the screen leaves and re-enters composition.
    LaunchedEffect(true) {
        model.load()
    }

    AddDeviceScreenView(
        backAction = navController::popBackStack
    ) {
        // Copying the delegated state into a local is what lets the Idle branch smart-cast and
        // read encodedQr.
        when (val value = uiState) {
            is AddDeviceViewModel.UIState.Idle -> {
                // The QR text comes from stringResource, but the click lambda is not composable
                // and must call context.getString. Both fill the same template with the same
                // encodedQr, so the scanned code and the opened link match.
                AddDeviceScreenIdleView(
                    url = stringResource(R.string.config_add_device_url, value.encodedQr)
                ) {
                    // Opens the pairing URL outside the app
                    val url = context.getString(R.string.config_add_device_url, value.encodedQr)
                    val launchInBrowser = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    // If no app on the device handles ACTION_VIEW for this URL, the tap does
                    // nothing and the QR code stays on screen.
                    try {
                        context.startActivity(launchInBrowser)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            // While loading, only a full-width progress bar appears below the top bar.
            AddDeviceViewModel.UIState.Loading -> {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            AddDeviceViewModel.UIState.NoInternet -> {
                // Retry calls load, the same entry point the launch effect uses.
                NoInternetStateView(action = model::load)
            }

            AddDeviceViewModel.UIState.UnknownError -> {
                UnknownErrorStateView(action = model::load)
            }
        }
    }
}

@Composable
fun AddDeviceScreenView(
    backAction: () -> Unit,
    content: @Composable () -> Unit
) {
    // Background comes before systemBarsPadding, so the colour also fills behind the system bars
    // while the scaffold itself is inset from them.
    Scaffold(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            LargeTopAppBar(
                title = ComposableSingletonsAddDeviceScreen.addDeviceTitle,
                navigationIcon = {
                    IconButton(
                        onClick = backAction,
                        content = ComposableSingletonsAddDeviceScreen.backIcon
                    )
                },
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            // The column scrolls and spaces its children 48dp apart. Each child emitted by content
            // becomes one spaced item; for example, the idle view's text, QR frame and button are
            // three items.
            content()
        }
    }
}

/**
 * Emits three siblings with no container of its own, so their layout depends on the caller's
 * column.
 */
@Composable
fun AddDeviceScreenIdleView(
    url: String,
    action: () -> Unit
) {
    Text(
        text = stringResource(R.string.add_device_information),
        style = MaterialTheme.typography.bodyLarge
    )

    // The 24dp padding on the QR code leaves a rounded gradient frame visible around it inside
    // this 28dp-clipped box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(28.dp))
            .background(primaryGradientVariant),
        contentAlignment = Alignment.TopStart
    ) {
        // The information text is reused as the QR image's content description.
        QRCodeImage(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(18.dp)),
            data = url,
            description = stringResource(R.string.add_device_information),
            contentScale = ContentScale.FillWidth
        )
    }

    // The button runs the same action the caller supplies. On the real screen, that action opens
    // the URL.
    GradientOutlinedButton(
        action = action,
        modifier = Modifier,
        content = ComposableSingletonsAddDeviceScreen.trackThisDeviceLabel
    )
}

@Composable
@Preview
fun AddDeviceScreenViewPreview() {
    // Wraps the screen in the app theme so the preview shows the same colours and typography.
    EvnobexTheme {
        AddDeviceScreenView(backAction = {}) {
            AddDeviceScreenIdleView(
                url = "https://account.app.example/auth/qr?data=PREVIEW_DATA",
                action = {}
            )
        }
    }
}
