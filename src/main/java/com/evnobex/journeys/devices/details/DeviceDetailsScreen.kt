/*
 * Shows one device and its notifications as a paged list. DeviceDetailsScreen collects the device
 * as state and the notifications as lazy paging items, and asks the view model to refresh the
 * device on entry. It fills a LazyColumn with a brand-and-model line, one NotificationView per
 * loaded item, and then either a loading row or an empty state chosen from the paging load state.
 */
package com.evnobex.journeys.devices.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.evnobex.R
import com.evnobex.foundation.ui.StateView
import com.evnobex.ui.theme.EvnobexTheme

/**
 * Defaulting model to hiltViewModel scopes it to the current navigation back-stack entry.
 */
@Composable
internal fun DeviceDetailsScreen(
    navController: NavHostController,
    model: DeviceDetailsViewModel = hiltViewModel(),
) {
    // device is nullable: until it arrives the title is empty and the brand-and-model item is left
    // out.
    val device by model.device.collectAsState()
    val notifications = model.notifications.collectAsLazyPagingItems()

    // A constant key makes the refresh run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        model.refreshDevice()
    }

    Scaffold(
        topBar = {
            LargeTopAppBar(
                title = {
                    Text(
                        text = device?.name.orEmpty(),
                        style = MaterialTheme.typography.headlineMedium,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = ComposableSingletonsDeviceDetailsScreen.backIcon
                    )
                },
                colors = TopAppBarDefaults.largeTopAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { values ->
        LazyColumn(
            modifier = Modifier
                .padding(values)
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Brand and model form a single item ahead of the notifications, so they scroll away
            // with the list.
            device?.let {
                item {
                    Text(
                        text = "${it.brand} - ${it.model}",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // itemKey takes keys from notification ids, so rows stay tied to their notification as
            // pages arrive. Reading an index also tells paging how far the list has scrolled,
            // which drives appends, and an index not yet loaded returns null and draws nothing.
            items(count = notifications.itemCount, key = notifications.itemKey { it.id }) { index ->
                notifications[index]?.let { NotificationView(notification = it) }
            }
            val loadState = notifications.loadState
            // The loading row covers both the first load and later pages; as the last item, it
            // sits below whatever is already shown.
            if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                item(content = ComposableSingletonsDeviceDetailsScreen.loadingItem)
            } else if (loadState.refresh is LoadState.NotLoading && notifications.itemCount == 0) {
                item {
                    StateView(
                        title = stringResource(R.string.device_details_emtpty_title),
                        message = stringResource(R.string.device_details_emtpty_message),
                        icon = R.drawable.ic_time
                    )
                }
            }
        }
    }
}

/**
 * The top row holds the app name on the left and the date on the right, with a clock icon before
 * the date only for ongoing notifications; title and message follow beneath.
 */
@Composable
internal fun NotificationView(
    notification: NotificationUiModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = notification.applicationName,
                style = MaterialTheme.typography.labelMedium
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (notification.isOngoing) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_time),
                        contentDescription = stringResource(R.string.device_details_accesibility_outgoing)
                    )
                }
                Text(
                    text = notification.date,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Text(
            text = notification.title,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = notification.message,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Renders the shared notification preview content inside the app theme.
 */
@Preview
@Composable
internal fun NotificationViewPreview() {
    EvnobexTheme(content = ComposableSingletonsDeviceDetailsScreen.notificationPreview)
}
