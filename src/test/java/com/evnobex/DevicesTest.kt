/*
 * Drives MainActivity through the devices journey as a user would: the home list and its offline
 * fallback, pairing through the add-device link, add-device failures, and paging through a
 * device's notifications. Each test signs in or plants a session, launches the app, then waits for
 * texts from string resources or from data posted to the test backend.
 */
package com.evnobex

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import com.evnobex.foundation.session.UserInformation
import java.net.URLDecoder
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class DevicesTest : AppTest() {

    @Test
    fun homeRefreshesOnResumeAndKeepsStoredDevicesWhenOffline() {
        signIn()
        launch(string(R.string.home_first_device_title))

        // Paired after launch, so the phone appears only if reopening the app refreshes home.
        pairDevice("Kitchen phone", brand = "Google", model = "Pixel 9")
        reopen()
        waitForText("Kitchen phone")
        waitForText("Google - Pixel 9")
        waitForText(string(R.string.home_other_device_title))

        // With the backend down, home must report no internet yet still list the device from the
        // earlier load.
        backend.stop()
        reopen()
        waitForText(string(R.string.home_error_inline_no_internet))
        waitForText("Kitchen phone")
    }

    @Test
    fun addDeviceShowsTheCodeOpensItAndHomeListsThePairedPhone() {
        signIn()
        launch(string(R.string.home_first_device_title))
        click(string(R.string.home_first_device_button))
        waitForText(string(R.string.add_device_information))
        compose.onNodeWithContentDescription(string(R.string.add_device_information)).assertExists()

        click(string(R.string.add_device_button_track_this_device))
        val browser = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The code is cut from the URL's code parameter, and the whole URL must equal the
        // configured format filled with the re-encoded code.
        val code = URLDecoder.decode(browser.dataString!!.substringAfterLast("code="), "UTF-8")
        assertEquals(string(R.string.config_add_device_url, URLEncoder.encode(code, "UTF-8")), browser.dataString)

        // Pairing with that code and going back must make home list the new phone.
        assertNotNull(backend.pairDevice(code, "Ada's phone", "Google", "Pixel 9"))
        clickDescription(string(R.string.new_device_accesibility_back_button))
        waitForText("Ada's phone")
    }

    @Test
    fun addDeviceFailureShowsUnknownErrorWhoseRetryAsksAgain() {
        // Plants a session with tokens the backend never issued, so home opens on its
        // unknown-error message.
        sessionManager.setSession(UserInformation(7, "ada@example.com", "Ada"), "expired", "unknown")
        launch(string(R.string.home_error_inline_unknown_error))
        click(string(R.string.home_first_device_button))
        waitForText(string(R.string.common_unknown_error_message))

        // Counting requests shows the retry sends a new one instead of only closing the dialog.
        val asked = backend.requestCount
        click(string(R.string.common_unknown_error_retry))
        waitFor("a second request") { backend.requestCount > asked }
        waitForText(string(R.string.common_unknown_error_message))
    }

    @Test
    fun addDeviceWithoutBackendShowsNoInternet() {
        signIn()
        launch(string(R.string.home_first_device_title))
        backend.stop()
        click(string(R.string.home_first_device_button))
        waitForText(string(R.string.common_no_internet_message))
    }

    @Test
    fun deviceDetailsPageThroughNotificationsNewestFirst() {
        signIn()
        val device = pairDevice("Ada's phone")
        // Newest first, so Message 70 is at the top and Message 1 at the end.
        for (n in 1..70) backend.postNotification(device, "Message $n", "Body $n", "com.example.chat")
        launch("Ada's phone")

        click("Ada's phone")
        waitForText("Message 70")
        // Scrolling fails until the page holding Message 1 has loaded, so it is retried until it
        // succeeds.
        waitFor("the page holding Message 1") {
            runCatching {
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Message 1"))
            }.isSuccess
        }

        clickDescription(string(R.string.device_details_accesibility_back_button))
        waitForText(string(R.string.home_other_device_title))
    }

    @Test
    fun deviceWithoutNotificationsShowsTheEmptyState() {
        signIn()
        pairDevice("Ada's phone")
        launch("Ada's phone")

        click("Ada's phone")
        waitForText(string(R.string.device_details_emtpty_title))
    }
}
