/*
 * Fetches the data behind a WebView blob URL and hands it to Kotlin as a data URL string. attach
 * registers this singleton as a JavaScript interface under a per-WebView name.
 * requestDownloadBlobData then injects an XHR script tagged with a sequence number and returns a
 * flow stored under that number. The page reports back through onBlobDataDownloaded, which takes
 * the entry out of the map and emits the data. seqCounter and pendingDownloads are shared by the
 * main-thread callers and the JavaScript bridge thread, and detach removes the interface under the
 * same derived name.
 */
package com.pririnor.payapp.feature.webview.base.download

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.pririnor.payapp.core.support.createDropOldestFlow
import app.di.factory.DispatcherProvider
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

@Singleton
class WebViewBlobDataController @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) {
    private var jsNamespace: String? = null

    companion object {
        /**
         * Used as a prefix joined to the WebView hash code, so hash 12345 gives
         * payBlobController_12345 and each WebView gets its own JavaScript name.
         */
        const val BLOB_NAMESPACE = "payBlobController"
    }

    fun attach(webView: WebView) {
        val uniqueInterfaceName = "${BLOB_NAMESPACE}_${webView.hashCode()}"
        jsNamespace = uniqueInterfaceName
        webView.addJavascriptInterface(this, uniqueInterfaceName)
        Logger.debug("JavaScript interface bound with namespace: $uniqueInterfaceName")
    }

    /**
     * Starts at 0 and is incremented before use, so the first request gets seq 1; being a
     * singleton field, numbers stay distinct across WebViews.
     */
    private val seqCounter = AtomicInteger(0)
    /**
     * Synchronized because entries are added from the main dispatcher while the JavaScript bridge
     * removes them from another thread.
     */
    private val pendingDownloads =
        Collections.synchronizedMap(mutableMapOf<Int, MutableSharedFlow<String>>())

    // Reads the blob via XHR and hands it back as a data URL (or an error) to the bound JS interface.
    private fun buildDownloadScript(uri: Uri, jsInfNamespace: String, seq: Int): String {
        // JSONObject.quote turns the URI into an escaped JavaScript string literal, so quote
        // characters in the URI cannot end the string early; each callback passes seq back so the
        // reply finds its own flow.
        return """
        javascript: (function() {
            var xhr = new XMLHttpRequest();
            xhr.open('GET', ${JSONObject.quote(uri.toString())}, true);
            xhr.setRequestHeader('Content-type','application/x-www-form-urlencoded; charset=UTF-8');
            xhr.responseType = 'blob';
            xhr.onload = function(e) {
                if (this.status === 200 || this.status === 0) {
                    var blobFile = this.response;
                    var reader = new FileReader();
                    reader.readAsDataURL(blobFile);
                    reader.onloadend = function() {
                        var base64data = reader.result;
                        $jsInfNamespace.onBlobDataDownloaded($seq, base64data, null);
                    }
                    reader.onerror = function() {
                        var errorMsg = 'Failed to read blob as data URL.';
                        $jsInfNamespace.onBlobDataDownloaded($seq, null, errorMsg);
                    }
                } else {
                    var errorMsg = 'XHR failed with status ' + this.status;
                    $jsInfNamespace.onBlobDataDownloaded($seq, null, errorMsg);
                }
            };

            xhr.onerror = function() {
                var errorMsg = 'XHR request failed. The blob URI might be invalid or revoked.';
                $jsInfNamespace.onBlobDataDownloaded($seq, null, errorMsg);
            };

            xhr.send();
        })();
    """.trimIndent()
    }

    suspend fun requestDownloadBlobData(webView: WebView, uri: Uri): Flow<String> =
        withContext(dispatcherProvider.mainDispatcher) {
            // A null jsNamespace means attach has not run yet, so an empty flow is returned and
            // nothing is registered.
            val namespace = jsNamespace?.let { "${BLOB_NAMESPACE}_${webView.hashCode()}" } ?: run {
                Logger.error("JavaScript interface namespace is not bound. Call bind() first.")
                return@withContext emptyFlow()
            }

            val flow = createDropOldestFlow<String>()
            // The flow is stored before the script runs, so even a very fast callback finds its
            // entry.
            val seq = seqCounter.incrementAndGet()
            pendingDownloads[seq] = flow

            runCatching {
                Logger.info("Requesting download blob data for URI: $uri, seq: $seq")
                webView.evaluateJavascript(
                    buildDownloadScript(
                        uri = uri,
                        jsInfNamespace = namespace,
                        seq = seq
                    ),
                    null
                )
                // A page that never calls back leaves the entry until the waiting collector ends.
                flow.onCompletion { pendingDownloads.remove(seq) }
            }.getOrElse {
                // The entry is removed here because no script ran and so no callback will ever
                // clear it.
                Logger.error("Failed to evaluate JS for downloading. $it")
                pendingDownloads.remove(seq)
                emptyFlow()
            }
        }

    /**
     * Rebuilds the name from the hash code; a failure is only logged and never thrown to the
     * caller.
     */
    fun detach(webView: WebView) {
        "${BLOB_NAMESPACE}_${webView.hashCode()}".let { namespace ->
            runCatching {
                webView.removeJavascriptInterface(namespace)
            }.onSuccess {
                Logger.debug("JavaScript interface unbound with namespace: $namespace")
            }.onFailure {
                Logger.warn("Failed to unbind JS Interface. ${it.message}")
            }
        }
    }

    /**
     * The callback runs on the bridge thread. remove makes a repeated callback for the same seq do
     * nothing. An error-only callback clears the entry without emitting anything, and tryEmit is
     * used because this thread cannot suspend.
     */
    @JavascriptInterface
    fun onBlobDataDownloaded(seq: Int, base64Data: String?, error: String?) {
        Logger.info("onBlobDataDownloaded seq = $seq, error = $error")
        pendingDownloads.remove(seq)?.let { flow ->
            base64Data?.let {
                flow.tryEmit(it)
            }
        }
    }
}
