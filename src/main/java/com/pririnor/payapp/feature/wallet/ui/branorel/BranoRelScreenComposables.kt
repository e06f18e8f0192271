package com.pririnor.payapp.feature.wallet.ui.branorel

import androidx.compose.animation.g_2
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
    g_2,
    n0_2
  ) -> Unit =
    { _, _ ->
      PointMoneyLoading()
    }
}
