/*
 * Forwards a successful passkey credential check to the view model's passkey login, tagged with a
 * "passkey" entry point and the activity's broadcast sender; unsuccessful results are dropped
 * here.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import passkey2.VerifyCredentialResult

/**
 * 패스키 로그인 처리
 */
internal class PasskeyLoginObserver(
    private val activity: DorvoTecActivity,
) : (VerifyCredentialResult) -> Unit {

    override fun invoke(result: VerifyCredentialResult) {
        if (result.isSuccessful()) {
            activity.viewModel.loginByPasskey(
                result,
                DorvoTecEntryPoint("passkey"),
                activity.broadcastSender
            )
        }
    }
}
