package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.domain.vo.NidModalViewType

/**
 * What the modal-view activity hears from its login modal: cancel, an expired token (the id, the
 * message and whether only authentication was asked), success, a switch to another modal page and
 * the request to open the passkey bridge.
 */
interface NidModalViewCallback {
    fun onCancel()

    fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean)

    fun onSuccess()

    fun onTransaction(type: NidModalViewType)

    fun openPasskeyBridge(isAfterJoin: Boolean)
}
