package com.evnobex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evnobex.di.AndroidModule
import com.evnobex.di.ApiModule
import com.evnobex.di.SessionApiModule
import com.evnobex.di.SessionModule
import com.evnobex.foundation.api.app.ApiClient
import com.evnobex.foundation.api.authentication.AuthenticationClient
import com.evnobex.foundation.session.SessionManager
import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleUseCaseImpl
import com.evnobex.stubs.BackendStandIn
import com.google.android.gms.auth.api.identity.SignInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Runs MainActivity under Robolectric against the backend stand-in, as a user opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    val backend = BackendStandIn()

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The app's session store and HTTP clients, joined as ApiModule and SessionApiModule join them. */
    val sessionManager: SessionManager by lazy {
        SessionModule().let { it.provideSessionManager(it.provideSessionPreferences(context)) }
    }
    val authenticationClient: AuthenticationClient by lazy { ApiModule().providesAuthenticationApiClient(context, okHttpClient, moshi) }
    val apiClient: ApiClient by lazy { ApiModule().providesApiClient(context, okHttpClient, moshi) }
    private val moshi by lazy { ApiModule().providesMoshi() }
    private val okHttpClient by lazy {
        val api = ApiModule()
        val session = SessionApiModule()
        val sessionClient = session.providesSessionClient(
            context,
            session.providesSessionOkHttpClient(session.providesSessionHeaderInterceptors(context, sessionManager)),
            moshi
        )
        api.providesOkHttpClient(
            api.providesHeaderInterceptors(context, sessionManager, AndroidModule().provideAppInformationManager()),
            session.providesAuthenticator(sessionManager, sessionClient)
        )
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startBackend() {
        // Robolectric's wall clock starts in 1970; the app's dates compare it with the real one.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        backend.start()
    }

    @After
    fun stopAll() {
        scenario?.close()
        backend.stop()
    }

    /** Logs [email] in through the app's own login use case, storing the session as the app does. */
    fun signIn(email: String = "ada@example.com", name: String = "Ada Lovelace") = runBlocking {
        LoginWithGoogleUseCaseImpl(sessionManager, authenticationClient)("account-$email", BackendStandIn.googleIdToken(email, name))
    }

    /** The tracked phone presents a pairing code that the signed-in user asked for; returns its device id. */
    fun pairDevice(name: String, brand: String = "Google", model: String = "Pixel 9"): Long = runBlocking {
        backend.pairDevice(apiClient.getNewDeviceQr().qr, name, brand, model)!!
    }

    /** Opens the app from the launcher and waits until the splash has handed over to [firstText]. */
    fun launch(firstText: String) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText(firstText)
    }

    /** Sends the app to the background and back, as a user switching apps would. */
    fun reopen() {
        scenario!!.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        scenario!!.moveToState(Lifecycle.State.RESUMED)
    }

    /** The next activity the app started, such as a browser or the share chooser. */
    fun nextStartedActivity(): Intent {
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        waitFor("an activity to start") { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    fun activity(): MainActivity {
        lateinit var result: MainActivity
        scenario!!.onActivity { result = it }
        return result
    }

    fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    fun waitForText(text: String, substring: Boolean = false) = waitFor("\"$text\"") { shows(text, substring) }

    fun click(text: String) {
        waitForText(text)
        val node = compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    fun clickDescription(description: String) {
        waitFor("[$description]") {
            compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription(description).performClick()
    }

    /** Lets the app's main looper, its clock and its background work run until [condition] holds. */
    fun waitFor(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** Answers the account picker that the sign-in stand-in opened, as a user picking an account would. */
    fun pickGoogleAccount(accountId: String?, idToken: String?) {
        waitFor("the account picker") { shadowOf(activity()).lastIntentSenderRequest != null }
        val request = shadowOf(activity()).lastIntentSenderRequest
        val result = Intent()
        accountId?.let { result.putExtra(SignInClient.EXTRA_ACCOUNT_ID, it) }
        idToken?.let { result.putExtra(SignInClient.EXTRA_ID_TOKEN, it) }
        activity().activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, result)
    }
}
