package com.android.common

import com.caishen.game.HostTest
import app.base.LogPushClickCoroutine
import app.base.logUserCoroutine
import com.android.common.PushesRestService.PushClickPostData
import com.android.common.PushesRestService.PushLogPostData
import com.android.common.PushesRestService.RestPushesManagerFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PushLogTest : HostTest() {
    private val received = LinkedBlockingQueue<Pair<String, Map<String, Any>>>()

    // Runs [post] against a local push-log server answering [status]; returns its Response.
    private fun <T> post(status: Int, post: suspend (RestPushesManagerFactory) -> Response<T>): Response<T> {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val json = JSONObject(ex.requestBody.readBytes().decodeToString())
            received += ex.requestMethod + " " + ex.requestURI to json.keys().asSequence().associateWith { json.get(it) }
            val body = """{"status":"ok"}""".toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            return runBlocking { post(RestPushesManagerFactory("http://localhost:${server.address.port}/api/")) }
        } finally {
            server.stop(0)
        }
    }

    private fun next() = received.poll(5, TimeUnit.SECONDS)

    @Test
    fun tokenIsPostedAndAFailedPostIsDropped() {
        val res = post(200) { logUserCoroutine(it, PushLogPostData("com.caishen.game", "US", "tok", "af1", "Android")) }
        assertEquals("ok", res.body()!!.status)
        assertEquals("POST /api/loguser" to mapOf("appBundle" to "com.caishen.game", "locale" to "US",
            "deviceToken" to "tok", "af_id" to "af1", "os" to "Android"), next())
        // A new token's post to the app's own (unreachable) server must not crash the app.
        val crashes = LinkedBlockingQueue<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("tok")
            assertNull(crashes.poll(3, TimeUnit.SECONDS))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun clickIsPostedAndErrorStatusIsResponse() {
        val data = PushClickPostData("com.caishen.game", "af1", "Android")
        assertEquals(200, post(200) { LogPushClickCoroutine(it, data).run() }.code())
        assertEquals("POST /api/logPushClick" to mapOf("appBundle" to "com.caishen.game", "af_id" to "af1", "os" to "Android"), next())
        assertEquals(500, post(500) { LogPushClickCoroutine(it, data).run() }.code())
    }
}
