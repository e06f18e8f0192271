/*
 * Function object that forwards the discard flag to the fragment's onDiscardWebView.
 */
package com.pririnor.payapp.feature.webview.base.ui

class HandleBackCallback(
  private val receiver: BaseWebViewFragment,
) : (Boolean) -> Unit {

  override fun invoke(discard: Boolean): Unit = receiver.onDiscardWebView(discard)
}
