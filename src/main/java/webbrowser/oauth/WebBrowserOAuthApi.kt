/*
 * Exchanges a login token for an OAuth response, which may be null.
 */
package webbrowser.oauth

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse

interface WebBrowserOAuthApi {
    suspend fun exchangeLoginToken(loginToken: String): NidWebBrowserOAuthResponse?
}
