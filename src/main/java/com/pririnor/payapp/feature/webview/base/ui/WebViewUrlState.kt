/*
 * Keeps the latest WebView URL in currentUrl and emits it on a shared flow built by
 * createDropOldestFlow.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.core.support.createDropOldestFlow

import kotlinx.coroutines.flow.asSharedFlow

import logging.Logger

class WebViewUrlState {

  private val mutableUrlFlow = createDropOldestFlow<String>()
  val urlState = mutableUrlFlow.asSharedFlow()

  var currentUrl = ""

  /**
   * currentUrl is set before the emit, so a collector reading it sees the new value.
   */
  suspend fun publishUrl(currentUrl: String){
    Logger.debug("WebViewUrlLoadState - setCurrentUrl($currentUrl)")
    this.currentUrl = currentUrl
    mutableUrlFlow.emit(currentUrl)
  }
}
