package com.caishen.game

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.base.BaseApp
import com.appsflyer.AFExecutor
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ThreadPoolExecutor
import org.junit.After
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

// The listener that AppsFlyer holds, and the application that made it (one SDK serves all tests in a JVM).
fun appsFlyerListenerApp(): Any? {
    val held = AppsFlyerLib.getInstance().javaClass.declaredFields
        .single { it.type == AppsFlyerConversionListener::class.java }.apply { isAccessible = true }
    val listener = held.get(null) as? BaseApp.AppsFlyerListener ?: return null
    return listener.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(listener)
}

// AppsFlyer's threads outlive a test, and between tests Robolectric clears the queue of pending
// shared-preference writes: a write of AppsFlyer's caught in that clearing waits for ever, holding
// the SDK's lock. So each test ends once the app's AppsFlyer start has run and the SDK is idle.
abstract class HostTest {
    @After
    fun settleAppsFlyer() {
        val app = RuntimeEnvironment.getApplication()
        awaitMain { appsFlyerListenerApp().takeIf { it === app } }
        val executors = AFExecutor::class.java.declaredFields.filter { it.type.isInterface || ThreadPoolExecutor::class.java.isAssignableFrom(it.type) }
            .mapNotNull { it.isAccessible = true; it.get(AFExecutor.getInstance()) as? ThreadPoolExecutor }
        var quiet = 0
        awaitMain { quiet = if (executors.all { it.activeCount == 0 && it.queue.isEmpty() }) quiet + 1 else 0; (quiet > 30).takeIf { it } }
    }
}
