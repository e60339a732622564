package com.evnobex

import com.evnobex.foundation.api.authentication.RegisterRequestDto
import com.evnobex.foundation.session.UserInformation
import java.util.Base64
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException

class SessionTest : AppTest() {

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestSucceeds() {
        signIn()
        pairDevice("Kitchen phone")
        val logged = StringBuilder()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        // With a lifetime of 0, the expiry equals the issue time. liveUser requires the expiry to
        // be later than now, so every access token issued from here on fails on first use.
        backend.accessTokenLifetimeMillis = 0
        val expired: String?
        val refresh: String?
        try {
            signIn()
            // The lifetime is restored before launch, so the tokens handed out by the refresh stay
            // live for the rest of the test.
            backend.accessTokenLifetimeMillis = 600_000
            expired = sessionManager.getAccessToken()
            refresh = sessionManager.getRefreshToken()
            launch("Kitchen phone")
        } finally {
            // Removing the handler in finally keeps a failed step from leaving it attached to the
            // shared OkHttp logger for later tests.
            okHttpLog.removeHandler(handler)
        }
        assertNotEquals(expired, sessionManager.getAccessToken())
        assertNotEquals(refresh, sessionManager.getRefreshToken())
        // A build that isn't debuggable logs no tokens
        for (token in listOf(refresh, sessionManager.getAccessToken(), sessionManager.getRefreshToken())) {
            // Stored access tokens carry a Bearer prefix, so it is stripped to match the raw value
            // a log line would hold. The old refresh token is included because it was sent on the
            // refresh call.
            assertFalse(logged.contains(token!!.removePrefix("Bearer ")))
        }
    }

    @Test
    fun unknownRefreshTokenLeavesTheRequestUnauthorized() {
        sessionManager.setSession(UserInformation(7, "ada@example.com", "Ada"), "expired", "unknown")

        launch(string(R.string.home_error_inline_unknown_error))
        // A refused refresh does not replace the stored access token.
        assertEquals("Bearer expired", sessionManager.getAccessToken())
    }

    @Test
    fun registerAndCredentialLoginThroughTheAppsClient() = runBlocking {
        val registered = authenticationClient.register(RegisterRequestDto("alan@example.com", "Alan", "secret1"))
        assertEquals("alan@example.com", registered.result?.email)
        assertNull(registered.error)

        val again = authenticationClient.register(RegisterRequestDto("alan@example.com", "Alan", "secret1"))
        // A duplicate email comes back as a 200 with error set, not as an HTTP failure.
        assertNotNull(again.error)
        assertNull(again.result)

        val login = authenticationClient.login(basic("alan@example.com", "secret1"))
        assertEquals(registered.result?.id, login.user.id)

        val refused = runCatching { authenticationClient.login(basic("alan@example.com", "wrong")) }
        // A wrong password is a 401, which Retrofit raises as an HttpException instead of
        // returning a body.
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())
    }

    private fun basic(email: String, password: String) =
        "Basic " + Base64.getEncoder().encodeToString("$email:$password".toByteArray())
}
