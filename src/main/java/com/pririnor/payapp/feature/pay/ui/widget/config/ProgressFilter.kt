/*
 * Re-emits a source Int flow and drops any value outside the inclusive bounds, so 0 and 100 pass
 * while -1 and 101 do not.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressFilter(private val source: Flow<Int>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    source.collect { progress ->
      // Only values within 0..100 are passed on.
      if (0 <= progress && progress <= 100) {
        collector.emit(progress)
      }
    }
  }
}
