/*
 * Stores a consent flag for an id and idNo pair as the text true or false through the session
 * repository. The logs record only whether each identifier is empty, never its contents.
 */
package app.nid.consent

import auth.session.LoginSessionApi
import com.navercorp.nid.log.NidLog

class SetUreConsentStatusUseCase(private val repository: LoginSessionApi) {
    fun setUreConsent(id:String, idNo:String, value: Boolean) {
        NidLog.d(TAG, "called invoke(id, idNo, value)")

        NidLog.d(TAG, "invoke(id, idNo, value) | id isNotEmpty : ${id.isNotEmpty()}")
        NidLog.d(TAG, "invoke(id, idNo, value) | idNo isNotEmpty : ${idNo.isNotEmpty()}")
        NidLog.d(TAG, "invoke(id, idNo, value) | value : $value")

        repository.saveIdNumber(id=id, idNo=idNo, "${if(value) "true" else "false"}")

    }
    companion object {
        const val TAG = "SetUreConsentStatus"
    }
}
