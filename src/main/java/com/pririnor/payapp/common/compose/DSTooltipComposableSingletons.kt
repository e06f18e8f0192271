/*
 * Holds six tooltip content lambdas as single shared instances, so callers reuse them instead of
 * building new ones; each shows the same Korean notice that a shortfall is recharged
 * automatically.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DSTooltipComposableSingletons {
    val tooltipSample1: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }

    val tooltipSample2: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }

    val tooltipSample3: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }

    val tooltipSample4: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }

    val tooltipSample5: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }

    val tooltipSample6: @Composable () -> Unit = {
        Text("부족한 금액은 자동충전됩니다")
    }
}
