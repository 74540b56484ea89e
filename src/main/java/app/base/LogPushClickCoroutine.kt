package app.base

import com.android.common.PushesRestService
import retrofit2.Response

class LogPushClickCoroutine(
    private val pushesManager: PushesRestService.RestPushesManagerFactory,
    private val pushClickData: PushesRestService.PushClickPostData
) {
    /**
     * A new manager is built on each call. The Response is returned as is, so the caller checks
     * its status.
     */
    suspend fun run(): Response<PushesRestService.PushResult> {
        return PushesRestService.await(pushesManager.createPushesManager().logPushClick(pushClickData))
    }
}
