package app.base

import com.caishen.game.HostTest
import android.content.Intent
import android.os.Build
import app.base.AttributionTracker.Status
import app.base.BaseActivity.LaunchResult
import com.caishen.game.IpApi
import com.caishen.game.SA
import com.caishen.game.startProviders
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LaunchRulesTest : HostTest() {
    private fun <T> call(block: Any) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (block as suspend CoroutineScope.() -> T)(this)
    }

    private fun sa(vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(SA::class.java, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).get()

    @Test
    fun pushResultPrefersTheGameThenTheHardLinkAndNeedsAGooglePrefix() {
        val push = "google.message_id" to "1"
        assertSame(LaunchResult.EmptyResult, call<LaunchResult>(PushResultTask(sa(push, "game" to "", "hardurl" to "h", "url" to "u"), null)))
        assertEquals("h", (call<LaunchResult>(PushResultTask(sa(push, "hardurl" to "h", "url" to "u"), null)) as LaunchResult.HardUrlPush).url)
        assertSame(LaunchResult.DisabledResult, call<LaunchResult>(PushResultTask(sa("url" to "u", "from" to "x"), null)))
    }

    @Test
    fun emulatorCheck() {
        assertFalse(call<Boolean>(EmulatorCheck(null)))
        val cases = listOf("FINGERPRINT" to "generic/sdk", "FINGERPRINT" to "Unknown", "HARDWARE" to "goldfish",
            "HARDWARE" to "ranchu", "MODEL" to "google_sdk", "MODEL" to "Emulator", "MODEL" to "Android SDK built for x86",
            "MANUFACTURER" to "Genymotion", "PRODUCT" to "sdk_gphone", "PRODUCT" to "vbox86p", "PRODUCT" to "Simulator",
            "BOARD" to "QC_Reference_Phone", "HOST" to "Build3")
        for ((field, value) in cases) {
            val device = ReflectionHelpers.getStaticField<String>(Build::class.java, field)
            ReflectionHelpers.setStaticField(Build::class.java, field, value)
            assertTrue("$field=$value", call<Boolean>(EmulatorCheck(null)))
            ReflectionHelpers.setStaticField(Build::class.java, field, device)
        }
        // A generic brand alone is a device's; with a generic device too it is an emulator.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "generic")
        assertFalse(call<Boolean>(EmulatorCheck(null)))
        ReflectionHelpers.setStaticField(Build::class.java, "DEVICE", "generic_x86")
        assertTrue(call<Boolean>(EmulatorCheck(null)))
    }

    @Test
    fun countryMatchIgnoresCaseAndAMissingCodeCountsAsDisabled() {
        startProviders()
        val ipApi = IpApi("""{"countryCode":"us"}""")
        try {
            FirebaseRemoteConfig.publish(mapOf("param2" to """{"codes":["DE","US"]}"""))
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            val sa = sa()
            val disabled = { config: FirebaseRemoteConfig? -> runBlocking { DisabledCountryCodeCoroutine(sa, ServiceHolder(config)).run() } }
            assertTrue(disabled(FirebaseRemoteConfig.getInstance()))
            // Without remote config no country is listed.
            assertFalse(disabled(null))
            ipApi.location = """{"countryCode":"FR"}"""
            assertFalse(disabled(FirebaseRemoteConfig.getInstance()))
            ipApi.location = """{"countryCode":""}"""
            assertTrue(disabled(null))
        } finally {
            ipApi.stop()
        }
    }

    @Test
    fun onlyOrganicInAnyCaseIsOrganic() {
        assertSame(Status.Organic.INSTANCE, AttributionTracker.toStatus("organic"))
        assertSame(Status.NonOrganic.INSTANCE, AttributionTracker.toStatus("Non-organic"))
    }
}
