/*
 * Tells the listener held by the request callback that a request is starting; a null callback does
 * nothing, and any other callback type fails the cast.
 */
package com.navercorp.nid.login.network.repository

import callback.NidRequestCallback
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverNidConnection

suspend fun nonBlockingStartCallback(callback: NidRequestCallback?) {
    if (callback != null) {
        val nidApiCallback = callback as NaverNidConnection.NidCallbackHolder
        NidLog.d("NidApiCallback", "called onRequestStart()")
        nidApiCallback.listener.onRequestStart()
    }
}
