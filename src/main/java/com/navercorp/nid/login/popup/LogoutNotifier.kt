package com.navercorp.nid.login.popup

import android.content.Intent
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Second logout flow: waits for the background step, then announces the finished logout.
internal fun sendLogoutNotification(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, logoutNotifierTask(handler))
    try {
        // Runs only once notifyIfNeed has finished on IO; send failures are logged and swallowed.
        val intent = Intent("com.nhn.android.nid.logout.finished")
        handler.sendBroadcast(intent)
    } catch (e: Exception) {
        NidLog.w("NidLogoutPopup", e)
    }
}
