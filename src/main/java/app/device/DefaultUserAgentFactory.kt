package app.device

import android.content.Context
import android.webkit.WebSettings

/**
 * The system WebView's user agent, or the VM's http.agent when no WebView is available.
 */
class DefaultUserAgentFactory : UserAgentFactory {
    override fun create(context: Context): String =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
}
