/*
 * Registers a navigation destination that ignores its animation scope and back-stack entry and
 * always shows BranoRelLoading.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import branorel.BranoRelLoading

object BranoRelScreenComposables {
  val BranoRelScreenLambda:
    @Composable
    (
    AnimatedContentScope,
    NavBackStackEntry
  ) -> Unit =
    { _, _ ->
      BranoRelLoading()
    }
}
