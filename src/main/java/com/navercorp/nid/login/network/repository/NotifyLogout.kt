/*
 * Runs the post-logout step on the LoginResult, then passes that same result to the callback, if
 * one is given, under the same id.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

internal suspend fun notifyLogout(result: LoginResult, context: Context, testMode: Boolean, id: String, callback: NaverLoginConnectionCallBack?) {
    result.processAfterLogout(context, true, testMode, id, null)
    callback?.onResult(null, id, result)
}
