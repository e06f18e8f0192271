/*
 * Holds one login result: a result type, optional server text and page values, and timestamps.
 * Success, internal-error and failure flags are derived from the result type, which defaults to
 * UNKNOWN_FAIL when none is given.
 */
package app.nid

import com.navercorp.nid.login.api.model.LoginResult

data class DorvoTecInfo(
    val issueDateType: String,
    val code: LoginResult.LoginResultType = LoginResult.LoginResultType.UNKNOWN_FAIL,
    val text: String?,
    val title: String?,
    val inAppView: String?,
    val redirectUrl: String?,
    val serverTimestamp: String,
    val deviceTimestamp: String,
) {

    val isLoginSuccess: Boolean
        get() = code.isLoginSuccess

    val isInternalError: Boolean
        get() = code.isInternalErrorOccured

    /**
     * Failure is whatever remains, so this is true only when the result type is neither a success
     * nor an internal error.
     */
    val isLoginFailure: Boolean
        get() = !code.isLoginSuccess && !code.isInternalErrorOccured

    /** The simple-login modal's names: the page to show, the result type and the server's text. */
    val webViewUrl: String?
        get() = inAppView
    val loginResult: LoginResult.LoginResultType
        get() = code
    val errorMessage: String?
        get() = text
}

