package com.navercorp.nid.login.popup

import kotlinx.coroutines.CoroutineScope

// Background step of the third logout flow.
internal fun clearCookies(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    handler.logoutServer()
}
