/*
 * Connects a navigation client and a WebView in both directions. Events from WebNavClient drive
 * back, forward, refresh and discard on the WebView, and each page start pushes either the initial
 * state or the WebView's current state back to the client and shows or hides the navigation bar.
 * URL loads go to the scheme handlers first, and the first handler that claims a URI decides
 * whether the WebView's own loading is overridden. The class is also the SchemeInterface that
 * handlers use to discard the WebView.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.pririnor.payapp.common.app.nav.web.NavWebView
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.nav.web.WebNavEvent
import com.pririnor.payapp.common.app.nav.web.WebNavState

/**
 * WebNavClient의 탐색 이벤트를 WebView에 전달하고, WebView의 탐색 상태를 WebNavClient에 푸시합니다.
 */
internal class WebViewNavMediator(
  private val webView: NavWebView,
  private val isHomeUrl: (url: String?) -> Boolean,
  private val webNavClient: WebNavClient,
  private val onRefresh: () -> Unit,
  private val onDiscard: (allowBubbledPresentation: Boolean) -> Unit,
  private val onShowNavigationBar: () -> Unit,
  private val onHideNavigationBar: () -> Unit,
) : BaseWebViewClient(), SchemeInterface {
  /**
   * Handlers are checked in list order, and NaverAppScheme is the only one registered.
   */
  private val handlers = listOf<SchemeHandler>(NaverAppScheme)

  init {
    webNavClient.addListener {
      handleNavEvent(it)
    }
  }

  companion object {
    private fun WebViewNavMediator.handleNavEvent(navEvent: WebNavEvent) {
      when (navEvent) {
        WebNavEvent.BACK -> {
          if (webView.canGoBack()) {
            webView.goBack()
          } else {
            // BACK with no history closes the view with bubbled presentation allowed, unlike
            // discard(), which passes false.
            onDiscard(true)
          }
        }

        WebNavEvent.FORWARD -> {
          webView.goForward()
        }

        // REFRESH delegates to onRefresh rather than reloading directly and does nothing when
        // canReload is false.
        WebNavEvent.REFRESH -> {
          if (webView.canReload()) {
            onRefresh()
          }
        }

        WebNavEvent.DISCARD -> {
          discard()
        }
      }
    }
  }

  private fun handleUri(uri: Uri): Boolean {
    val handler = handlers.firstOrNull { it.canHandle(uri) } ?: return false
    return handler.handle(uri, this)
  }

  override fun discard() {
    // The client returns to the initial state before onDiscard runs.
    webNavClient.updateState(WebNavState.InitialState)
    onDiscard(false)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)

    // Home URLs reset the state and hide the bar, and any other URL pushes state built from the
    // WebView and shows the bar.
    if (isHomeUrl(url)) {
      webNavClient.updateState(WebNavState.InitialState)
      onHideNavigationBar()
    } else {
      // 현재 탐색된 페이지의 상태를 푸시한다.
      webNavClient.updateState(WebNavState.Navigatable.from(webView))
      webNavClient.updateFromWebView(webView)
      onShowNavigationBar()
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    // Null or empty URLs return false, which leaves loading to the WebView.
    if (url.isNullOrEmpty()) {
      return false
    }
    val uri = Uri.parse(url)
    return handleUri(uri)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    val uri = request?.url
    if (uri == null || uri.toString().isEmpty()) {
      return false
    }
    return handleUri(uri)
  }
}
