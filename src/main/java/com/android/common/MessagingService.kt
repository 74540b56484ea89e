package com.android.common

import app.base.LogPushUserCoroutine
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // onNewToken returns at once; the launched log is not bound to the service lifecycle. A failed
        // log (server out of reach) is dropped rather than crashing the app.
        GlobalScope.launch {
            withContext(Dispatchers.IO) { runCatching { LogPushUserCoroutine(this@MessagingService, token)() } }
        }
    }
}
