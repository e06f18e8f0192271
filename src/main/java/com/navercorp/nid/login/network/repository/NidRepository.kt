package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData

/**
 * Form of the login server's replies that the request layer reads: raw XML text kept as the
 * result's response data, or JSON parsed into the result.
 */
enum class Type { XML, JSON }

/**
 * The login SDK's request layer. The request helpers in this package extend or take its companion,
 * which keeps the reply form and the test mode and turns a failed request into the result's error.
 */
class NidRepository {
    /**
     * The key a cookie refresh sends along (the preference's key being sent now); once a refresh
     * with it logs in, the key counts as sent.
     */
    class KeySendingRequest(val key: String?) {
        fun isKeySending(): Boolean = !key.isNullOrEmpty()
    }

    companion object {
        /** Form of the replies; JSON unless set. */
        var responseType: Type = Type.JSON

        /** In test mode a login's result is not kept (see LoginResult.processAfterLogin). */
        var testMode: Boolean = false

        fun currentRequestType(): Type = responseType

        fun isTestMode(): Boolean = testMode

        /** The failure becomes the result's response data, whose state tells the kind of error. */
        fun applyLoginError(loginResult: LoginResult, e: Throwable) {
            loginResult.setResponseData(ResponseData().apply { setResultCode(e) })
        }

        fun handleLoginFailure(loginResult: LoginResult, e: Throwable) = applyLoginError(loginResult, e)

        fun handleFailure(loginResult: LoginResult, e: Throwable) = applyLoginError(loginResult, e)

        fun handleLoginError(loginResult: LoginResult, e: Throwable) = applyLoginError(loginResult, e)

        fun handleError(loginResult: LoginResult, e: Throwable) = applyLoginError(loginResult, e)

        /** A failed request whose reply is handed back raw: its response data tells the error. */
        fun applyResponseError(responseData: ResponseData, e: Throwable) = responseData.setResultCode(e)
    }
}
