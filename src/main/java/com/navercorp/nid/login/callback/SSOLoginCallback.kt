package com.navercorp.nid.login.callback

import androidx.annotation.Keep
import com.navercorp.nid.login.api.model.LoginResult

/**
 * Hears a single sign-on attempt start and end. The result is null when the attempt failed
 * before any request was answered.
 */
@Keep
interface SSOLoginCallback {
    fun onSSOLoginStarted()

    fun onSSOLoginFinished(success: Boolean, loginRes: LoginResult?)
}
