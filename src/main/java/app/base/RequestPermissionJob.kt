/*
 * Wraps a permission request and an optional action so that run() executes the request coroutine
 * on the IO dispatcher and suspends until it finishes.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPermissionJob(private val request: PermissionRequest, private val action: (() -> Unit)?) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            (RequestPermissionCoroutine(request, action, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
