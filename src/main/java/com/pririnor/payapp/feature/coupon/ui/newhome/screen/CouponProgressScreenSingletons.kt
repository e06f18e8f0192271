/*
 * Supplies the single shared row body for the coupon loading list.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import androidx.compose.ui.unit.Dp

object CouponProgressScreenSingletons {
  /**
   * The item index is ignored, so every row is identical. It passes Dp.Unspecified plus fixed 70dp
   * and 12dp sizes to the skeleton.
   */
  val lambda1: @Composable() LazyItemScope.(Int) -> Unit = @Composable { it: Int ->
    RoundedCornerSkeletonBasic(Dp.Unspecified,
                               70.dp,
                               12.dp)
  }
}
