/*
 * Serves the NNB cookie from NNBCookieStore: displayName prefixes it with NNB=, avatarUrl returns
 * it raw, both null when absent.
 */
package app.webview

import android.content.Context
import app.bridge.UserInfo
import app.http3.NNBCookieStore

class NnbDelegatorImpl(appContext: Context) : UserInfo {
    var nnbStore = NNBCookieStore(appContext)

    override val displayName: String? get() {
        return nnbStore.getNnbCookie()?.let { "NNB=$it" }
    }

    override val avatarUrl: String? get() {
        return nnbStore.getNnbCookie()
    }
}
