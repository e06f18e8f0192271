/*
 * Lets JavaScript in a WebView read, write and delete stored strings. Each @JavascriptInterface
 * method passes the page's transaction id and arguments to an AppStorageViewModel. When the
 * ViewModel answers through AppStorageCallback, the bridge runs the matching on...Complete
 * function on window.techfinAppStorageCallback. The ViewModel is taken from the Activity's
 * ViewModelStore when the bridge is built, so bridges for the same delegator share one.
 */
package com.naver.android.techfinlib.appstorage

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.naver.android.techfinlib.scrap.FinScrapContext
import app.bridge.WebViewBridge

class AppStorageJsBridge(val activity :Activity, val webViewDelegator: WebViewBridge) {

    companion object {
        const val INTERFACE_NAME = "techfinAppStorage"
        /**
         * Global page object that receives every result; callbackScript prefixes it with window.
         */
        const val CALLBACK_INTERFACE_NAME = "techfinAppStorageCallback"
    }

    /**
     * This runs during construction, so an Activity that is not a ViewModelStoreOwner makes the
     * bridge constructor throw IllegalArgumentException.
     */
    private val viewModel: AppStorageViewModel = run {
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")
        // One ViewModel per WebView, keyed by the delegator's hash code
        val viewModelKey = "WebViewModel#WV:${webViewDelegator.hashCode()}#VM:${AppStorageViewModel::class.java.canonicalName}"
        // get returns the ViewModel already stored under this key if one exists, so a new bridge
        // calls attachWebViewDelegator again on that existing instance.
        ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(viewModelKey, AppStorageViewModel::class.java)
            .also { it.attachWebViewDelegator(activity, webViewDelegator) }
    }

    private val callbackScript = "window.$CALLBACK_INTERFACE_NAME"


    @JavascriptInterface
    fun get(transactionId: String, bucket: String, key: String) {
        // Each reported field is escaped before it goes between single quotes, so a value it's is
        // sent as 'it\'s'. Backslashes are doubled first so that the backslashes added for quotes
        // are not doubled again.
        viewModel.get(transactionId, bucket, key, object : AppStorageCallback {
            override fun onResult(tid: String, code: String, errorMsg: String, value: String){
                webViewDelegator.evaluateJavascript(
                    "$callbackScript.onGetComplete('${tid.escapeJs()}','${code.escapeJs()}','${errorMsg.escapeJs()}','${value.escapeJs()}')")
            }
        })
    }

    @JavascriptInterface
    fun put(transactionId: String, bucket: String, key: String, value: String) {
        viewModel.put(transactionId, bucket, key, value, object : AppStorageCallback {
            override fun onResult(tid: String, code: String, errorMsg: String, value: String){
                // Unlike the other three callbacks, onPutComplete gets no value argument.
                webViewDelegator.evaluateJavascript(
                    "$callbackScript.onPutComplete('${tid.escapeJs()}','${code.escapeJs()}','${errorMsg.escapeJs()}')")
            }
        })
    }

    @JavascriptInterface
    fun delete(transactionId: String, bucket: String, key: String) {
        viewModel.delete(transactionId, bucket, key, object : AppStorageCallback {
            override fun onResult(tid: String, code: String, errorMsg: String, value: String){
                webViewDelegator.evaluateJavascript(
                    "$callbackScript.onDeleteComplete('${tid.escapeJs()}','${code.escapeJs()}','${errorMsg.escapeJs()}','${value.escapeJs()}')")
            }
        })
    }

    @JavascriptInterface
    fun deleteBucket(transactionId: String, bucket: String) {
        viewModel.deleteBucket(transactionId, bucket, object : AppStorageCallback {
            override fun onResult(tid: String, code: String, errorMsg: String, value: String){
                webViewDelegator.evaluateJavascript(
                    "$callbackScript.onDeleteBucketComplete('${tid.escapeJs()}','${code.escapeJs()}','${errorMsg.escapeJs()}','${value.escapeJs()}')")
            }
        })
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private fun String.escapeJs(): String = this
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")

}
