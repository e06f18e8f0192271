/*
 * Passes a successful credential verification to the login view model, with the current entry
 * point and the modal's login callback. A failed result is ignored.
 */
package com.navercorp.nid.login.ui.modal

import passkey2.VerifyCredentialResult

internal class PasskeyLoginHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val result = data as VerifyCredentialResult
        if (result.isSuccessful()) {
            loginModalView.loginViewModel.loginByPasskey(
                    verifyCredentialResult = result,
                    entryPoint = loginModalView.activityViewModel.getEntryPoint(),
                    callback = loginModalView.loginCallback
            )
        }
    }
}
