/*
 * Shows a profile screen driven by a ProfileViewModel, whose three state flows supply the list
 * content, the current alert and a pending one-shot action. ProfileScreen turns the alert into a
 * matching dialog and carries out the action in a LaunchedEffect: it opens a URL, opens a share
 * chooser or navigates to authentication, then reports back through actionExecuted. The content
 * goes to the stateless ProfileScreenView, which draws a top bar, an optional progress bar and a
 * list of ProfileListItemView rows. Row clicks go to itemSelected, and dialog buttons go to
 * alertDismissed or removeConfirmed, so this file never changes state itself.
 */
package com.evnobex.journeys.profile

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnobex.R
import com.evnobex.foundation.ui.BasicDialog
import com.evnobex.navigation.AppNavScreens
import com.evnobex.ui.theme.Neutral95
import com.evnobex.ui.theme.EvnobexTheme

@Composable
fun ProfileScreen(
    navController: NavHostController,
    model: ProfileViewModel = hiltViewModel(),
) {

    // Each collectAsState subscription recomposes the screen when its flow emits, so the dialogs
    // and the list always show the latest values.
    val uiState by model.uiState.collectAsState()
    val alertState by model.alertState.collectAsState()
    val action by model.action.collectAsState()

    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // Keyed on action, so the block restarts only when the action value changes; if the same value
    // were emitted again without a change in between, it would not run a second time.
    LaunchedEffect(action) {
        when (action) {
            // Both URLs come from string resources, so the targets can change without touching
            // this code.
            ProfileViewModel.ActiveAction.LaunchComments -> uriHandler.openUri(context.getString(R.string.profile_send_comments_url))
            ProfileViewModel.ActiveAction.LaunchHelp -> uriHandler.openUri(context.getString(R.string.profile_help_url))
            ProfileViewModel.ActiveAction.LaunchShare -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, context.getString(R.string.profile_share_url))
                    type = "text/plain"
                }
                // A null title still builds a system chooser, so the user picks the share target
                // each time rather than a default app taking over.
                val openIntent = Intent.createChooser(intent, null)
                context.startActivity(openIntent)
            }

            ProfileViewModel.ActiveAction.NavigateToAuthentication -> {
                navController.navigate(AppNavScreens.AuthenticationJourney.route) {
                    // Popping up to HomeScreen inclusive removes home and every screen above it,
                    // this profile included, so Back from authentication cannot return here.
                    popUpTo(AppNavScreens.HomeScreen.route) {
                        inclusive = true
                    }
                }
            }
            else -> null
        }
        // Runs after every branch, including the else case for values with no handler, so the
        // model is told about every action value the effect sees.
        model.actionExecuted()
    }

    // The if/else chain shows at most one dialog at a time; any other alert value shows none.
    if (alertState == ProfileViewModel.AlertState.NoInternetError) {
        BasicDialog(
            onDismissRequest = model::alertDismissed,
            onConfirmRequest = model::alertDismissed,
            dialogTitle = stringResource(id = R.string.common_no_internet_title),
            dialogText = stringResource(id = R.string.common_no_internet_message),
            confirmButtonText = stringResource(id = R.string.common_no_internet_close)
        )
    } else if (alertState == ProfileViewModel.AlertState.UnknownError) {
        BasicDialog(
            onDismissRequest = model::alertDismissed,
            onConfirmRequest = model::alertDismissed,
            dialogTitle = stringResource(id = R.string.common_unknown_error),
            dialogText = stringResource(id = R.string.common_unknown_error_message),
            confirmButtonText = stringResource(id = R.string.common_unknown_error_close)
        )
    } else if (alertState == ProfileViewModel.AlertState.ConfirmRemove) {
        // Only the confirm button calls removeConfirmed; tapping outside and the cancel button
        // both call alertDismissed, so removal needs an explicit confirm.
        AlertDialog(
            onDismissRequest = model::alertDismissed,
            confirmButton = {
                TextButton(onClick = model::removeConfirmed) {
                    Text(
                        text = stringResource(id = R.string.profile_remove_account_dialog_confirm)
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = model::alertDismissed) {
                    Text(
                        text = stringResource(id = R.string.profile_remove_account_dialog_cancel)
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.profile_remove_account_dialog_title)
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.profile_remove_account_dialog_message)
                )
            },
        )
    }

    // Drawn whether or not a dialog is shown, so the dialogs appear over the list instead of
    // replacing it.
    ProfileScreenView(
        name = uiState.name,
        items = uiState.fields,
        loading = uiState.loading,
        onItemClick = model::itemSelected,
        onBack = { navController.popBackStack() },
    )
}

/**
 * Stateless: everything comes from the parameters, so it can be drawn without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreenView(
    name: String,
    items: List<ProfileListItem>,
    loading: Boolean,
    onItemClick: (ProfileListItemKind) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
        topBar = {
            LargeTopAppBar(
                title = {
                    Text(
                        text = name,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.largeTopAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { values ->
        Column(modifier = Modifier.padding(values)) {
            // The bar is added above the rows, not in their place, so the items stay visible and
            // clickable while loading is true.
            if (loading)
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                )
            items.forEach {
                // The clickable modifier is applied before the row's own start padding, so the
                // touch area also covers that 18dp inset.
                ProfileListItemView(
                    item = it,
                    Modifier.clickable { onItemClick(it.kind) }
                )
            }
        }
    }
}

@Composable
fun ProfileListItemView(
    item: ProfileListItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(start = 18.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 52.dp)
                .padding(start = 16.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Critical rows use the error colour for the label and the icon tint, while a value
            // text keeps the default text colour.
            val color = if (item.critical) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onBackground
            }
            Text(
                text = stringResource(id = item.label),
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
            // An icon takes precedence: if a row has both an icon and a value, the value is not
            // shown.
            if (item.icon != null) {
                // The label is reused as the content description, so screen readers announce the
                // icon with the same text as the row.
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = stringResource(id = item.label),
                    colorFilter = ColorFilter.tint(color = color)
                )
            } else if (item.value != null) {
                Text(
                    text = item.value,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // A 1dp divider follows every row, including the last one in the list.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Neutral95)
                .height(1.dp)
        )
    }
}

/**
 * Wraps a sample share row with an icon and no value in the app theme, so the MaterialTheme
 * colours and typography resolve as they do in the app.
 */
@Composable
fun ProfileListItemViewPreview() {
    EvnobexTheme {
        ProfileListItemView(
            item = ProfileListItem(
                kind = ProfileListItemKind.SHARE,
                label = R.string.profile_share_label,
                icon = R.drawable.ic_share
            )
        )
    }
}
