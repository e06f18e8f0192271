/*
 * Wraps a nav event flow so each collection sees only the events whose name the fragment accepts,
 * checked per event as it arrives.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredNavEvents(
  private val upstream: Flow<FeatureNavEvent>,
  private val fragment: BaseWebViewFragment,
) : Flow<FeatureNavEvent> {

  override suspend fun collect(collector: FlowCollector<FeatureNavEvent>) {
    upstream.collect(FilteringCollector(collector, fragment))
  }
}
