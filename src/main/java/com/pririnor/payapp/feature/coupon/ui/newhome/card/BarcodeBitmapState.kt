/*
 * Supplies two composable lambdas that each render one single-line use-condition string through
 * CouponUseConditionsText, each with its own string and color.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import coupon.ui.R

object BarcodeBitmapState {

    /**
     * Typed to match an entry of useConditionsContents in UnselectedCouponCardContent.
     */
    val iconContent: @Composable () -> Unit = { renderIcon() }

    val textContent: @Composable () -> Unit = { renderText() }

    @Composable
    fun renderIcon() {
        CouponUseConditionsText(stringResource(R.string.placeCouponConditionPrimary), R.color.subTextColor)
    }

    @Composable
    fun renderText() {
        CouponUseConditionsText(stringResource(R.string.placeCouponConditionSecondary), R.color.secondaryConditionTextColor)
    }

}
