/*
 * Builds a push log record from the service's package name, locale country, token and AppsFlyer
 * id, then passes it with a REST factory to logUserCoroutine on the IO dispatcher.
 */
package app.base

import com.android.common.MessagingService
import com.android.common.PushesRestService
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogPushUserCoroutine(private val service: MessagingService, private val token: String) {
    suspend operator fun invoke() {
        // The AppsFlyer id is read before the locale lookup suspends
        val appsFlyerUid = AppsFlyerLib.getInstance()
            .getAppsFlyerUID(service
                .applicationContext)
        val info = PushesRestService.PushLogPostData(service.packageName,
            PushesRestService.currentLocale(
                service.applicationContext).country, token,
                appsFlyerUid, "Android")
        val factory = PushesRestService.RestPushesManagerFactory("https://push-api.example/")
        // Only the logging call moves to IO; the record and factory are built on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            logUserCoroutine(factory, info)
        }
    }
}
