package app.webview

import android.content.Context
import app.bridge.UserInfo
import app.http3.NnbCookieStore

class NnbDelegatorImpl(appContext: Context) : UserInfo {
    var nnbStore = NnbCookieStore(appContext)

    /**
     * Returns null when no NNB cookie is stored; otherwise the value prefixed as "NNB=value".
     */
    override fun getDisplayName(): String? {
        return nnbStore.getNnbCookie()?.let { "NNB=$it" }
    }

    override fun getAvatarUrl(): String? {
        return nnbStore.getNnbCookie()
    }
}
