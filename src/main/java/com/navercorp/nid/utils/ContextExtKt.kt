/*
 * Decides whether a simple-login screen should be started from this Context. It needs at least one
 * account, the simple-login display setting turned on, and the receiver not already being a
 * NidSimpleLoginActivity.
 */
@file:JvmName("ContextExtKt")

package com.navercorp.nid.utils

import android.content.Context

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.simple.NidSimpleLoginActivity

/**
 * simplelogin을 쓰는지 체크한다.
 */

@Keep
fun Context.isStartSimpleLogin(): Boolean {
    try {
        try {
            if (NidAccountManager.getAccountCount() > 0
                    && NLoginGlobalUIManager.isShowSimpleLogin(this)
                    && !NidSimpleLoginActivity::class.java.isInstance(this)) {

                return true
            }
        } catch (e: SecurityException) {
            // A SecurityException from account access shows a toast naming the authenticator app.
            // Any other exception, including one thrown by the toast, is swallowed, and false is
            // returned.
            val string = String.format(
                    NidAppContext.getString(R.string.account_security_error),
                    NidAccountManager.getAuthenticatorAppName(this)
            )

            NidAppContext.toast(string)
        }
    } catch (ignored: Exception) {
    }

    return false
}
