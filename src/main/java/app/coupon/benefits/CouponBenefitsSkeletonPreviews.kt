/*
 * Provides a reusable lazy-list item lambda that draws one rounded skeleton card. The index is
 * ignored, so every placeholder slot looks identical.
 */
package app.coupon.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic

internal object CouponBenefitsSkeletonPreviews {
    val skeletonLambda: @Composable LazyItemScope.(index: Int) -> Unit = { _ ->
        RoundedCornerSkeletonBasic(
            width = 120.dp,
            height = 160.dp,
            radius = 4.dp,
        )
    }
}
