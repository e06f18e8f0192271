/*
 * Forwards every AppInfo emitted by a flow into the fragment, logging each one first; usable
 * directly as the collector passed to collect.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.feature.webview.js.data.AppInfo
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class AppInfoCollector(
  private val fragment: BaseWebViewFragment,
) : FlowCollector<AppInfo> {

  private suspend fun handleAppInfo(appInfo: AppInfo) {
    Logger.info("[Push] appInfo: $appInfo")
    fragment.setAppInfo(appInfo)
  }

  override suspend fun emit(value: AppInfo) = handleAppInfo(value)
}
