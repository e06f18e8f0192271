package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the nav events this fragment should handle.
class FilteringCollector(
  private val downstream: FlowCollector<FeatureNavEvent>,
  private val fragment: BaseWebViewFragment,
) : FlowCollector<FeatureNavEvent> {

  /**
   * Events whose name fails shouldHandleEvent are dropped, not buffered or retried.
   */
  override suspend fun emit(value: FeatureNavEvent) {
    if (fragment.shouldHandleEvent(value.name)) {
      downstream.emit(value)
    }
  }
}
