/*
 * Covers Google sign-in from the login screen: a token the backend accepts, one it refuses, an
 * unreachable backend, a picker result without a token, and the terms link. Each sign-in is
 * answered through the activity result registry, and outcomes are checked on screen and in the
 * stored session.
 */
package com.evnobex

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import com.evnobex.stubs.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun startGoogleLogin() {
        launch(string(R.string.login_title))
        click(string(R.string.login_button_init_with_google))
    }

    @Test
    fun googleLoginStoresTheSessionAndGoesHome() {
        startGoogleLogin()
        pickGoogleAccount("account-1", BackendStandIn.googleIdToken("grace@example.com", "Grace Hopper"))

        waitForText(string(R.string.home_first_device_title))
        assertEquals("grace@example.com", sessionManager.getCurrentUser()?.email)
        assertEquals("Grace Hopper", sessionManager.getCurrentUser()?.name)
    }

    @Test
    fun refusedLoginShowsUnknownErrorAndClosingReturnsToIdleLogin() {
        startGoogleLogin()
        pickGoogleAccount("account-1", "")

        // A refused token must bring up the unknown-error dialog, not home.
        waitForText(string(R.string.common_unknown_error_message))
        click(string(R.string.common_unknown_error_close))
        // After closing, no session is stored and the button starts a fresh sign-in, which a valid
        // token then completes.
        waitFor("the dialog to close") { !shows(string(R.string.common_unknown_error_message)) }
        assertNull(sessionManager.getCurrentUser())

        // Idle again: the button starts another sign-in.
        click(string(R.string.login_button_init_with_google))
        pickGoogleAccount("account-1", BackendStandIn.googleIdToken("grace@example.com", "Grace Hopper"))
        waitForText(string(R.string.home_first_device_title))
    }

    @Test
    fun unreachableBackendShowsNoInternet() {
        startGoogleLogin()
        // Stopped after the picker opens, so only the call made with the picked token fails.
        backend.stop()
        pickGoogleAccount("account-1", BackendStandIn.googleIdToken("grace@example.com", "Grace Hopper"))

        waitForText(string(R.string.common_no_internet_message))
        assertNull(sessionManager.getCurrentUser())
    }

    @Test
    fun pickerWithoutTokenLeavesTheLoginScreen() {
        startGoogleLogin()
        pickGoogleAccount("account-1", null)

        compose.waitForIdle()
        // Without an id token the backend is never called and the login screen stays.
        assertEquals(0, backend.requestCount)
        waitForText(string(R.string.login_title))
    }

    @Test
    fun termsLinkOpensTheTermsSheet() {
        launch(string(R.string.login_title))
        val terms = string(R.string.login_terms_prefix) + string(R.string.login_terms_clickable)
        // The tap at three quarters of the width is meant to land on the clickable part after the
        // prefix.
        compose.onNodeWithText(terms).performTouchInput { click(Offset(left + width * 0.75f, centerY)) }
        var webView: WebView? = null
        waitFor("the terms sheet") {
            // Every root view the window manager holds is searched, since the sheet's WebView may
            // sit in a window other than the activity's.
            webView = WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull(::findWebView)
            webView != null
        }
        assertEquals(string(R.string.config_add_raw_temrs_url), shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Returns the view if it is a WebView, else the first WebView among its children, depth-first.
     */
    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::findWebView)
}
