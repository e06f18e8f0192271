package app.webview

import app.bridge.UrlRewriter
import hmac.HMACEncryptor

class UrlEncryptor : UrlRewriter {
    /**
     * Every URL goes through HMACEncryptor; none pass through unchanged.
     */
    override fun modifyUrl(url: String): String {
        return HMACEncryptor.getEncryptUrl(url)
    }
}
