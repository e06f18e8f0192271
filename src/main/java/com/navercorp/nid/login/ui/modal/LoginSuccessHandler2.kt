/*
 * After a successful login it closes the modal, then either opens the passkey bridge with the
 * passkeyRequested flag or reports success. In both cases it shows the login success toast.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecProcess

/**
 * 로그인 성공 처리를 담당하는 클래스.
 */
internal class LoginSuccessHandler2(
    private val modalView: DorvoTecModalView,
    private val passkeyRequested: Boolean
) : (Boolean) -> Unit {
    override fun invoke(hasPasskey: Boolean) {
        modalView.dismissAllowingStateLoss()
        if (hasPasskey) {
            modalView.getActivityViewModel().openPasskeyBridge(passkeyRequested)
        } else {
            modalView.getActivityViewModel().onSuccess()
        }
        NidAppContext.toast(
            DorvoTecProcess.getLoginSuccessMessage(modalView.getBinding().root.context),
        )
    }
}
