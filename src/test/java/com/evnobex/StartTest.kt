/*
 * Checks which screen the splash hands over to: login with no stored session, and home's
 * first-device prompt after signIn.
 */
package com.evnobex

import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun withoutSessionTheSplashEndsOnLogin() {
        launch(string(R.string.login_title))
        waitForText(string(R.string.login_terms_clickable), substring = true)
        waitForText(string(R.string.login_button_init_with_google))
    }

    @Test
    fun withStoredSessionTheSplashEndsOnHome() {
        signIn()
        launch(string(R.string.home_first_device_title))
    }
}
