/*
 * Declares the suspending network calls of a login session: a login request, an ID status lookup,
 * a raw-body post, and sign-up, ID recovery, password recovery and identity checks that take form
 * parameters and return parsed models.
 */
package login.session

import app.nid.AuthResult
import app.nid.NidConfidentIdList
import app.nid.NidDeleteToken
import app.nid.NidIdStatusData
import app.nid.NidLogoutResult
import okhttp3.RequestBody

interface LoginApi {

    /**
     * The only call whose result is nullable, so callers must handle an absent value.
     */
    suspend fun requestLogin(parameters: Map<String, String>): NidDeleteToken?

    suspend fun fetchIdStatus(idList: String): NidConfidentIdList

    suspend fun postRequest(requestBody: RequestBody): NidIdStatusData

    suspend fun requestSignUp(entryPoint: String?, parameters: Map<String, String>): AuthResult

    suspend fun findId(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult

    suspend fun findPassword(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult

    suspend fun verifyIdentity(parameters: Map<String, String>): NidLogoutResult

}
