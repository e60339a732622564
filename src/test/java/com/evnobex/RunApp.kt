/*
 * Each step waits for a text that proves the screen changed, then calls show to dump that screen.
 * show walks the Compose semantics tree and joins every Text and ContentDescription into one
 * printed line. It then draws the window's decor view into an ARGB bitmap and saves it as a PNG
 * named after the step.
 */
package com.evnobex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import com.evnobex.stubs.BackendStandIn
import java.io.File
import org.junit.Test

/**
 * The README's run command: opens the app as a user does, signs in with Google, pairs a phone and
 * walks through its screens to the profile, printing each screen's texts and writing a PNG of it
 * to target/screens.
 */
class RunApp : AppTest() {

    @Test
    fun run() {
        launch(string(R.string.login_title))
        show("login")

        click(string(R.string.login_button_init_with_google))
        pickGoogleAccount("account-ada", BackendStandIn.googleIdToken("ada@example.com", "Ada Lovelace"))
        waitForText(string(R.string.home_first_device_title))
        show("home")

        click(string(R.string.home_first_device_button))
        waitForText(string(R.string.add_device_information))
        show("add-device")

        val device = pairDevice("Ada's phone")
        // The notification is queued on the server before the device is opened, so device details
        // has "Lunch?" to list.
        backend.postNotification(device, "Lunch?", "See you at noon", "com.example.chat")
        clickDescription(string(R.string.new_device_accesibility_back_button))
        waitForText("Ada's phone")
        show("home-with-device")

        click("Ada's phone")
        waitForText("Lunch?")
        show("device-details")

        clickDescription(string(R.string.device_details_accesibility_back_button))
        clickDescription(string(R.string.home_accesibility_account))
        waitForText("ada@example.com")
        show("profile")
    }

    private fun show(name: String) {
        compose.waitForIdle()
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Content descriptions are bracketed to tell them apart from visible text in the
            // printed line.
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
            node.children.forEach(::collect)
        }
        // The unmerged tree keeps the children of merged nodes as separate nodes, so texts inside
        // buttons and rows are still visited.
        collect(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("== $name: " + texts.joinToString(" | "))

        val view: View = activity().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creating the parent folders lets the first run make target/screens. The path is relative
        // to the working directory.
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }
}
