/*
 * Signals request start to the optional callback and does nothing when it is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal suspend fun requestStartNotify(callback: CommonConnectionCallBack?) { 
    callback?.onRequestStart()
}
