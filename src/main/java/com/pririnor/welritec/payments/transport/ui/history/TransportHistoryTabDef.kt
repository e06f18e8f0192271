/*
 * Defines the two history tabs, each pairing a tag string, a title string resource and a factory
 * lambda that builds a new fragment on every call.
 */
package com.pririnor.welritec.payments.transport.ui.history

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pririnor.payapp.R

/**
 * Reordering entries changes their ordinals and the order of values().
 */
internal enum class TransportHistoryTabDef(
  val tag: String,
  @StringRes val titleRes: Int,
  val fragmentFactory: () -> Fragment
) {
  USE_HISTORY(
    tag = "TransportUseHistoryFragment",
    titleRes = R.string.welritec_payments_transport_use_history_tab_title,
    fragmentFactory = { TransportUseHistoryFragment() }
  ),
  CHARGE_HISTORY(
    tag = "TransportChargeHistoryFragment",
    titleRes = R.string.welritec_payments_transport_charge_history_tab_title,
    fragmentFactory = { TransportChargeHistoryFragment() }
  )
}
