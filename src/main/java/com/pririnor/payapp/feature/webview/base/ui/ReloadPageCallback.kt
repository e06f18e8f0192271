/*
 * Function object that reloads the fragment's WebView when invoked.
 */
package com.pririnor.payapp.feature.webview.base.ui

class ReloadPageCallback(
  private val receiver: BaseWebViewFragment,
) : () -> Unit {

  override fun invoke(): Unit = receiver.reloadWebView()
}
