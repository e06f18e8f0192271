/*
 * Reacts to wallet-related navigation events by choosing the tab that the wallet fragment should
 * show.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class WalletTabCollector<T>(private val fragment: WalletFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = value as NavEvent
        when (event.target) {
            "Wallet" -> fragment.apply {
                // For a Wallet event, a resolved PAY tab first raises the payTabRequested flag,
                // then the tab is selected and the wallet shown.
                fragment.resolveDefaultTab(event).also { defaultTab ->
                    if (defaultTab == WalletTabDef.PAY) {
                        paymentInMemoryRepository.payTabRequested.value = true
                    }
                    walletViewModel.selectTab(defaultTab)
                }
                featureNavigator.showWallet()
            }

            "InAppBrowser" -> fragment.apply {
                // The keyPaymentMenu extra maps qr to PAY and mst to MST_PAYMENT; any other value,
                // or no value, leaves the tab unchanged.
                when (event.extras.getString("keyPaymentMenu")) {
                    "qr" -> walletViewModel.selectTab(WalletTabDef.PAY)
                    "mst" -> walletViewModel.selectTab(WalletTabDef.MST_PAYMENT)
                }

            }
        }
    }

}
