package com.caishen.game

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.base.AttributionTracker
import app.base.AttributionTracker.Attributes
import app.base.AttributionTracker.Status
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

// The launcher's route, with ip-api.com as a local server
@RunWith(RobolectricTestRunner::class)
class LaunchRouteTest : HostTest() {
    private val ipApi = IpApi("""{"countryCode":"US","lat":50.5,"lon":30.25}""")

    @Before
    fun setUp() {
        AttributionTracker.attributesState.value = null
        FirebaseRemoteConfig.publish(mapOf("param2" to """{"codes":["DE","us"]}"""))
    }

    @After
    fun tearDown() = ipApi.stop()

    private fun opens(intent: android.content.Intent) = intent.component!!.className

    @Test
    fun pushesWithALinkOpenTheWebScreenAndAGamePushTheGame() {
        for (key in listOf("url", "hardurl")) {
            val next = launch(mapOf("google.message_id" to "1", key to "https://example.org/$key"))
            assertEquals(WA::class.java.name, opens(next))
            assertEquals("https://example.org/$key", next.getStringExtra("link_extra"))
        }
        assertEquals(GA::class.java.name, opens(launch(mapOf("google.message_id" to "1", "game" to "1"))))
        assertEquals(0, ipApi.lookups)
    }

    @Test
    fun offlineOrAnEmulatorOpensTheGameWithoutALookup() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(GA::class.java.name, opens(launch()))
        shadowOf(connectivity).setActiveNetworkInfo(online)
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11")
        assertEquals(GA::class.java.name, opens(launch()))
        assertEquals(0, ipApi.lookups)
    }

    @Test
    fun aListedCountryOrAFailedLookupOpensTheGameBeforeTheAttribution() {
        // A push without a link goes on to the checks; the attribution is never published here.
        assertEquals(GA::class.java.name, opens(launch(mapOf("google.message_id" to "1"))))
        ipApi.location = ""
        assertEquals(GA::class.java.name, opens(launch()))
        assertEquals(2, ipApi.lookups)
    }

    @Test
    fun anUnlistedCountryWaitsForTheAttribution() {
        ipApi.location = """{"countryCode":"FR"}"""
        startProviders()
        val sa = Robolectric.buildActivity(SA::class.java).setup().get()
        awaitMain { ipApi.lookups.takeIf { it == 1 } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(shadowOf(sa).nextStartedActivity)
        AttributionTracker.setAttributes(Attributes(null, Status.Organic.INSTANCE, 1))
        assertEquals(GA::class.java.name, opens(awaitMain { shadowOf(sa).nextStartedActivity }))
        // Non Organic asks Facebook for a deferred link; with none the game opens.
        AttributionTracker.setAttributes(Attributes(mapOf("af_status" to "Non-organic"), Status.NonOrganic.INSTANCE))
        assertEquals(GA::class.java.name, opens(launch()))
    }
}
