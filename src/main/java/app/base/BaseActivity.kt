package app.base

import androidx.appcompat.app.AppCompatActivity
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {
    val appsFlyer: Lazy<AppsFlyerLib> = lazy(EventManager.AppsFlyerFactory.instance)

    val userRepository: Lazy<EventManager> = lazy { EventManager(applicationContext) }

    // What the launch intent carries: a push with a link, a push for the game, another push, or no push.
    sealed class LaunchResult {
        object EmptyResult : LaunchResult()
        class HardUrlPush(val url: String) : LaunchResult()
        class UrlPush(val url: String) : LaunchResult()
        object NoneResult : LaunchResult()
        object DisabledResult : LaunchResult()
    }

    /**
     * Asks ip-api where this device is and reports that location. Returns its country code, or
     * null when the lookup fails.
     */
    suspend fun loadCountryCode(): String? {
        val location = try {
            createLocationManagerCoroutine().getLocation()
        } catch (e: Exception) {
            return null
        }
        withContext(Dispatchers.IO) {
            (TrackLocationTask(userRepository.value, location, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        return location.countryCode
    }
}
