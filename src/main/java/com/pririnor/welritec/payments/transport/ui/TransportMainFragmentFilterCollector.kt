package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class TransportMainFragmentFilterCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value as Boolean) {
      collector.emit(value)
    }
  }
}
