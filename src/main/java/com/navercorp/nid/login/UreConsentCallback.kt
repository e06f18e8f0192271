/*
 * Continues the trusted-environment check after PrivacyConsentDialog closes, reusing
 * DorvoTecManager's scope, request sender and consent use case with the values
 * isTrustedEnvironment collected.
 */
package com.navercorp.nid.login

import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ure.domain.vo.toNidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import privacy.consent.ui.PrivacyConsentDialog
import kotlinx.coroutines.launch

internal class UreConsentCallback(
    private val effectiveId: String,
    private val idNo: String,
    private val activity: FragmentActivity,
    private val sessionKey: String,
    private val level: String,
    private val svc: String,
    private val callback: TrustedEnvironmentCallback,
    private val callbackFunc: String,
) : PrivacyConsentDialog.ConsentCallback {
    /**
     * Declining only skips storing consent; the request is still sent, and the next check with
     * phone permission granted shows the dialog again.
     */
    override fun onConsent(isAgree: Boolean) {
        if (isAgree) {
            DorvoTecManager.setUreConsentStatus.setUreConsent(effectiveId, idNo, true)
        }

        // Runs in DorvoTecManager's main scope, so a failing request ends in its exception handler
        // without calling callback.
        DorvoTecManager.scope.launch {
            val response = DorvoTecManager.validateUserEnvironment.sendRequest(DeviceUtil.getUniqueDeviceId(activity), effectiveId, sessionKey, level, svc)
            callback.call(callbackFunc, response.toNidTrustedEnvironmentResponse())
        }
    }
}
