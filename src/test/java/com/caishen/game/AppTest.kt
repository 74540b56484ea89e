package com.caishen.game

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
class AppTest : HostTest() {
    // The manifest's App hands AppsFlyer its dev key and a listener of its own; AppsFlyer's servers are out of reach.
    @Test
    fun startInitialisesSdks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        startProviders()
        assertTrue(FacebookSdk.isInitialized() && FirebaseApp.getApps(app).isNotEmpty())
        awaitMain { appsFlyerListenerApp().takeIf { it === app } }
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString("AppsFlyerKey"))
    }
}
