/*
 * Reacts to the selected onboarding page. For each handled position it logs and sends that page's
 * own click code. Page 0 then sets the bottom-sheet state observer to 3, and page 1 selects the MY
 * tab and hides onboarding. Any other position does nothing.
 */
package com.pririnor.payapp.feature.stock.ui.home

import app.analytics2.Analytics
import databinding.StockHomeFragmentBinding
import logging.Logger

class OnboardingPageListener(
    private val fragment: StockHomeFragment,
    private val binding: StockHomeFragmentBinding,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                val fullClickCode = "Mpayapp.stock/stockhome.onboarding1"
                Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
                Analytics.sendSimpleNClickEvent(fullClickCode)
                fragment.bottomSheetStateObserver.setState(3)
            }

            1 -> {
                val fullClickCode = "Mpayapp.stock/stockhome.onboarding2"
                Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
                Analytics.sendSimpleNClickEvent(fullClickCode)
                // The enum ordinal is used as the tab index, so the tab order must match the order
                // of StockHomeTabDef.
                binding.tabView.selectTab(binding.tabView.getTabAt(StockHomeTabDef.MY.ordinal), true)
                fragment.hideOnboarding(true)
            }
        }
    }

}
