package com.pririnor.payapp.feature.webview.base.ui

import android.net.Uri

/**
 * A single handler that matches a URI takes it over from the WebView.
 */
interface SchemeHandler {
  /**
   * 이 핸들러가 URI를 처리할 수 있는지 여부를 반환합니다.
   */
  fun canHandle(uri: Uri): Boolean

  /**
   * URI를 처리하고, 처리된 경우 true를 반환합니다.
   */
  fun handle(uri: Uri, schemeInterface: SchemeInterface): Boolean
}
