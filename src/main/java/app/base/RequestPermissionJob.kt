package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPermissionJob(private val manager: PermissionRequest, private val action: (() -> Unit)?) {
    /**
     * Suspends the caller until RequestPermissionCoroutine returns on the IO dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            (RequestPermissionCoroutine(manager, action, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
