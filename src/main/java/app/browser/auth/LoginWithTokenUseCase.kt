package app.browser.auth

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
}
