package com.navercorp.nid.login.popup

import android.content.Intent
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// First logout flow: waits for the background step, then announces the finished logout.
internal fun sendLogoutBroadcast(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, logoutBroadcastTask(handler))
    try {
        // Sent only after the IO logout step returns; a failed send is logged, not rethrown.
        val intent = Intent("com.nhn.android.nid.logout.finished")
        handler.sendBroadcast(intent)
    } catch (e: Exception) {
        NidLog.w("NidLogoutPopup", e)
    }
}
