/*
 * Sends OAuth parameters through OAuthApi, saves any cookies from the reply's headers into
 * NidCookieManager, and returns the parsed body on success or null otherwise.
 */
package nid.oauth

import oauth.api.OAuthApi
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.login.cookie.NidCookieManager

class NidOAuthResponseFetcher(private val api: OAuthApi) {
    suspend fun fetchOAuthResponse(parameters: Map<String, String>): NidWebBrowserOAuthResponse? {
        return api.requestOAuth(parameters).let { response ->
            // Store the cookies from the response headers for the requested URL
            NidCookieManager.getInstance().setCookie(
                response.raw().request.url.toString(),
                NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
            )

            // Cookies were saved before this check, so they are kept even for a failed response.
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        }
    }
}
