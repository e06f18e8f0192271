/*
 * Implements LoginSessionApi by splitting the work between two sources: session fetches go to the
 * SessionApi remote, while the key lookup and the ID checks and writes go to the ConsentSource
 * local store.
 */
package auth.repository

import auth.session.LoginSessionApi
import consent.ConsentSource
import okhttp3.RequestBody
import app.session3.SessionApi

class AuthRepositoryImpl(
    private val local: ConsentSource,
    private val remote: SessionApi,
) : LoginSessionApi {

    /**
     * Passes every argument to getSessionInfo in the same order and returns its result unchanged.
     */
    override suspend fun fetchSession(
        cookie: String,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody,
    ) = remote.getSessionInfo(
        cookie,
        userAgent,
        sessionKey,
        level,
        svc,
        requestBody
    )

    /**
     * The key comes from local.getPhoneNumber(), and no remote call is made.
     */
    override fun getSessionKey(): String {
        return local.getPhoneNumber()
    }

    override fun isIdValid(id: String): Boolean {
        return local.isRestoredBst(id)
    }

    override fun saveIdNumber(id: String, idNo: String, value: String) {
        return local.setConsent(id, idNo, value)
    }

    override fun hasIdNumber(id: String, idNo: String): Boolean {
        return local.isConsentAgreed(id, idNo)
    }
}
