/*
 * Shows a Material 3 alert dialog with a title, body text and a single confirm button, and passes
 * dismiss and confirm events to the caller.
 */
package com.evnobex.foundation.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun BasicDialog(
        onDismissRequest: () -> Unit,
        onConfirmRequest: () -> Unit,
        dialogTitle: String,
        dialogText: String,
        confirmButtonText: String
){
    // Dismissing (tapping outside or pressing back) and confirming go to separate callbacks.
    // Neither one hides the dialog, so the caller must stop composing BasicDialog to close it.
    AlertDialog(
            onDismissRequest = {
                onDismissRequest()
            },
            confirmButton = {
                TextButton(
                        onClick = {
                            onConfirmRequest()
                        }
                ) {
                    Text(confirmButtonText)
                }
            },
            title = {
                Text(dialogTitle)
            },
            text = {
                Text(dialogText)
            }
    )
}

@Preview("Basic dialog view")
@Composable
fun BasicDialogPreview() {
    MaterialTheme {

    }
}
