/*
 * Two full-screen composables for a failed currency calculator API call: one shows the error
 * illustration and texts in a loading state, the other shows them with a retry button. Both center
 * the shared error component by placing it in a full-size Row that centers horizontally and
 * aligning the child vertically. Retry passes the failed request's country code to
 * actions.retryLoad together with ApiErrorLoading as the route to show.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.layout.Arrangement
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
 * Uses the same animation, title and message resources as the retry screen, passed to the loading
 * variant of the shared component.
 */
@Composable
internal fun CurrencyCalculatorApiErrorLoadingScreen() {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        ErrorScreenWithLoading(
            modifier = Modifier.align(Alignment.CenterVertically),
            animationRes = R.raw.lottie_illus_api_error,
            titleRes = R.string.apiErrorTitle,
            descriptionRes = R.string.apiErrorMessage,
        )
    }
}

/**
 * The error may be null, and then the retry button does nothing.
 */
@Composable
internal fun CurrencyCalculatorApiErrorScreen(
    actions: CurrencyCalculatorActions,
    error: CurrencyCalculatorRoute.ApiError?,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        ErrorScreen(
            modifier = Modifier.align(Alignment.CenterVertically),
            animationRes = R.raw.lottie_illus_api_error,
            titleRes = R.string.apiErrorTitle,
            descriptionRes = R.string.apiErrorMessage,
            buttonRes = R.string.retryButton,
            onRetryButtonClick = {
                // Retries only when there is a failed request to repeat
                error?.let {
                    // The failed country is loaded again, showing the loading screen meanwhile.
                    actions.retryLoad(it.lastCountryCode, CurrencyCalculatorRoute.ApiErrorLoading)
                }
            },
        )
    }
}
