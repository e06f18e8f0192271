package com.pririnor.payapp.feature.stock.ui.home

import analytics.AnalyticsHolder
import databinding.StockHomeBinding
import logging.Logger

class OnboardingPageListener(
    private val fragment: StockHomeFragment,
    private val binding: StockHomeBinding,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> {
                val fullClickCode = "Mpayapp.stock/stockhome.onboarding1"
                Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
                AnalyticsHolder.nClickLogger?.send(fullClickCode)
                fragment.bottomSheetStateObserver.setState(3)
            }

            1 -> {
                val fullClickCode = "Mpayapp.stock/stockhome.onboarding2"
                Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
                AnalyticsHolder.nClickLogger?.send(fullClickCode)
                // Tab index comes from MY's ordinal, so tab order must follow the StockHomeTabDef
                // declaration order.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(StockHomeTabDef.MY.ordinal), true)
                fragment.hideOnboarding(true)
            }
        }
    }

}
