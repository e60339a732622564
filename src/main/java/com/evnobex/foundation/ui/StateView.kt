/*
 * Shows a centered status screen made of an icon, a title, a message and an optional action
 * button. The two wrappers fill it from string and drawable resources for the no-internet and
 * unknown-error cases and pass the caller's retry callback through. A preview renders the
 * no-internet variant inside the app theme.
 */
package com.evnobex.foundation.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnobex.R
import com.evnobex.ui.theme.EvnobexTheme

@Composable
fun StateView(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    @DrawableRes icon: Int,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the image's content description, so the icon is announced with the
        // same text as the heading.
        Image(
            painter = painterResource(icon),
            contentDescription = title
        )
        // The Column's 8dp spacing also applies around each spacer, so the icon-to-title gap is 8
        // + 12 + 8 = 28dp.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The action button is shown only when there is a label for it
        if (actionText != null) {
            // The action may still be null when a label is given; the button then shows but does
            // nothing on click.
            Button(onClick = { action?.invoke() }) {
                // The text colour is set to onPrimary so the label contrasts with the button's
                // primary-coloured fill.
                Text(
                    text = actionText,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
        }
    }
}

@Composable
fun NoInternetStateView(modifier: Modifier = Modifier, action: () -> Unit) {
    // A label and a callback are always passed here, so the retry button always shows.
    StateView(
        modifier = modifier,
        title = stringResource(R.string.common_no_internet_title),
        message = stringResource(R.string.common_no_internet_message),
        icon = R.drawable.ic_no_internet,
        actionText = stringResource(R.string.common_no_internet_retry),
        action = action
    )
}

@Composable
fun UnknownErrorStateView(modifier: Modifier = Modifier, action: () -> Unit) {
    StateView(
        modifier = modifier,
        title = stringResource(R.string.common_unknown_error),
        message = stringResource(R.string.common_unknown_error_message),
        icon = R.drawable.ic_unknown_error,
        actionText = stringResource(R.string.common_unknown_error_retry),
        action = action
    )
}

@Preview(showBackground = true)
@Composable
fun NoInternetStateViewPreview() {
    EvnobexTheme {
        // The empty trailing lambda is the action, so retry does nothing in the preview.
        NoInternetStateView {
        }
    }
}
