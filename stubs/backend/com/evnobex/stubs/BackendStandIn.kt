/*
 * Stand-in for the app's three backend APIs (authentication, session and app), which can't be had
 * here. MockWebServer listens on 127.0.0.1 at the port of the config_*_url strings and this
 * Dispatcher keeps users, tokens, devices and notifications in memory, answering as the app's
 * clients and DTOs read it. The tracked phone's side (presenting a pairing code, sending
 * notifications) is offered to tests as plain calls: pairDevice and postNotification.
 */
package com.evnobex.stubs

import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn(
    private val port: Int = DEFAULT_PORT,
    /** How long an access token stays live; refresh tokens live until used or revoked. */
    var accessTokenLifetimeMillis: Long = TimeUnit.MINUTES.toMillis(10),
) : Dispatcher() {

    private class User(val id: Long, val email: String, val name: String, val password: String?)

    private class Device(
        val id: Long,
        val ownerId: Long,
        val fields: Map<String, Any>,
    )

    private class Notification(val id: Long, val deviceId: Long, val fields: Map<String, Any?>)

    private class PairingCode(val ownerId: Long, val expiration: Long)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server = MockWebServer()
    private var nextId = 1L
    private val users = mutableListOf<User>()
    private val accessTokens = mutableMapOf<String, Pair<Long, Long>>() // token -> (user id, expiry)
    private val refreshTokens = mutableMapOf<String, Long>() // token -> user id
    private val codes = mutableMapOf<String, PairingCode>()
    private val devices = mutableListOf<Device>()
    private val notifications = mutableListOf<Notification>()

    fun start() {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun stop() = server.shutdown()

    /** How many requests reached the server. */
    val requestCount: Int get() = server.requestCount

    /** The tracked phone presents [code]: it becomes a device of the code's owner, or null if the code isn't valid. */
    @Synchronized
    fun pairDevice(code: String, name: String, brand: String, model: String): Long? {
        val pairing = codes.remove(code) ?: return null
        if (pairing.expiration < System.currentTimeMillis()) return null
        val id = nextId++
        devices += Device(
            id, pairing.ownerId, mapOf(
                "id" to id,
                "unique_identifier" to UUID.randomUUID().toString(),
                "device_name" to name,
                "app_version" to "1.0",
                "os_version" to "15",
                "brand" to brand,
                "model" to model,
                "subscription_end_date" to System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30),
                "subscription_status" to "FreeTrial",
            )
        )
        return id
    }

    /** The tracked phone [deviceId] reports a notification; returns its id, or null for an unknown device. */
    @Synchronized
    fun postNotification(
        deviceId: Long,
        title: String,
        message: String,
        applicationId: String,
        date: Long = System.currentTimeMillis(),
        ongoing: Boolean = false,
    ): Long? {
        if (devices.none { it.id == deviceId }) return null
        val id = nextId++
        notifications += Notification(
            id, deviceId, mapOf(
                "id" to id,
                "title" to title,
                "message" to message,
                "application_id" to applicationId,
                "is_ongoing" to ongoing,
                "notification_date" to date,
                "large_icon_url" to null,
            )
        )
        return id
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val path = url.encodedPath
        val authorization = request.getHeader("Authorization")
        return when {
            path.startsWith("/auth/") -> authentication(request.method, path.removePrefix("/auth/"), request, authorization)
            path == "/session/jwt/refresh" && request.method == "POST" -> refresh(authorization)
            path.startsWith("/api/") -> {
                val userId = liveUser(authorization) ?: return status(401)
                app(request.method, path.removePrefix("/api/"), userId, url)
            }
            else -> status(404)
        }
    }

    private fun authentication(method: String?, path: String, request: RecordedRequest, authorization: String?): MockResponse {
        return when ("$method $path") {
            "POST login/google" -> {
                val body = body(request)
                val idToken = body["googleIdToken"] as? String
                val claims = idToken?.let(::idTokenClaims)
                    ?: return ok(mapOf("error" to mapOf("message" to "Invalid Google ID token")))
                val email = claims["email"] as? String ?: return ok(mapOf("error" to mapOf("message" to "No email")))
                val user = users.firstOrNull { it.email == email }
                    ?: User(nextId++, email, claims["name"] as? String ?: email, null).also { users += it }
                ok(mapOf("result" to session(user)))
            }
            "POST register" -> {
                val body = body(request)
                val email = body["email"] as? String
                val name = body["name"] as? String
                val password = body["password"] as? String
                if (email.isNullOrBlank() || name.isNullOrBlank() || password.isNullOrEmpty()) {
                    return ok(mapOf("error" to mapOf("message" to "Missing fields")))
                }
                if (users.any { it.email == email }) {
                    return ok(mapOf("error" to mapOf("message" to "Email already registered")))
                }
                val user = User(nextId++, email, name, password).also { users += it }
                ok(mapOf("result" to mapOf("id" to user.id, "email" to email, "name" to name, "password" to password)))
            }
            "GET login/credentials" -> {
                val credentials = authorization?.removePrefix("Basic ")?.let {
                    runCatching { String(Base64.getDecoder().decode(it.trim())) }.getOrNull()
                }
                val email = credentials?.substringBefore(':')
                val password = credentials?.substringAfter(':', "")
                val user = users.firstOrNull { it.email == email && it.password != null && it.password == password }
                    ?: return status(401)
                ok(session(user))
            }
            else -> status(404)
        }
    }

    private fun refresh(authorization: String?): MockResponse {
        val token = authorization?.removePrefix("Bearer ")
        val userId = refreshTokens.remove(token) ?: return status(401)
        val user = users.firstOrNull { it.id == userId } ?: return status(401)
        return ok(session(user))
    }

    private fun app(method: String?, path: String, userId: Long, url: HttpUrl): MockResponse {
        return when ("$method $path") {
            "GET devices/summary" -> ok(devices.filter { it.ownerId == userId }.map { it.fields })
            "GET devices/qr" -> {
                val code = UUID.randomUUID().toString()
                val expiration = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)
                codes[code] = PairingCode(userId, expiration)
                ok(mapOf("qr" to code, "expiration" to expiration))
            }
            "GET notifications" -> {
                val device = devices.firstOrNull { it.id == url.queryParameter("device_id")?.toLongOrNull() && it.ownerId == userId }
                    ?: return status(404)
                val size = url.queryParameter("size")?.toIntOrNull() ?: return status(400)
                val topId = url.queryParameter("top_id")?.toLongOrNull()
                val query = url.queryParameter("query").orEmpty()
                ok(notifications
                    .filter { it.deviceId == device.id && (topId == null || it.id < topId) }
                    .filter {
                        (it.fields["title"] as String).contains(query, ignoreCase = true) ||
                            (it.fields["message"] as String).contains(query, ignoreCase = true)
                    }
                    .sortedByDescending { it.id }
                    .take(size)
                    .map { it.fields })
            }
            "DELETE users" -> {
                val owned = devices.filter { it.ownerId == userId }.map { it.id }.toSet()
                notifications.removeAll { it.deviceId in owned }
                devices.removeAll { it.ownerId == userId }
                codes.values.removeAll { it.ownerId == userId }
                accessTokens.values.removeAll { it.first == userId }
                refreshTokens.values.removeAll { it == userId }
                users.removeAll { it.id == userId }
                status(200)
            }
            else -> status(404)
        }
    }

    private fun liveUser(authorization: String?): Long? {
        val (userId, expiry) = accessTokens[authorization?.removePrefix("Bearer ")] ?: return null
        return userId.takeIf { expiry > System.currentTimeMillis() }
    }

    /** A fresh token pair for [user], in LoginResponseDto's shape. */
    private fun session(user: User): Map<String, Any> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id to System.currentTimeMillis() + accessTokenLifetimeMillis
        refreshTokens[refresh] = user.id
        return mapOf(
            "user" to mapOf("id" to user.id, "email" to user.email, "name" to user.name),
            "accessToken" to access,
            "refreshToken" to refresh,
        )
    }

    /** The claims of an unsigned JWT, or null when [token] isn't one. */
    private fun idTokenClaims(token: String): Map<*, *>? {
        val payload = token.split('.').getOrNull(1)?.takeIf { it.isNotEmpty() } ?: return null
        return runCatching {
            json.fromJson(String(Base64.getUrlDecoder().decode(payload))) as? Map<*, *>
        }.getOrNull()
    }

    private fun body(request: RecordedRequest): Map<*, *> =
        runCatching { json.fromJson(request.body.readUtf8()) as? Map<*, *> }.getOrNull() ?: emptyMap<Any, Any>()

    private fun ok(body: Any) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        const val DEFAULT_PORT = 8080

        /** An unsigned Google-style ID token (JWT) naming the account, as the account picker hands it out. */
        fun googleIdToken(email: String, name: String): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val header = encoder.encodeToString("""{"alg":"none"}""".toByteArray())
            val claims = encoder.encodeToString("""{"email":"$email","name":"$name"}""".toByteArray())
            return "$header.$claims."
        }
    }
}
