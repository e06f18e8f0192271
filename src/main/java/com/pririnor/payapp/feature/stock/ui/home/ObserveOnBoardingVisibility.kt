/*
 * Collects onboarding visibility only while STARTED; repeatOnLifecycle cancels collection on stop
 * and starts it again on the next start.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeFragment.observeOnBoardingVisibility() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOnBoardingVisibility()
    }
}
