package app.browser.auth

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import webbrowser.oauth.WebBrowserOAuthApi
import nid.webbrowser.NidWebBrowserMapper

/**
 * Nothing is caught here, so any exception from the token exchange or from mapping reaches the
 * caller.
 */
class LoginWithTokenUseCase(
    private val nidWebBrowserRepository: WebBrowserOAuthApi,
) {
    suspend fun fetchLoginResult(loginToken: String): LoginResult? {
        val response = nidWebBrowserRepository.exchangeLoginToken(loginToken)
        return NidWebBrowserMapper.toLoginResult2(response)
    }

    /**
     * Logs in with the token: the login result is kept as the current login (with the issued token) and
     * recorded as the SDK's token login ending (and
     * the login-finished broadcast sent); true when it logged in. No result counts as a failure.
     */
    suspend operator fun invoke(loginToken: String): Boolean {
        val result = fetchLoginResult(loginToken) ?: return false
        result.processAfterLogin(NidAppContext.ctx, true, false, null, LoginType.GET_TOKEN)
        DorvoTecProcess.finish(NidAppContext.ctx, LoginType.GET_TOKEN, null, result)
        return result.isLoginSuccess
    }
}
