package com.caishen.game

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launch() {
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        ctx.packageManager.getPackageInfo(ctx.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
        val sa = Robolectric.buildActivity(SA::class.java).setup().get()
        val app = shadowOf(sa.application)
        val end = System.currentTimeMillis() + 20000
        var next = app.nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); next = app.nextStartedActivity
        }
        println("NEXT: $next")
    }
}
