package com.navercorp.nid.login.broadcast

import androidx.annotation.Keep

/**
 * Hears the login state change that the SDK broadcasts.
 */
@Keep
interface NidStateCallback {
    fun onLoginFinished()

    fun onLogoutFinished()
}
