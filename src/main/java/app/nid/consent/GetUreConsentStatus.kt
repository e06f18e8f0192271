/*
 * Reports consent by asking the session repository whether the given id and idNo pair is stored.
 */
package app.nid.consent

import auth.session.LoginSessionApi

class GetUreConsentStatus(private val repository: LoginSessionApi) {
    fun isConsented(id: String, idNo: String): Boolean {
        return repository.hasIdNumber(id, idNo)
    }
}
