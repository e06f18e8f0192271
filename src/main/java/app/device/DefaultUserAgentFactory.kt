package app.device

import android.content.Context
import android.webkit.WebSettings

/**
 * The WebView's default user agent, or the HTTP agent of the VM when no WebView is available.
 */
class DefaultUserAgentFactory : UserAgentFactory {
    override fun create(context: Context): String =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
}
