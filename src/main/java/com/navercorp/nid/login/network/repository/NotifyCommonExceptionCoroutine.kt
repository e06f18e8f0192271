/*
 * Forwards a failure to the optional common callback only when the throwable is an Exception;
 * Errors and other throwables are not reported.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal class NotifyCommonExceptionCoroutine(
    private val exception: Throwable,
    private val commonCallback: CommonConnectionCallBack?
) {
    fun notifyCallback() {
        if (exception is Exception) {
            commonCallback?.onExceptionOccured(exception)
        }
    }
}
