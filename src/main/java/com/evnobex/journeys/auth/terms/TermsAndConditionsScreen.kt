/*
 * Shows the terms and conditions as a web page inside a padded, scrolling Compose column. The
 * address comes from a string resource and goes to a composable that wraps an Android WebView,
 * built once in the factory and pointed at the address in the update block.
 */
package com.evnobex.journeys.auth.terms

import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evnobex.R
import com.evnobex.ui.theme.EvnobexTheme

@Composable
fun TermsAndConditionsScreen() {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 56.dp)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val termsUrl = stringResource(R.string.config_add_raw_temrs_url)
        WebViewScreen(termsUrl)
    }
}

@Composable
fun WebViewScreen(url: String) {
    // The update block runs after creation and again on recomposition, so a new url reloads the
    // page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                // A plain WebViewClient keeps followed links inside this view instead of handing
                // them to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = false
                // Together with the wide viewport below, this zooms out so the page's full width
                // fits the screen.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
            }
        },
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}

@Preview
@Composable
fun TermsAndConditionsScreenPreview() {
    EvnobexTheme {
        TermsAndConditionsScreen()
    }
}
