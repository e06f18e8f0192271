package com.navercorp.nid.login.popup

import kotlinx.coroutines.CoroutineScope

// Background step of the second logout flow.
internal fun logoutNotifierTask(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    handler.notifyIfNeed()
}
