/*
 * Provides three shared composable lambdas for coupon card slots: two condition texts that differ
 * only in their string and color resources, and a label row of bold text followed by a tinted
 * trailing icon. Each lambda is created once with the object and only forwards to its matching
 * @Composable function, so every read of a property returns the same instance.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coupon.ui.R
import com.pririnor.payapp.common.compose.payTextStyle12

internal object CouponCardSingletons {
    val primaryCondition: @Composable () -> Unit = {
        primaryConditionContent()
    }

    val secondaryCondition: @Composable () -> Unit = {
        secondaryConditionContent()
    }

    val labelWithIcon: @Composable () -> Unit = {
        labelWithIconContent()
    }

    @Composable
    fun primaryConditionContent() {
        // Both condition lambdas delegate to CouponUseConditionsText, passing the color as a
        // resource id rather than a resolved Color.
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

    @Composable
    fun labelWithIconContent() {
        // The Row keeps the text, a 2 dp gap and the icon on one line, with the icon centered
        // vertically within the row's height.
        Row {
            Text(
                text = stringResource(id = R.string.coupon_card_label_text),
                style = payTextStyle12(
                    color = colorResource(id = R.color.coupon_card_label_color),
                    fontWeight = FontWeight.W700,
                )
            )
            Spacer(
                modifier = Modifier.width(
                    width = 2.`dp`
                )
            )
            // The icon is tinted with the same color resource as the label text, so both change
            // together when that color changes.
            Image(
                painter = painterResource(id = R.drawable.ic_coupon_card_label_trailing),
                contentDescription = null,
                modifier = Modifier.align(
                    alignment = Alignment.CenterVertically
                ),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.coupon_card_label_color))
            )
        }
    }
}
