/*
 * Always stops the button's loader; a false result does nothing more. On success it asks the auth
 * view model for passkey eligibility at the current entry point and picks the next step in the
 * callback.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecProcess

internal class LoginResultHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val success = data as Boolean
        loginModalView.getBinding().roundedButton.hideLoading()

        if (success) {
            loginModalView.authViewModel.getPasskeyEligibility(
                    entryPoint = loginModalView.activityViewModel.getEntryPoint()
            ) { eligible ->
                if (eligible) {
                    // If eligible while the web view is shown and logged in, the modal stays open
                    // and only marks the check. If eligible otherwise, it closes and opens the
                    // passkey bridge. If not eligible, it closes and reports success.
                    if (loginModalView.loginViewModel.isWebViewVisibleAndLoggedIn) {
                        loginModalView.authViewModel.markEligibilityChecked()
                    } else {
                        loginModalView.dismissAllowingStateLoss()
                        loginModalView.activityViewModel.openPasskeyBridge(false)
                    }
                } else {
                    loginModalView.dismissAllowingStateLoss()
                    loginModalView.activityViewModel.onSuccess()
                }
                // The success toast shows in every branch.
                NidAppContext.toast(
                        DorvoTecProcess.getLoginSuccessMessage(loginModalView.getBinding().root.context)
                )
            }
        }
    }
}
