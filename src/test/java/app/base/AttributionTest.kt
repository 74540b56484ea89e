package app.base

import com.caishen.game.HostTest
import app.base.AttributionTracker.Attributes
import app.base.AttributionTracker.Status.NonOrganic
import app.base.AttributionTracker.Status.Organic
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionTest : HostTest() {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val prefs = app.getSharedPreferences("basepuzzle2activity.prefs", 0)

    // Runs the app's conversion listener and returns what it publishes.
    private fun convert(data: Map<String, Any?>?): Attributes {
        AttributionTracker.attributesState.value = null
        app.AppsFlyerListener().onConversionDataSuccess(data?.toMutableMap())
        return runBlocking { withTimeout(20_000) { AttributionTracker.attributesState.first { it != null }!! } }
    }

    private fun stored() = prefs.getString("basepuzzle2activity.reference", null)

    @Test
    fun firstLaunchStoresAndPublishesStatus() {
        val data = mapOf("af_status" to "Non-organic", "is_first_launch" to "true")
        assertEquals(Attributes(data, NonOrganic.INSTANCE), convert(data + ("campaign" to null)))
        assertEquals("Non-organic", stored())
    }

    @Test
    fun listenerBranches() {
        // A missing af_status is stored as Organic.
        assertEquals(Attributes(mapOf("is_first_launch" to "true"), Organic.INSTANCE), convert(mapOf("is_first_launch" to "true")))
        assertEquals("Organic", stored())
        // A flag other than "true", no flag once a status is stored, and no data: the stored status, no data.
        for (data in listOf(mapOf("af_status" to "Non-organic", "is_first_launch" to "True1"), mapOf("af_status" to "Non-organic"), null)) {
            assertEquals(Attributes(emptyMap(), Organic.INSTANCE), convert(data))
        }
        assertEquals("Organic", stored())
        // No flag and nothing stored: a first launch.
        prefs.edit().clear().commit()
        assertEquals(Attributes(mapOf("af_status" to "Non-organic"), NonOrganic.INSTANCE), convert(mapOf("af_status" to "Non-organic")))
        assertEquals("Non-organic", stored())
    }
}
