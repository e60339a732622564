/*
 * Renders the home screen: a top bar with a profile action, an inline status line driven by the
 * view model's refresh state, and a scrolling column of device cards headed by an add-device
 * banner. HomeScreen collects the device list and refresh state from HomeViewModel as Compose
 * state and calls refresh whenever the lifecycle reaches RESUMED. It then passes plain values and
 * navigation lambdas down to HomeScreenContentView. The content view picks the banner's wording
 * from the loading flag and list emptiness, and each card reports its click back up so HomeScreen
 * can build the detail route.
 */
package com.evnobex.journeys.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnobex.R
import com.evnobex.foundation.ui.GradientButton
import com.evnobex.journeys.devices.model.DeviceSummary
import com.evnobex.navigation.AppNavScreens
import com.evnobex.ui.theme.EvnobexTheme
import com.evnobex.ui.theme.primaryGradientVariant

@Composable
fun HomeScreen(
    navController: NavHostController,
    model: HomeViewModel = hiltViewModel(),
) {
    // The initial values hold until the flows emit: an empty list and Loading. The first frame
    // therefore shows the progress bar, and the banner uses its non-first wording.
    val devices by model.devices.collectAsState(emptyList())
    val state by model.state.collectAsState(HomeViewModel.RefreshState.Loading)

    // Refresh the data when screen is resumed
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state as Compose state lets LaunchedEffect use it as a key. Each
    // state change cancels the previous effect and starts a new one.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // The refresh runs once per transition into RESUMED, such as coming back from the profile or
    // device screens. Transitions into any other state start an effect that does nothing.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            model.refresh()
        }
    }

    // The scaffold's content padding is applied to the inner column so the status line and list
    // start below the transparent top bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsHomeScreen.appNameTitle,
                actions = {
                    IconButton(
                        onClick = { navController.navigate(AppNavScreens.ProfileScreen.route) },
                        content = ComposableSingletonsHomeScreen.accountIcon
                    )
                },
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    ) { values ->
        Column(
            modifier = Modifier.padding(values)
        ) {
            // Error states add one line of text above the list and do not clear the devices
            // already collected, so stale cards stay visible beneath the message.
            when (state) {
                HomeViewModel.RefreshState.Idle -> {}
                HomeViewModel.RefreshState.Loading -> LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )

                HomeViewModel.RefreshState.NoInternet -> Text(
                    text = stringResource(
                        id = R.string.home_error_inline_no_internet
                    )
                )

                HomeViewModel.RefreshState.Unknown -> Text(
                    text = stringResource(
                        id = R.string.home_error_inline_unknown_error
                    )
                )
            }
            // Only Loading counts as loading here. The device route is built by swapping the
            // PATH_ID placeholder for the device id. If the route lacks that text, the template is
            // navigated to unchanged.
            HomeScreenContentView(
                isLoading = (state == HomeViewModel.RefreshState.Loading),
                devices = devices,
                onAddDeviceClick = {
                    navController.navigate(AppNavScreens.AddDeviceScreen.route)
                },
                onDeviceClick = {
                    navController.navigate(
                        AppNavScreens.DeviceDetailsScreen.route.replace(
                            oldValue = AppNavScreens.DeviceDetailsScreen.PATH_ID,
                            newValue = it.id.toString()
                        )
                    )
                }
            )
        }
    }

}

@Composable
fun HomeScreenContentView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    devices: List<DeviceSummary>,
    onAddDeviceClick: () -> Unit,
    onDeviceClick: (DeviceSummary) -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The banner counts as the first device only when loading has finished and the list is
        // empty. With Idle and 0 devices, isFirst is true. With Loading and 0 devices, it is
        // false. With Idle and 3 devices, it is false.
        AddDeviceBannerView(
            isFirst = (isLoading || devices.isNotEmpty()).not(),
            onClick = onAddDeviceClick,
        )

        // The cards are plain children of a scrolling Column, not a lazy list, so every device is
        // composed at once. Each click lambda captures its own device for onDeviceClick.
        devices.forEach {
            DeviceItemView(
                device = it,
                onClick = { onDeviceClick(it) }
            )
        }
    }
}

@Composable
fun AddDeviceBannerView(
    isFirst: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the surface colour is painted inside the rounded 16dp
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // The two paddings add up: 24dp on every side, plus 8dp more at top and bottom. That gives
        // 32dp vertically and 24dp horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .padding(top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // The title and the button label both switch on isFirst, so the two strings always
            // change together.
            Text(
                text = stringResource(
                    id = if (isFirst) R.string.home_first_device_title
                    else R.string.home_other_device_title
                ),
                style = MaterialTheme.typography.headlineSmall,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                GradientButton(
                    onClick = onClick,
                    gradient = primaryGradientVariant
                ) {
                    Text(
                        text = stringResource(
                            id = if (isFirst) R.string.home_first_device_button
                            else R.string.home_other_device_button
                        ),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun AddDeviceBannerViewPreview() {
    // The preview wraps content held in ComposableSingletonsHomeScreen in EvnobexTheme, so the
    // colour scheme and typography resolve as they do in the app.
    EvnobexTheme(content = ComposableSingletonsHomeScreen.addDeviceBannerPreview)
}


@Composable
fun DeviceItemView(
    device: DeviceSummary,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable is applied before clip and background. The click area covers the full card box,
    // while the inverse-surface fill is drawn with rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.inverseSurface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The top line joins brand and model with a spaced hyphen in a smaller body style. The
            // device name below uses the larger title style. Both use onPrimary to contrast with
            // the inverse-surface card.
            Text(
                text = "${device.brand} - ${device.model}",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = device.name,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Preview
@Composable
fun DeviceItemViewPreview() {
    // Like the banner preview, this wraps shared singleton content in the app theme.
    EvnobexTheme(content = ComposableSingletonsHomeScreen.deviceItemPreview)
}
