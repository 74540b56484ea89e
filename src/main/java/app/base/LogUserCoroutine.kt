package app.base

import com.android.common.PushesRestService
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

suspend fun logUserCoroutine(factory: PushesRestService.RestPushesManagerFactory, logData: PushesRestService.PushLogPostData): Response<PushesRestService.PushResult> {
    val manager = factory.createPushesManager()
    val call = manager.logUser(logData)
    // The enqueued call's callback is given cont, so the caller stays suspended until that
    // callback resumes it.
    return suspendCancellableCoroutine { cont ->
        call.enqueue(PushesRestService.ResponseCallback(cont))
    }
}
