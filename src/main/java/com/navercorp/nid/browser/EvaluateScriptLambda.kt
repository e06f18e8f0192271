/*
 * Runs a script in the web view later through post, so any thread may call it. The script's result
 * is discarded.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.webkit.NidWebView

internal class EvaluateScriptLambda(
    private val webView: NidWebView,
) : (String) -> Unit {
    override fun invoke(script: String) {
        webView.post {
            evaluateScript(webView, script)
        }
    }

    private companion object {
        fun evaluateScript(webView: NidWebView, script: String) {
            webView.evaluateJavascript(script, null)
        }
    }
}
