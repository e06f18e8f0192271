/*
 * Feeds the onboarding observer's flag into the collector that hides the onboarding layout.
 */
package com.pririnor.payapp.feature.stock.ui.home

internal suspend fun StockHomeFragment.collectOnBoardingVisibility() {
    onBoardingStateObserver.shouldShowOnBoarding
        .collect(OnBoardingVisibilityCollector(this))
}
