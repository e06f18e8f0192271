/*
 * On a true result it closes the simple-login modal, reports success to the activity view model
 * and shows the login success toast; false does nothing.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecProcess

internal class SimpleLoginSuccessHandler(private val simpleView: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            simpleView.dismissAllowingStateLoss()
            simpleView.getActivityViewModel().onSuccess()
            val context = simpleView.getBinding().root.context
            NidAppContext.toast(DorvoTecProcess.getLoginSuccessMessage(context))
        }
    }
}
