/*
 * Holds one shared composable lambda, created once with the object, that draws a single 16 dp
 * icon, so every read of `content` returns the same instance.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coupon.ui.R

internal object CommonECouponCardSingletons {
    val `content`: @Composable () -> Unit = {
        commonECouponCardContent()
    }

    @Composable
    fun commonECouponCardContent() {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_common_e_coupon_card),
            contentDescription = null,
            modifier = Modifier.size(
                size = 16.`dp`
            )
        )
    }
}
