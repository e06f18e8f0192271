/*
 * Signals onRequestStart on the common connection callback, if one is given.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal fun notifyRequestStart(callback: CommonConnectionCallBack?) {
    callback?.onRequestStart()
}
