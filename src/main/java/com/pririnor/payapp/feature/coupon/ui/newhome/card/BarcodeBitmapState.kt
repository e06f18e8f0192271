package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import coupon.ui.AppResources.AppStringIds
import coupon.ui.AppResources.AppStringResources

object BarcodeBitmapState {

    /**
     * Created once with the object, so every caller gets the same lambda instance.
     */
    val iconContent: @Composable () -> Unit = { renderIcon() }

    val textContent: @Composable () -> Unit = { renderText() }

    @Composable
    fun renderIcon() {
        // Both rows render as single ellipsized lines.
        CouponUseConditionsText(stringResource(AppStringIds.placeCouponConditionPrimary), AppStringResources.subTextColor)
    }

    @Composable
    fun renderText() {
        CouponUseConditionsText(stringResource(AppStringIds.placeCouponConditionSecondary), AppStringResources.secondaryConditionTextColor)
    }

}
