/*
 * Abstracts a web view so callers can load pages, run JavaScript, go back and expose objects to
 * page scripts.
 */
package app.bridge

import org.json.JSONObject

interface WebViewBridge {
    val url: String
    val isLoading: Boolean

    fun addJavascriptInterface(jsInf: Any, name: String)
    fun canGoBack(): Boolean
    fun goBack()
    fun loadUrl(url: String)
    fun evaluateJavascript(script: String)
    fun logWarning(message: String) {
        // 메시지를 JS 문자열 리터럴로 이스케이프
        evaluateJavascript("console.warn(${JSONObject.quote(message)})")
    }
    /**
     * Same as logWarning but writes the message at console.error level.
     */
    fun logError(message: String) {
        evaluateJavascript("console.error(${JSONObject.quote(message)})")
    }
}
