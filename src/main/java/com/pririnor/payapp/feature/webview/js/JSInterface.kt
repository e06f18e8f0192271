/*
 * Base for objects exposed to WebView JavaScript. A subclass supplies its name, and attachTo
 * registers it under that name. runOnMainThread moves a block onto the main looper, posting it to
 * the WebView's queue when called from another thread. It then hands the block to runIfSecure,
 * which runs it only when the loaded page's host is a subdomain of an allowed host, and otherwise
 * logs a warning.
 */
package com.pririnor.payapp.feature.webview.js

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import logging.Logger

@SuppressLint("JavascriptInterface")
abstract class JSInterface {

    abstract fun interfaceName(): String

    fun attachTo(webView: WebView) {
        webView.addJavascriptInterface(this, interfaceName())
    }

    // Runs the block only when the page host is a subdomain of an allowed host
    fun runIfSecure(webView: WebView, block: (WebView) -> Unit) {
        runCatching {
            val host = Uri.parse(webView.url)?.host
                ?: throw SecurityException("Invalid url = ${webView.url}")

            val safeHost = ALLOWED_HOSTS.firstOrNull { allowed ->
                host.endsWith(".$allowed")
            } ?: throw SecurityException("Forbidden url = ${webView.url}")

            return@runCatching safeHost
        }.onSuccess {
            block(webView)
        }.onFailure {
            Logger.warn("Failed to execute in secure context. $it")
        }
    }

    fun WebView.runOnMainThread(block: (WebView) -> Unit) {
        // The current thread is the main thread exactly when its looper is the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runIfSecure(this, block)
        } else {
            post {
                runIfSecure(this, block)
            }
        }
    }

    companion object {
        private val ALLOWED_HOSTS = listOf("naver.com")
    }
}
