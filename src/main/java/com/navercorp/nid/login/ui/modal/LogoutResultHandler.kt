/*
 * After a successful logout it either closes the simple-login modal and cancels, or refreshes the
 * account list and shows the logout message; a failed logout does nothing.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R

internal class LogoutResultHandler(private val simpleView: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            if (simpleView.getActivityViewModel().isModalViewFinishWhenLogout()) {
                NidAppContext.toast(R.string.logout_message)
                simpleView.dismissAllowingStateLoss()
                simpleView.getActivityViewModel().onCancel()
            } else {
                simpleView.getViewModel().fetchSimpleLoginIdList()
                // With no accounts left, the app-level toast is used; otherwise the modal's own
                // toast is used. Both show the same logout message.
                if (NidAccountManager.getAccountList().orEmpty().isEmpty()) {
                    NidAppContext.toast(R.string.logout_message)
                } else {
                    simpleView.getToast().show(simpleView.getString(R.string.logout_message))
                }
            }
        }
    }
}
