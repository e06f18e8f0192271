/*
 * Forwards each Int it receives to the fragment's onOpacityChanged, one call per value.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val fragment: PaymentWidgetConfigFragment) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    fragment.onOpacityChanged(value)
  }
}
