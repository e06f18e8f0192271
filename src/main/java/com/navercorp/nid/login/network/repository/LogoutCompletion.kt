/*
 * Runs the post-logout processing on loginResult with both flags false and the session id, then
 * hands that same result to the optional callback with a null first argument.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

internal class LogoutCompletion(
    private val loginResult: LoginResult,
    private val context: Context,
    private val sessionId: String?,
    private val callback: NaverLoginConnectionCallBack?,
) {
    fun complete() {
        loginResult.processAfterLogout(
            context,
            false,
            false,
            sessionId,
            null,
        )

        callback?.onResult(
            null,
            sessionId,
            loginResult,
        )
    }
}
