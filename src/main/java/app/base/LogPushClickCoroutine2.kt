package app.base

import com.android.common.PushesRestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity.logPushClickCoroutine2() {
    val data = PushesRestService.PushClickPostData(
        getPackageName(),
        this.appsFlyer.value.getAppsFlyerUID(applicationContext),
        "Android"
    )

    val factory = PushesRestService.RestPushesManagerFactory("https://pushes.example/")
    // The click log runs on the IO dispatcher, and this function suspends until it returns.
    val res = withContext(Dispatchers.IO) {
        LogPushClickCoroutine(factory, data).run()
    }
}
