package app.base

import com.android.common.PushesRestService
import retrofit2.Response

suspend fun logUserCoroutine(factory: PushesRestService.RestPushesManagerFactory, logData: PushesRestService.PushLogPostData): Response<PushesRestService.PushResult> {
    val manager = factory.createPushesManager()
    val call = manager.logUser(logData)
    // The call is enqueued, and the caller stays suspended until its callback resumes it.
    return PushesRestService.await(call)
}
