/*
 * Exercises the profile screen end to end through AppTest's helpers. All but the last test reach
 * it through openProfile, then click labels read from string resources. Results are checked in
 * three places: the intents the activity started (nextStartedActivity), the session held by
 * sessionManager, and the device rows read from the app database through storedDevices. The
 * backend is also driven directly: stopping it causes a network failure, and apiClient shows the
 * server's side after an account is removed.
 */
package com.evnobex

import android.content.Intent
import com.evnobex.di.DbModule
import com.evnobex.foundation.session.UserInformation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {

    /** Signs in, pairs a phone and opens the profile from home's account icon. */
    private fun openProfile() {
        signIn("ada@example.com", "Ada Lovelace")
        pairDevice("Kitchen phone")
        launch("Kitchen phone")
        clickDescription(string(R.string.home_accesibility_account))
        waitForText("Ada Lovelace")
        waitForText("ada@example.com")
    }

    /**
     * Builds a database with DbModule on the test context and blocks until the DAO's observeAll
     * flow emits its first list, which is taken as the stored devices at that moment.
     */
    private fun storedDevices() = runBlocking { DbModule().providesAppDatabase(context).devicesDao().observeAll().first() }

    @Test
    fun shareOpensTheChooserWithTheShareUrl() {
        openProfile()
        click(string(R.string.profile_share_label))

        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real ACTION_SEND intent inside EXTRA_INTENT, and that inner
        // intent holds the share text. The untyped getParcelableExtra is deprecated on newer
        // Android levels, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(string(R.string.profile_share_url), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun helpAndCommentsOpenTheirPages() {
        openProfile()
        click(string(R.string.profile_help_label))
        assertEquals(string(R.string.profile_help_url), nextStartedActivity().dataString)

        click(string(R.string.profile_send_comments_label))
        assertEquals(string(R.string.profile_send_comments_url), nextStartedActivity().dataString)
    }

    @Test
    fun moreIsReplacedByVersionLogOutAndRemoveAccount() {
        openProfile()
        click(string(R.string.profile_version_more))

        waitForText("1.0")
        waitForText(string(R.string.profile_logout_label))
        waitForText(string(R.string.profile_remove_account_label))
        // The More entry must be replaced, not just joined by the three new items.
        assertTrue(!shows(string(R.string.profile_version_more)))
    }

    @Test
    fun logOutClearsSessionAndDevicesAndBackLeavesTheApp() {
        openProfile()
        // Exactly the paired phone is stored beforehand, so the empty list after logging out shows
        // that logging out removed it.
        assertEquals(1, storedDevices().size)
        click(string(R.string.profile_version_more))
        click(string(R.string.profile_logout_label))

        waitForText(string(R.string.login_title))
        assertNull(sessionManager.getCurrentUser())
        assertEquals(emptyList<Any>(), storedDevices())

        // Back is dispatched on the UI thread. The test expects back on the login screen to finish
        // the activity rather than return to the profile.
        activity().runOnUiThread { activity().onBackPressedDispatcher.onBackPressed() }
        waitFor("the app to close") { activity().isFinishing }
    }

    @Test
    fun removeAccountAsksFirstThenDeletesTheUserAndGoesToLogin() {
        openProfile()
        click(string(R.string.profile_version_more))
        click(string(R.string.profile_remove_account_label))
        // Cancel comes first. The dialog must close with the session still set, so removal happens
        // only on confirm.
        click(string(R.string.profile_remove_account_dialog_cancel))
        waitFor("the dialog to close") { !shows(string(R.string.profile_remove_account_dialog_message)) }
        assertNotNull(sessionManager.getCurrentUser())

        click(string(R.string.profile_remove_account_label))
        click(string(R.string.profile_remove_account_dialog_confirm))
        waitForText(string(R.string.login_title))
        assertNull(sessionManager.getCurrentUser())
        assertEquals(emptyList<Any>(), storedDevices())

        // Signing in again with the same account starts afresh: the backend removed its devices.
        signIn("ada@example.com", "Ada Lovelace")
        assertEquals(emptyList<Any>(), runBlocking { apiClient.getDevicesSummary() })
    }

    @Test
    fun removeAccountWithoutBackendShowsNoInternetAndKeepsTheSession() {
        openProfile()
        click(string(R.string.profile_version_more))
        // The server is shut down after the profile is open, so the delete request cannot connect,
        // and the app reports that as no internet.
        backend.stop()
        click(string(R.string.profile_remove_account_label))
        click(string(R.string.profile_remove_account_dialog_confirm))

        waitForText(string(R.string.common_no_internet_message))
        click(string(R.string.common_no_internet_close))
        waitFor("the dialog to close") { !shows(string(R.string.common_no_internet_message)) }
        assertEquals("ada@example.com", sessionManager.getCurrentUser()?.email)
        // The local device row also survives, so a failed removal leaves the stored data
        // unchanged.
        assertEquals(1, storedDevices().size)
    }

    @Test
    fun refusedRemovalShowsUnknownErrorAndKeepsTheSession() {
        sessionManager.setSession(UserInformation(7, "ada@example.com", "Ada Lovelace"), "expired", "unknown")
        launch(string(R.string.home_error_inline_unknown_error))
        clickDescription(string(R.string.home_accesibility_account))
        click(string(R.string.profile_version_more))
        click(string(R.string.profile_remove_account_label))
        click(string(R.string.profile_remove_account_dialog_confirm))

        waitForText(string(R.string.common_unknown_error_message))
        // The refused delete leaves the session in place.
        assertEquals("ada@example.com", sessionManager.getCurrentUser()?.email)
    }
}
