/*
 * Tells the optional callback that the request with this id has started.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal suspend fun notifyRequestStart(callback: NaverLoginConnectionCallBack?, id: String) {
    callback?.onRequestStart(null, id)
}
