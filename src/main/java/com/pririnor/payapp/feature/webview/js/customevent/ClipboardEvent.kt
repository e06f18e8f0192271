/*
 * Reads the device clipboard for a WebView page and returns it to JavaScript as JSON.
 * sendClipboardContent first checks the page host against the pay domain and its subdomains. It
 * then parses the request to learn whether text or a URI is wanted, reads the first item of the
 * primary clip, wraps it in ClipBoardResult and dispatches it under the clipboard handler name. A
 * page with no URL or another host, JSON that fails to parse, or an empty primary clip ends the
 * call without sending anything.
 */
package com.pririnor.payapp.feature.webview.js.customevent

import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import androidx.core.net.toUri
import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.core.extension.parseJsonElementOrNull
import com.pririnor.payapp.core.extension.stringOrNull
import app.webview.js.WebViewEventDispatcher
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.Serializable

/**
 * JavaScript → Native(Android) 클립보드 접근 이벤트 핸들러
 *
 * 허용된 도메인의 WebView에서 요청하면 클립보드의 첫 번째 항목을
 * 요청한 형식(text / uri)으로 JSON에 담아 전달합니다.
 */
class ClipboardEvent {
    /**
     * payHost is matched exactly and payHostSuffix through endsWith, so "a.wallet.example" passes
     * while "evilwallet.example" does not, because the suffix starts with a dot.
     */
    companion object {
        const val payHost = "wallet.example"
        const val payHostSuffix = ".wallet.example"
        const val clipboardHandlerName = "clipboard"
    }

    // JS로 전달할 클립보드 내용
    @kotlinx.serialization.Serializable
    data class ClipBoardResult(
        @SerialName("item")
        val item: String,
    ) : Serializable

    fun sendClipboardContent(
        jsonString: String,
        webView: WebView
    ) {
        // WebView의 현재 페이지 URL을 가져옵니다.
        val currentUrl = webView.url
        // This stays false when the WebView has no URL yet, which skips the clipboard read
        // entirely.
        var isCallPaySite = false
        if (currentUrl != null) {
            val url = currentUrl.toUri()
            // 핵심 도메인 체크 혹은 하위 도메인 체크
            isCallPaySite =
                url.host == payHost ||
                (url.host?.endsWith(payHostSuffix) == true)
        }

        // 허용된 도메인에서만 클립보드 내용을 전달합니다.
        if (isCallPaySite) {
            // JSON 파싱
            val json = jsonString.parseJsonElementOrNull()

            if (json != null) {
                var type: String? = null
                // If the "type" key is missing, type stays null, which later produces an empty
                // item but still sends a result.
                val typeElement = json.jsonObject["type"]
                if (typeElement != null) {
                    val typePrimitive = typeElement.jsonPrimitive
                    if (typePrimitive != null) {
                        type = typePrimitive.stringOrNull
                    }
                }

                val clipboardManager =
                    webView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val primaryClipData = clipboardManager.primaryClip
                if (primaryClipData != null) {
                    val clipboardItem = primaryClipData.getItemAt(0)
                    if (clipboardItem != null) {
                        // Any type other than "text" or "uri", including null, leaves item empty.
                        // For example, a request with type "html" gets back an item of "".
                        var item = ""
                        if (type == "text") {
                            item = clipboardItem.text?.toString() ?: ""
                        } else if (type == "uri") {
                            item = clipboardItem.uri?.toString() ?: ""
                        }

                        val result =
                            ClipBoardResult(
                                item = item,
                            )

                        val jsWebEventDispatcher = WebViewEventDispatcher
                        // The result is encoded with the Json instance from getJson and delivered
                        // to the page under the "clipboard" handler name.
                        jsWebEventDispatcher.dispatchEvent(
                            webView,
                            clipboardHandlerName,
                            getJson().encodeToString(ClipBoardResult.serializer(), result),
                        )
                    }
                }
            }
        }
    }
}
