/*
 * Defines the two switch sizes used by the payment widgets. Each constant bundles a thumb
 * drawable, a track selector drawable and a minimum-width dimension, so a caller picks one value
 * and applies all three resources together.
 */
package com.pririnor.welritec.payments.core.widget

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.pririnor.payapp.R

enum class PaySwitchType(
    @DrawableRes val thumbRes: Int,
    @DrawableRes val trackRes: Int,
    @DimenRes val switchMinWidthRes: Int
) {
    SMALL(
        R.drawable.welritec_payments_common_small_switch_white_thumb,
        R.drawable.welritec_payments_common_small_switch_track_selector,
        R.dimen.common_small_switch_min_width
    ),
    LARGE(
        R.drawable.welritec_payments_common_large_switch_white_thumb,
        R.drawable.welritec_payments_common_large_switch_track_selector,
        R.dimen.common_large_switch_min_width
    );
}
