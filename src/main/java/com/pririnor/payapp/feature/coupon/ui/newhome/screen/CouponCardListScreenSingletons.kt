/*
 * Stores two lazy-list item bodies as object fields, so each is created once and shared; both
 * insert the same 20dp vertical gap.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CouponCardListScreenSingletons {
  val lambda1: @Composable() LazyItemScope.() -> Unit = @Composable { 
    Spacer(Modifier.height(20.dp))
  }
  /**
   * Same content as lambda1, but kept as a separate value.
   */
  val lambda2: @Composable() LazyItemScope.() -> Unit = @Composable { 
    Spacer(Modifier.height(20.dp))
  }
}
