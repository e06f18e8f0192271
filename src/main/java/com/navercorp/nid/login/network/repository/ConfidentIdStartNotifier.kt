/*
 * Signals onRequestStart2 to the confidential-id callback, if one is given.
 */
package com.navercorp.nid.login.network.repository

import nid.callback2.NidCheckConfidentIdCallback

internal fun notifyConfidentIdStart(callback: NidCheckConfidentIdCallback?) {
    callback?.onRequestStart2()
}
