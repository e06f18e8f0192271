/*
 * Builds the AppInfo snapshot from config versions, push info and vaccine info.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.common.appconfig.AppConfig
import com.pririnor.payapp.common.pushinfo.PushInfo
import com.pririnor.payapp.feature.webview.js.data.AppInfo

/**
 * Vaccine info is read once from the flow's current value, not observed.
 */
suspend fun BaseWebViewFragment.buildAppInfo(
  appConfig: AppConfig,
  pushInfo: PushInfo,
): AppInfo = AppInfo(
  minVersion = appConfig.minVersion,
  curVersion = "3.7.1",
  latestVersion = appConfig.latestVersion,
  push = pushInfo,
  vaccine = vaccineInfoProvider.infoFlow.value,
)
