/*
 * Reports a push click to a REST service. The extension builds the payload from the package name,
 * the AppsFlyer UID and the platform "Android". It then runs LogPushClickCoroutine on the IO
 * dispatcher, which creates a manager and suspends until logPushClick responds.
 */
package app.base

import com.android.common.PushesRestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class LogPushClickCoroutine(
    private val pushesManagerFactory: PushesRestService.RestPushesManagerFactory,
    private val pushClickData: PushesRestService.PushClickPostData
) {
    suspend fun run(): Response<PushesRestService.PushResult> {
        return PushesRestService.await(pushesManagerFactory.createPushesManager().logPushClick(pushClickData))
    }
}

suspend fun BaseActivity.logPushClickCoroutine() {
    val data = PushesRestService.PushClickPostData(
        getPackageName(),
        this.appsFlyer.value.getAppsFlyerUID(applicationContext),
        "Android"
    )

    val factory = PushesRestService.RestPushesManagerFactory("https://pushes.example/")
    // The network call stays off the main thread. The Response it returns is thrown away.
    withContext(Dispatchers.IO) {
        LogPushClickCoroutine(factory, data).run()
    }
}
