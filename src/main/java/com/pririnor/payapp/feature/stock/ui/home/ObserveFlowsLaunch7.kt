/*
 * Starts ObserveFlowsLaunch7Block each time the fragment reaches STARTED and cancels it below
 * STARTED; invoke suspends until the lifecycle is destroyed.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ObserveFlowsLaunch7(
    private val fragment: StockHomeFragment
) {
    suspend fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveFlowsLaunch7Block(fragment).invoke()
        }
    }
}
