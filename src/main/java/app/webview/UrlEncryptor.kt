package app.webview

import app.bridge.UrlRewriter
import encrypt.UrlEncryptUtil

class UrlEncryptor : UrlRewriter {
    /**
     * Every URL goes through UrlEncryptUtil; none pass through unchanged.
     */
    override fun modifyUrl(url: String): String {
        return UrlEncryptUtil.getEncryptUrl(url)
    }
}
