/*
 * After a short delay, builds the auto-charge tooltip over the transport card and stores it in the
 * fragment's tooltip field. The message combines the full tooltip text with an emphasized part
 * drawn in its own colour, and both arrows anchor on the card's divider.
 */
package com.pririnor.welritec.payments.transport.ui

import android.text.style.ForegroundColorSpan

import com.pririnor.payapp.R
import com.pririnor.welritec.common.tooltip.WelriTecToolTipView
import com.pririnor.welritec.common.tooltip.TooltipBuilder

import kotlinx.coroutines.delay

import density.DensityUtils
import spannable.SpannableMessageBuilder

internal suspend fun TransportMainFragment.showAutoChargeToolTipDelayed() {
  // If the coroutine is cancelled during this 350 ms wait, no tooltip is built and the tooltip
  // field is left unchanged.
  delay(350)
  val view = binding!!.transportCardView.root
  val divider = binding!!.transportCardView.cardDividerView
  val context = divider.context
  // Both arrow offsets are 12 times the display density, passed through DensityUtils.roundToInt
  // and negated, so a density of 3.0 gives -36.
  tooltip = TooltipBuilder.create(
    context = context,
    message = SpannableMessageBuilder.build(
      context.getString(R.string.welritec_payments_transport_auto_charge_tooltip_text),
      context.getString(R.string.welritec_payments_transport_auto_charge_tooltip_emphasized_text),
      ForegroundColorSpan(
        context.getColor(R.color.welritec_payments_transport_auto_charge_tooltip_emphasized_color)
      ),
      0
    ),
    parent = view,
    startGuideLineXPercent = 0.84f,
    startArrowAnchor = divider,
    startArrowTranslationXDp = -DensityUtils.roundToInt(context.resources.displayMetrics.density * 12f),
    endArrowAnchor = divider,
    endArrowTranslationXDp = -DensityUtils.roundToInt(12f * context.resources.displayMetrics.density),
    style = WelriTecToolTipView.Style.SOLID
  )
}
