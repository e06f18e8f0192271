/*
 * Implements ConsentSource by handing each call to the Nid account and permission managers or to
 * the telephony service. The phone number comes back empty when the phone-number permission is
 * missing or the line number is null. Consent values are stored under idNo plus "-consent_status",
 * so setConsent and isConsentAgreed must get the same idNo to match.
 */
package nid.consent

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.utils.AppUtil
import consent.ConsentSource

class NidConsentProvider : ConsentSource {

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getPhoneNumber(): String {
        val ctx = NidAppContext.ctx
        if (!NidPermissionManager.isGrantedPermission(ctx, NidPermissionManager.PERMISSION_PHONE_NUMBER)) return ""
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.line1Number.orEmpty()
    }

    override fun isRestoredBst(id: String): Boolean {
        // Outside the search app this always reports false without asking the account manager.
        if (!AppUtil.isNaverSearchApp()) return false
        return NidAccountManager.isRestoredBST(id)
    }

    override fun setConsent(id: String, idNo: String, value: String) {
        NidAccountManager.setAgreedUreConsent(id, "$idNo-consent_status", value)
    }

    override fun isConsentAgreed(id: String, idNo: String): Boolean {
        return NidAccountManager.isAgreedUreConsent(id, "$idNo-consent_status")
    }
}
