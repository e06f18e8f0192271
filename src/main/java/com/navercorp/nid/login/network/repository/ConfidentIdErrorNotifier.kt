/*
 * Forwards the given throwable to onExceptionOccurred2; does nothing when the callback is null.
 */
package com.navercorp.nid.login.network.repository

import nid.callback2.NidCheckConfidentIdCallback

internal fun notifyConfidentIdError(
    callback: NidCheckConfidentIdCallback?,
    e: Throwable
) {
    callback?.onExceptionOccurred2(e)
}
