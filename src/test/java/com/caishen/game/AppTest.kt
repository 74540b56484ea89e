package com.caishen.game

import app.base.BaseApp
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // The manifest's App hands AppsFlyer its dev key and a listener of its own; AppsFlyer's servers are out of reach.
    @Test
    fun startInitialisesSdks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        startProviders()
        assertTrue(FacebookSdk.isInitialized() && FirebaseApp.getApps(app).isNotEmpty())
        // The SDK keeps its listener in a static field (one SDK for all tests in this JVM).
        val held = AppsFlyerLib.getInstance().javaClass.declaredFields
            .single { it.type == AppsFlyerConversionListener::class.java }.apply { isAccessible = true }
        awaitMain {
            (held.get(null) as? BaseApp.AppsFlyerListener)
                ?.takeIf { l -> l.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(l) === app }
        }
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString("AppsFlyerKey"))
    }
}
