package com.caishen.game

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Android starts the manifest's content providers (the SDKs' init providers) before any
// activity; Robolectric leaves them out, so the host does it here. The host has no Google Play
// services, so binding to their advertising id service fails, as it does on such a device.
fun startProviders() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}

// Runs the main looper until [value] gives something, for at most 20 s.
fun <T> awaitMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing happened on the main looper within 20 s")
}

// Starts SA as the launcher does, with [extras] on its intent, and returns the intent it opens.
fun launch(extras: Map<String, String> = emptyMap()): Intent {
    startProviders()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SA::class.java.name)
    extras.forEach { (k, v) -> intent.putExtra(k, v) }
    val sa: Activity = Robolectric.buildActivity(SA::class.java, intent).setup().get()
    return awaitMain { shadowOf(sa).nextStartedActivity }
}

// ip-api.com stands here as a local server on port 80 (the hosts file maps the name to 127.0.0.1).
// It answers /json with [location], or with 500 while that is empty, and counts the lookups.
class IpApi(var location: String) {
    @Volatile var lookups = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 80), 0).apply {
        createContext("/json") { exchange ->
            lookups++
            val body = location.toByteArray()
            exchange.sendResponseHeaders(if (body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    fun stop() = server.stop(0)
}
