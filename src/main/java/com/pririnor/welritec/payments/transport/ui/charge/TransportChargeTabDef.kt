/*
 * Defines the two charge tabs, each pairing a tag string, a title string resource and a factory
 * lambda that builds a new fragment on every call.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pririnor.payapp.R

/**
 * Reordering entries changes their ordinals and the order of values().
 */
internal enum class TransportChargeTabDef(
  val tag: String,
  @StringRes val titleRes: Int,
  val fragmentFactory: () -> Fragment
) {
  AUTO_CHARGE(
    tag = "TransportAutoChargeFragment",
    titleRes = R.string.welritec_payments_transport_auto_charge_tab_title,
    fragmentFactory = { TransportAutoChargeFragment() }
  ),
  ONE_TIME_CHARGE(
    tag = "TransportOneTimeChargeFragment",
    titleRes = R.string.welritec_payments_transport_one_time_charge_tab_title,
    fragmentFactory = { TransportOneTimeChargeFragment() }
  )
}
