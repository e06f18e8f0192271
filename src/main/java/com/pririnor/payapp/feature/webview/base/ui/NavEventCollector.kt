/*
 * Handles each nav event on the fragment, logs it with the initial URL, then marks it consumed.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class NavEventCollector(
  private val fragment: BaseWebViewFragment,
) : FlowCollector<FeatureNavEvent> {

  /**
   * Collection is sequential, so the next event waits until this one is handled and consumed.
   */
  private suspend fun handleNavEvent(featureNavEvent: FeatureNavEvent) {
    Logger.info("${fragment.getInitialUrl()}: featureNavigator.navEvent($featureNavEvent)")
    fragment.handleFeatureNavEvent(featureNavEvent)
    // Consumed only after handling returns; if handling throws, consumeEvent is skipped.
    fragment.featureNavigator.consumeEvent()
  }

  override suspend fun emit(value: FeatureNavEvent) = handleNavEvent(value)
}
