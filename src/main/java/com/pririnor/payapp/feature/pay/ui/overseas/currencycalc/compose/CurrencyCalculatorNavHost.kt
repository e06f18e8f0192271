/*
 * Draws the currency calculator's navigation graph, which maps each route to the input screen, an
 * error screen or an error-loading screen. The caller owns the controller and decides which
 * destination is shown. `navRoute` does not pick the screen; it only passes data to the two error
 * screens. The caller must therefore navigate the controller and update `navRoute` together, so
 * that the error screen on display can read its matching route object.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CalculatorUiState
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorRoute

/**
 * Every destination lambda reads `actions`, `uiContext`, `inputMode` and `navRoute` from this
 * call's parameters, so a recomposition with new values refreshes whichever screen is showing. The
 * error screens get `navRoute` through `as?`. If the controller shows "CurrencyCalculatorApiError"
 * while `navRoute` is, for example, `Success` or `NetworkError`, the API error screen receives
 * null rather than crashing. The same holds for the network error screen with any route other than
 * `NetworkError`. The two loading destinations take no data and depend only on their route tag.
 */
@Composable
internal fun CurrencyCalculatorNavHost(
    navRoute: CurrencyCalculatorRoute,
    navHostController: NavHostController,
    actions: CurrencyCalculatorActions,
    uiContext: CalculatorUiState,
    inputMode: CurrencyCalculatorInputMode,
) {
    // The host starts on Init, which draws nothing, and keeps one fixed height for every
    // destination, Init included. With every transition set to None, switching between input and
    // error screens happens in one frame. The two error routes are plain string literals, so
    // navigation must use exactly those strings.
    NavHost(
        navController = navHostController,
        startDestination = CurrencyCalculatorRoute.Init.tag,
        modifier = Modifier
            .fillMaxWidth()
            .height(571.3333f.dp),
        enterTransition = {
            EnterTransition.None
        },
        exitTransition = {
            ExitTransition.None
        },
        popExitTransition = {
            ExitTransition.None
        },
        popEnterTransition = {
            EnterTransition.None
        },
        builder = {
            composable(
                route = CurrencyCalculatorRoute.Init.tag,
                content = {},
            )
            composable(
                route = CurrencyCalculatorRoute.Success.tag,
                content = {
                    CurrencyCalculatorInputScreen(
                        actions = actions,
                        uiContext = uiContext,
                        inputMode = inputMode,
                    )
                },
            )
            composable(
                route = "CurrencyCalculatorApiError",
                content = {
                    CurrencyCalculatorApiErrorScreen(
                        actions = actions,
                        error = navRoute as? CurrencyCalculatorRoute.ApiError,
                    )
                },
            )
            composable(
                route = CurrencyCalculatorRoute.ApiErrorLoading.tag,
                content = {
                    CurrencyCalculatorApiErrorLoadingScreen()
                },
            )
            composable(
                route = "CurrencyCalculatorNetworkError",
                content = {
                    CurrencyCalculatorNetworkErrorScreen(
                        actions = actions,
                        country = navRoute as? CurrencyCalculatorRoute.NetworkError,
                    )
                },
            )
            composable(
                route = CurrencyCalculatorRoute.NetworkErrorLoading.tag,
                content = {
                    CurrencyCalculatorNetworkErrorLoadingScreen()
                },
            )
        },
    )
}
