/*
 * Launches attribution setup off the main thread when the application starts, then turns
 * conversion results into AttributionTracker attributes. The listener reads a status and a
 * first-launch flag from the conversion data. On a first launch it stores the status as the
 * reference; on any other launch, or when data is null, it reports the stored reference.
 */
package app.base

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.base.AttributionTracker.Attributes
import com.appsflyer.AppsFlyerConversionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseApp : MultiDexApplication() {
    /**
     * Lazy, so the preferences wrapper is only built when first used, after the application
     * context exists.
     */
    private val puzzleReference by lazy { PuzzleReference(applicationContext) }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Runs the init coroutine on the IO dispatcher so onCreate returns without waiting for it.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                (AppsFlyerInitCoroutine(this@BaseApp, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    inner class AppsFlyerListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
            GlobalScope.launch(Dispatchers.IO) {
                if (data != null) {
                    data.forEach { (key, value) ->
                    }

                    // A missing or null af_status becomes Organic, so that value is what gets
                    // stored and reported.
                    val status = data["af_status"]?.toString() ?: "Organic"
                    // Null when the key is absent; any text other than "true", ignoring case,
                    // parses to false.
                    val isFirstLaunch = data["is_first_launch"]?.toString()?.toBoolean()
                    // Without the flag, a launch counts as first when no reference was stored yet
                    val isFirst: Boolean = isFirstLaunch ?: puzzleReference.getReference().isEmpty()

                    if (isFirst) {
                        // Later launches report this stored value through the branches below.
                        puzzleReference.getPrefs().edit().putString("basepuzzle2activity.reference", status).apply()
                        // Drops null values and turns the rest to strings, e.g.
                        // {af_status=Non-organic, x=null} becomes {af_status=Non-organic}.
                        val values = data.filterValues { it != null }.mapValues { it.value.toString() }.toMutableMap()
                        values.forEach { (key, value) ->
                        }
                        AttributionTracker.setAttributes(Attributes(values, AttributionTracker.toStatus(status)))
                    } else {
                        // Repeat launches send no conversion values, only the stored reference's
                        // status with 1.
                        AttributionTracker.setAttributes(Attributes(null, AttributionTracker.toStatus(puzzleReference.getReference()), 1))
                    }
                } else {
                    // Null data is reported like a repeat launch.
                    AttributionTracker.setAttributes(Attributes(null, AttributionTracker.toStatus(puzzleReference.getReference()), 1))
                }
            }
        }

        override fun onConversionDataFail(error: String?) {
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>) {
            data.map { (key, value) ->
            }
        }

        override fun onAttributionFailure(error: String?) {
        }
    }
}
