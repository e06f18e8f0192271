package com.navercorp.nid.login.popup

import kotlinx.coroutines.CoroutineScope

// Background step of the first logout flow.
internal fun logoutBroadcastTask(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    handler.logout()
}
