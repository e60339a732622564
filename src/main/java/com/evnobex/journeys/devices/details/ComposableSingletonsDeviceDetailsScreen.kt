package com.evnobex.journeys.devices.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evnobex.R

/**
 * Each property holds fixed composable content for the device details screen, built once and
 * reused.
 */
object ComposableSingletonsDeviceDetailsScreen {
    /**
     * The content description comes from a string resource so screen readers can announce the back
     * button.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.device_details_accesibility_back_button)
        )
    }

    /**
     * This has a LazyItemScope receiver, so it can only be used as a lazy list item, such as a
     * loading row.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * Shows a notification with fixed sample values.
     */
    internal val notificationPreview: @Composable () -> Unit = {
        NotificationView(
            notification = NotificationUiModel(
                id = 1L,
                title = "The notification",
                message = "The message",
                applicationName = "WhatsApp",
                isOngoing = true,
                date = "14 Oct",
                largeIconUrl = ""
            )
        )
    }
}
