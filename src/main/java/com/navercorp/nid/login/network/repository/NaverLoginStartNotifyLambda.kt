/*
 * Tells the optional callback that a request for userId has started, passing null first.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal suspend fun naverLoginStartNotify(callback: NaverLoginConnectionCallBack?, userId: String) { 
    callback?.onRequestStart(null, userId)
}
