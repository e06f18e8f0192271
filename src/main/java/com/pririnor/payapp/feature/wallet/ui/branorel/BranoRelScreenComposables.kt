package com.pririnor.payapp.feature.wallet.ui.branorel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import ea.n0_2
import loading.PointMoneyLoading

object BranoRelScreenComposables {
  /**
   * Both lambda arguments are ignored; this always shows the loading view.
   */
  val BranoRelScreenLambda:
    @Composable
    (
    AnimatedContentScope,
    n0_2
  ) -> Unit =
    { _, _ ->
      PointMoneyLoading()
    }
}
