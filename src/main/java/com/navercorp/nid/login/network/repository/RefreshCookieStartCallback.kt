/*
 * Tells the optional callback that a request is starting; a null callback makes this a no-op.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal suspend fun refreshCookieStartCallback(dorvoTecRequestCallback: CommonConnectionCallBack?) {
    dorvoTecRequestCallback?.onRequestStart()
}
