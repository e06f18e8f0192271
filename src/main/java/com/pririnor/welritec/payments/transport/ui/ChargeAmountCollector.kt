/*
 * Writes the formatted charge amount from each emitted pair's second element into the fragment's
 * amount text, but only while the pager shows the charge-history tab.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.history.TransportHistoryTabDef

import kotlinx.coroutines.flow.FlowCollector

import amountformat.AmountFormatter
import history.TransportHistoryAmount

class ChargeAmountCollector(
  private val fragment: TransportMainFragment
) : FlowCollector<Pair<*, TransportHistoryAmount>> {
  override suspend fun emit(value: Pair<*, TransportHistoryAmount>) {
    // Values arriving while another tab is selected are dropped, not kept for later.
    if (fragment.binding!!.content.pager.currentItem == TransportHistoryTabDef.CHARGE_HISTORY.ordinal) {
      fragment.binding!!.content.amountText.text = AmountFormatter.format(value.second.charge, "")
    }
  }
}
