package app.base

import b.e.a.d.d.n.n
import d.a.f0

internal suspend fun PermissionManager.checkPermission() {
    // The request is read once before the block, so the block uses that captured value.
    val request = request

    n.o(f0.a()) {
        requestPermission(request)
    }
}
