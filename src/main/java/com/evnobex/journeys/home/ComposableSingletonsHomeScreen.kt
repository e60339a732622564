/*
 * Holds fixed composable lambdas in one object, so each is created once and the same instance can
 * be passed wherever a no-argument composable is expected. Two draw a title and an account icon
 * from app resources; the other two draw the banner and a device row with hard-coded sample data
 * and empty callbacks.
 */
package com.evnobex.journeys.home

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evnobex.R
import com.evnobex.journeys.devices.model.DeviceSummary
import com.evnobex.journeys.devices.model.SubscriptionStatus

internal object ComposableSingletonsHomeScreen {
    val appNameTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.app_name),
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * The content description comes from a string resource so screen readers can announce the
     * icon.
     */
    val accountIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_account),
            contentDescription = stringResource(
                id = R.string.home_accesibility_account,
            ),
        )
    }

    /**
     * Passes true as the first argument and an empty callback, so tapping does nothing.
     */
    val addDeviceBannerPreview: @Composable () -> Unit = {
        AddDeviceBannerView(true, {})
    }

    /**
     * The DeviceSummary values are positional, so they must be reordered if its constructor's
     * parameter order changes.
     */
    val deviceItemPreview: @Composable () -> Unit = {
        DeviceItemView(
            DeviceSummary(
                1L,
                "00001",
                "Sofía",
                "10",
                "100",
                "Samsung",
                "S24",
                0L,
                SubscriptionStatus.Active,
            ),
            {},
        )
    }
}
