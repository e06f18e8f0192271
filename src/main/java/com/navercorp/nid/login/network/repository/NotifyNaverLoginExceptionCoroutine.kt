/*
 * Forwards a failure to the optional login callback only when the throwable is an Exception;
 * Errors and other throwables are not reported.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal class NotifyNaverLoginExceptionCoroutine(
    private val exception: Throwable,
    private val callback: NaverLoginConnectionCallBack?
) {
    fun notifyCallback() {
        if (exception is Exception) {
            callback?.onExceptionOccured(exception)
        }
    }
}
