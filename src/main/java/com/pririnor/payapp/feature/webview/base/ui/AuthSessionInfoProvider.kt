/*
 * Exposes session values through UserInfo, re-read on every access: name returns the AuthInfo
 * token, while phoneNumber and idNo return the authenticated session's cookie and idNo, or null
 * whenever authenticatedOrNullSafely yields null.
 */
package com.pririnor.payapp.feature.webview.base.ui

import app.profile.UserInfo
import com.pririnor.payapp.core.auth.AuthInfo
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNullSafely
import javax.inject.Inject

class AuthSessionInfoProvider @Inject internal constructor(
    private val authSession: AuthSession,
    private val browserSession: AuthInfo,
) : UserInfo {
    override val name: String?
        get() = browserSession.token

    override val phoneNumber: String?
        get() = authSession.authenticatedOrNullSafely()?.cookie

    override val idNo: String?
        get() = authSession.authenticatedOrNullSafely()?.idNo
}
