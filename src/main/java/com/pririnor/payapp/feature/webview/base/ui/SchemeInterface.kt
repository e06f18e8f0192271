package com.pririnor.payapp.feature.webview.base.ui

/**
 * Lets a scheme handler close the WebView hosting it.
 */
interface SchemeInterface {
  /**
   * 현재 WebView를 폐기합니다.
   */
  fun discard()
}
