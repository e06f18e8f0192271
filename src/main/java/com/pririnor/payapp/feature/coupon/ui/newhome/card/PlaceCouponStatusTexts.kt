package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resource.R

/**
 * The single status line of a used place coupon.
 */
@Composable
fun CouponUsageRecordText() {
    CouponUseConditionsText(stringResource(R.string.coupon_card_used), R.color.coupon_card_sub_text)
}

/**
 * The single status line of an expired place coupon.
 */
@Composable
fun ElapsedDayText() {
    CouponUseConditionsText(stringResource(R.string.coupon_card_expired), R.color.coupon_card_sub_text)
}
