/*
 * Offers two shared composable lambdas, each created once with the object, that render coupon
 * use-condition text through CouponUseConditionsText. They pass the same string and color
 * resources as the matching CouponCardSingletons functions, so both sets produce the same output.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coupon.ui.R

internal object OnSiteCouponCardSingletons {
    val primaryCondition: @Composable () -> Unit = {
        primaryConditionContent()
    }

    val secondaryCondition: @Composable () -> Unit = {
        secondaryConditionContent()
    }

    @Composable
    fun primaryConditionContent() {
        CouponUseConditionsText(
            text = stringResource(id = R.string.coupon_card_primary_text),
            textColorId = R.color.coupon_card_primary_text_color,
        )
    }

    @Composable
    fun secondaryConditionContent() {
        CouponUseConditionsText(
            text = stringResource(id = R.string.coupon_card_secondary_text),
            textColorId = R.color.coupon_card_secondary_text_color,
        )
    }
}
