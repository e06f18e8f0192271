package com.navercorp.nid.login.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Third logout flow: waits for the background step, then finishes the logout.
internal fun clearServerCookie(handler: LogoutHandler): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, clearCookies(handler))
    handler.onLogoutFinished()
}
