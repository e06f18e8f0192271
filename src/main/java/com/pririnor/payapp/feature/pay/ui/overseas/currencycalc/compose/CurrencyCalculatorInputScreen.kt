/*
 * Builds the currency calculator input page as a column of two amount fields, a keypad, a pay
 * button and a notice line. Field taps, key presses and the button report to a
 * CurrencyCalculatorActions object. Amounts, currency names and flag images are read from
 * CalculatorUiState, so this screen holds no amounts of its own. The inputMode argument decides
 * which field gets focus after each resume or mode change. Two remembered flags control whether
 * each field's rate click event is sent.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CalculatorUiState
import app.analytics2.Analytics
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.ui.button.BoxButton
import kotlinx.coroutines.launch
import util.waitBeforeFocus

/**
 * Stacks the pieces top to bottom, centred horizontally, with fixed 10dp gaps around the keypad
 * and 8dp gaps around the notice.
 */
@UiComposable
@Composable
internal fun CurrencyCalculatorInputScreen(
    actions: CurrencyCalculatorActions,
    uiContext: CalculatorUiState,
    inputMode: CurrencyCalculatorInputMode,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same actions object is passed here as viewModel and to the keypad as actions, so
        // field selection and key presses go to one receiver.
        CurrencyInputScreen(
            viewModel = actions,
            uiContext = uiContext,
            inputMode = inputMode,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CurrencyCalculatorKeyPadScreen(actions = actions)
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The payment button analytics event is sent before onClose is called on the actions
            // object.
            BoxButton(
                modifier = Modifier.fillMaxWidth(),
                size = WelriTecBoxButtonSize.EXTRA_LARGE,
                text = stringResource(R.string.currency_calculator_pay_button),
                onClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/exchange.paymentbtn")
                    actions.onClose()
                },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Alignment.Start overrides the column's centre alignment for this notice only, placing it
        // at the start edge of the full-width column.
        Text(
            modifier = Modifier.align(Alignment.Start),
            text = stringResource(R.string.currency_calculator_notice),
            style = payTextStyle13(
                color = colorResource(R.color.currency_calculator_notice_text),
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows the foreign and KRW fields in a column, with an icon over them in the surrounding Box, and
 * moves focus to the field that matches inputMode.
 */
@UiComposable
@Composable
private fun CurrencyInputScreen(
    viewModel: CurrencyCalculatorActions,
    uiContext: CalculatorUiState,
    inputMode: CurrencyCalculatorInputMode,
    modifier: Modifier = Modifier,
) {
    // Each field gets its own FocusRequester, remembered so the same instance stays attached to
    // its field across recompositions.
    val foreignFocusRequester = remember { FocusRequester() }
    val koreaFocusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Both flags start false and have no key, so they keep their values until this composable
    // leaves composition. Selecting a field sets its own flag true and clears the other. A field's
    // rate click event is sent only while its flag is false. Example: after the KRW field is
    // selected, the korea flag is true and the foreign flag is false, so a click on the foreign
    // rate field still logs rateglobefield.
    val foreignRateFocusEventChecked = remember { mutableStateOf(false) }
    val koreaRateFocusEventChecked = remember { mutableStateOf(false) }

    // Keyed on inputMode, so the effect runs again on every resume and whenever the mode changes.
    // For example, switching from FOREIGN to KOREA disposes the old effect and requests focus on
    // the KRW field.
    LifecycleResumeEffect(inputMode) {
        // The request runs in the remembered scope so it is held as a Job that can be cancelled.
        val focusJob = coroutineScope.launch {
            // Suspend before requesting focus
            waitBeforeFocus()

            when (inputMode) {
                CurrencyCalculatorInputMode.FOREIGN -> {
                    foreignFocusRequester.requestFocus()
                }

                CurrencyCalculatorInputMode.KOREA -> {
                    koreaFocusRequester.requestFocus()
                }
            }
        }

        // Cancelling on pause or dispose stops a pending request from moving focus after the
        // screen pauses or after inputMode changes.
        onPauseOrDispose {
            focusJob.cancel()
        }
    }
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.then(modifier),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only this field has a trailing action, which logs an event and opens country
            // selection with the country code of the current estimated currency.
            CurrencyCalculatorInputField(
                modifier = Modifier.padding(horizontal = 20.dp),
                currency = uiContext.info.estimatedCurrencyInfo.currency,
                flagImageUrl = uiContext.info.foreignRoundFlagImageUrl,
                value = uiContext.foreignAmount,
                isForeign = true,
                focusRequester = foreignFocusRequester,
                onModeSelected = {
                    viewModel.updateKeyboardFocus(CurrencyCalculatorInputMode.FOREIGN)
                    foreignRateFocusEventChecked.value = true
                    koreaRateFocusEventChecked.value = false
                },
                onRateFieldClick = {
                    if (!foreignRateFocusEventChecked.value) {
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/exchange.rateglobefield")
                    }
                },
                onTrailingClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/exchange.ratecountry")
                    viewModel.openCountrySelection(
                        uiContext.info.estimatedCurrencyInfo.countryCode,
                    )
                },
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Its callbacks mirror the foreign field but use the KOREA mode and the korea flag,
            // and it has no trailing click.
            CurrencyCalculatorInputField(
                modifier = Modifier.padding(horizontal = 20.dp),
                currency = uiContext.info.krwCurrencyName,
                flagImageUrl = uiContext.info.koreaRoundFlagImageUrl,
                value = uiContext.krwAmount,
                isForeign = false,
                focusRequester = koreaFocusRequester,
                onModeSelected = {
                    viewModel.updateKeyboardFocus(CurrencyCalculatorInputMode.KOREA)
                    foreignRateFocusEventChecked.value = false
                    koreaRateFocusEventChecked.value = true
                },
                onRateFieldClick = {
                    if (!koreaRateFocusEventChecked.value) {
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/exchange.ratekoreafield")
                    }
                },
            )
        }
        // Drawn after the Column inside the Box, so it sits on top of the fields at the vertical
        // centre of the end edge. A null contentDescription marks it as decorative for
        // accessibility.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterEnd),
            painter = painterResource(R.drawable.ic_currency_calculator_input),
            contentDescription = null,
        )
    }
}
