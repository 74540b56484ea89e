package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PermissionRequest.checkPermission() {
    // The pending action is read once before the block, so the block uses that captured value.
    val action = onGranted

    withContext(Dispatchers.Main) {
        RequestPermissionJob(this@checkPermission, action).run()
    }
}
