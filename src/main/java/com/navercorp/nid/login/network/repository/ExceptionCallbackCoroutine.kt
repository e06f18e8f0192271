/*
 * Passes a failure to the listener held by the request callback, after logging it; a null callback
 * makes this do nothing.
 */
package com.navercorp.nid.login.network.repository

import callback.NidRequestCallback
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverNidConnection

suspend fun exceptionCallback(callback: NidRequestCallback?, e: Throwable) {
    if (callback != null) {
        // The cast throws ClassCastException for any other NidRequestCallback type.
        val nidApiCallback = callback as NaverNidConnection.NidCallbackHolder
        NidLog.d("NidApiCallback", "called onExceptionOccurred()")
        NidLog.e("NidApiCallback", "onExceptionOccurred() | e : ${e.message}")
        // Throwables that are not Exceptions, such as Errors, are logged but never reach the
        // listener.
        if (e is Exception) {
            nidApiCallback.listener.onExceptionOccured(e)
        }
    }
}
