/*
 * Renders the calculator's two network-failure states full screen. The loading variant is shown
 * while a retry is in flight. The error variant has a retry button that calls retryLoad. Both
 * center the shared error component vertically inside a filling Row and use the same
 * unstable-network animation.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.ErrorScreenWithLoading
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorRoute

/**
 * This is the screen for the NetworkErrorLoading route, which the error screen's retry passes to
 * retryLoad. It offers no retry control of its own.
 */
@Composable
fun CurrencyCalculatorNetworkErrorLoadingScreen() {
    Row(modifier = Modifier.fillMaxSize()) {
        ErrorScreenWithLoading(
            Modifier.align(Alignment.CenterVertically),
            R.raw.lottie_illus_network_unstable,
            R.string.loadingErrorTitle,
            R.string.loadingErrorDescription
        )
    }
}

@Composable
fun CurrencyCalculatorNetworkErrorScreen(
    actions: CurrencyCalculatorActions,
    country: CurrencyCalculatorRoute.NetworkError?
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // The trailing lambda is the handler for the button labeled by retryButtonText.
        ErrorScreen(
            Modifier.align(Alignment.CenterVertically),
            R.raw.lottie_illus_network_unstable,
            R.string.networkErrorTitle,
            R.string.networkErrorDescription,
            R.string.retryButtonText
        ) {
            // A null country makes the retry tap do nothing. Otherwise the load is retried for
            // that country's code, showing the loading route meanwhile.
            country?.let { actions.retryLoad(it.lastCountryCode, CurrencyCalculatorRoute.NetworkErrorLoading) }
        }
    }
}
