/*
 * Maps a boolean flow onto banner enabling.
 */
package com.pririnor.payapp.feature.webview.base.ui

import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
  private val fragment: BaseWebViewFragment,
) : FlowCollector<Boolean> {

  private suspend fun handleFlag(flag: Boolean) {
    // True enables only if the fragment has a banner; false always disables.
    fragment.bannerClient.setBannerEnabled(flag && fragment.hasBanner())
  }

  override suspend fun emit(value: Boolean) = handleFlag(value)
}
