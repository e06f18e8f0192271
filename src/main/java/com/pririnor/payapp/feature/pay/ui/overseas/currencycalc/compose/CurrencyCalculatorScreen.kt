/*
 * Shows the currency calculator. The public composable collects the view model's route, calculator
 * and input-mode flows and wraps view-model calls in one actions object. It passes these to a
 * private stateless composable that draws a header over the nav host. Whenever the route changes,
 * a launched effect navigates to that route's tag, so the route flow alone drives which
 * destination is shown.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics2.Analytics
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CalculatorUiState
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorRoute
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel

@Composable
fun CurrencyCalculatorScreen(
    fragmentManager: FragmentManager,
    model: CurrencyCalculatorViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    val navRouteState = model.navRouteFlow.collectAsStateWithLifecycle()
    val calculatorState = model.calculatorFlow.collectAsStateWithLifecycle()
    val modeState = model.inputModeFlow.collectAsStateWithLifecycle()

    val navController = rememberNavController()

    // Built with no keys, so the object is created once and later recompositions keep the onClose
    // and fragmentManager captured the first time.
    val actions = remember {
        CurrencyCalculatorActions(
            onClose = onClose,
            onClickKeyPad = { keyVal -> model.onKeyPressed(keyVal) },
            updateKeyboardFocus = { mode -> model.setInputMode(mode) },
            getCurrentKeyboardFocus = { model.inputMode },
            openCountrySelection = { lastCountryCode ->
                val isAsiaOrEurope = model.isAsiaOrEurope(lastCountryCode)
                CountrySelectionBottomSheetFragment.show(
                    fragmentManager,
                    true, lastCountryCode, isAsiaOrEurope
                )
            },
            retryLoad = { lastCountryCode, nextNavRoute ->
                model.updateCountry(lastCountryCode, nextNavRoute)
            }
        )
    }

    val navRoute = navRouteState.value
    CurrencyCalculatorScreen(navRoute, navController, actions, calculatorState.value, modeState.value)

    // Navigate to the current route, clearing the whole back stack.
    LaunchedEffect (navRoute) {
        navController.navigate(navRouteState.value.tag) {
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }
}

@Composable
private fun CurrencyCalculatorScreen(
    navRoute: CurrencyCalculatorRoute,
    navController: NavHostController,
    actions: CurrencyCalculatorActions,
    calculatorState: CalculatorUiState,
    inputMode: CurrencyCalculatorInputMode
) {
    Column(modifier = Modifier) {
        ScreenHeaderWithCloseButton(R.string.currencyCalculatorTitle) {
            // The analytics event is sent before the close callback runs.
            Analytics.sendSimpleNClickEvent(
                "Mpayapp.pay/exchange.closeratecalculator"
            )
            actions.onClose()
        }

        Spacer(modifier = Modifier.height(20.dp))

        CurrencyCalculatorNavHost(
            navRoute, navController,actions, calculatorState, inputMode
        )
    }
}

/**
 * Renders the stateless screen with default actions and empty calculator state, so no view model
 * or fragment manager is needed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun CurrencyCalculatorPreview() {
    CurrencyCalculatorScreen(
        navRoute = CurrencyCalculatorRoute.Success,
        navController = rememberNavController(),
        actions = CurrencyCalculatorActions.DEFAULT,
        calculatorState = CalculatorUiState.EMPTY,
        inputMode = CurrencyCalculatorInputMode.FOREIGN
    )
}
