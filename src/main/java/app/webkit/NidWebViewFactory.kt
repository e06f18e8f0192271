/*
 * Creates WebViewDelegate instances from a normalized context. A WebViewCreator supplied through
 * inject is used when one is set, and a SystemWebView is built otherwise. inject affects only
 * later calls.
 */
package app.webkit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.navercorp.nid.log.NidLog
import webengine.WebViewDelegate
import webengine.SystemWebView

object NidWebViewFactory {

    private const val TAG = "NidWebViewFactory"

    /**
     * WebView SDK 내부 구성 모듈
     *
     */
    private var creator: WebViewCreator? = null
    private val defaultCreator: WebViewCreator = object : WebViewCreator {
        override fun create(context: Context): WebViewDelegate = SystemWebView(context)
    }

    /**
     * NidWebView 개체 생성
     *
     * @param context Context
     * @return NidWebView
     */
    fun createWebView(context: Context): WebViewDelegate =
        context.let {
            // Activities and non-wrapper Contexts are used as they are, and any other
            // ContextWrapper is unwrapped one level. For example, a wrapper around an Activity
            // yields that Activity.
            if (it is Activity || it !is ContextWrapper) {
                it
            } else {
                it.baseContext
            }
        }.let { validContext ->
            creator?.let {
                NidLog.d(TAG, "create xwhale webview")
                it.create(validContext)
            } ?: run {
                defaultCreator.create(validContext)
            }
        }

    fun inject(creator: WebViewCreator) {
        NidLog.d(TAG, "called inject(creator)")
        this.creator = creator
    }
}
