package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PermissionRequest.checkPermission() {
    // The request is read once before the block, so the block uses that captured value.
    val request = onGranted

    withContext(Dispatchers.Main) {
        RequestPermissionJob(this@checkPermission, request).run()
    }
}
