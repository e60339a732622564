/*
 * Keeps composable lambdas for the add-device screen as properties of one object, so each lambda
 * value is created once and reused wherever it is read. Three of them render resource-backed text
 * or an icon; the last two nest, with screenViewPreview wrapping idleViewPreview.
 */
package com.evnobex.journeys.devices.add

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnobex.R

object ComposableSingletonsAddDeviceScreen {
  internal val addDeviceTitle: @Composable (() -> Unit) = @Composable {
    Text(
      text = stringResource(R.string.add_device_title),
      style = MaterialTheme.typography.headlineMedium,
    )
  }

  internal val backIcon: @Composable (() -> Unit) = @Composable {
    // The content description is resolved from string resources during composition, giving screen
    // readers a localized label.
    Icon(
      painter = painterResource(id = R.drawable.ic_arrow_back),
      contentDescription = stringResource(R.string.new_device_accesibility_back_button),
    )
  }

  internal val trackThisDeviceLabel: @Composable (() -> Unit) = @Composable {
    // Sets onBackground explicitly instead of inheriting the surrounding content color.
    Text(
      text = stringResource(R.string.add_device_button_track_this_device),
      modifier = Modifier.padding(8.dp),
      color = MaterialTheme.colorScheme.onBackground,
      style = MaterialTheme.typography.labelMedium,
    )
  }

  internal val idleViewPreview: @Composable (() -> Unit) = @Composable {
    // Uses a fixed literal token and a no-op trailing callback, so it renders without real data.
    AddDeviceScreenIdleView("The token") {}
  }

  internal val screenViewPreview: @Composable (() -> Unit) = @Composable {
    // Pairs a no-op callback with idleViewPreview, which is read only when this lambda runs.
    AddDeviceScreenView({}, idleViewPreview)
  }
}
