/*
 * Forwards a successful passkey verification to the view model as a login, tagged with a passkey
 * entry point and the activity's request reason; failed results are ignored.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import passkey2.VerifyCredentialResult

class PasskeyLoginLambda(
    private val activity: NidSimpleIdAddActivity,
) : (VerifyCredentialResult) -> Unit {
    override fun invoke(verifyCredentialResult: VerifyCredentialResult) {
        if (verifyCredentialResult.isSuccessful()) {
            activity.viewModelOf().loginByPasskey(
                verifyCredentialResult,
                DorvoTecEntryPoint("passkey"),
                activity.loginRequestReasonOf(),
            )
        }
    }
}
