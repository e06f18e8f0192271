package com.navercorp.nid.login.callback

import androidx.annotation.Keep

/**
 * Hears a logout request start and end.
 */
@Keep
interface LogoutEventCallback {
    fun onLogoutStart()

    fun onLogoutResult(success: Boolean)
}
