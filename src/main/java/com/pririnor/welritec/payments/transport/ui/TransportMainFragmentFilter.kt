/*
 * Wraps a Boolean flow so that each collection subscribes to the upstream and forwards only true
 * values through TransportMainFragmentFilterCollector.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransportMainFragmentFilter(
  private val upstream: Flow<Boolean>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TransportMainFragmentFilterCollector(collector))
  }
}
