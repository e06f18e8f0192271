/*
 * Lays out one calculator row as a 64dp-high Row: a left group with the flag, the currency label
 * and an optional arrow, then the amount field, which fills the remaining width with end-aligned
 * text. The field never writes text back, so the caller owns both the digits and the selection in
 * value. Focus and taps are reported upward through onModeSelected and onRateFieldClick. The
 * caller can move focus between rows with the FocusRequester it passes in.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle20
import com.pririnor.payapp.feature.pay.ui.R
import kotlinx.coroutines.awaitCancellation

/**
 * One amount row of the calculator: flag, currency name and the amount. The amount is edited only
 * through the calculator keypad, so the field is read-only and opens no system keyboard; focusing
 * it selects this row's input mode. onTrailingClick, when given, adds the country selection arrow.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CurrencyCalculatorInputField(
    modifier: Modifier = Modifier,
    currency: String,
    flagImageUrl: String,
    value: TextFieldValue,
    isForeign: Boolean,
    focusRequester: FocusRequester,
    onModeSelected: () -> Unit,
    onRateFieldClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The group is clickable only when onTrailingClick is set; otherwise taps on the flag or
        // the name do nothing and show no indication.
        Row(
            modifier = Modifier.clickable(enabled = onTrailingClick != null) { onTrailingClick?.invoke() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads the flag from flagImageUrl with no content description, so the currency
            // text is the row's only label.
            AsyncImage(model = flagImageUrl, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = currency,
                style = payTextStyle13(colorResource(R.color.pay_text_secondary), FontWeight.Bold),
            )
            // The arrow uses the same condition that enables the click, so it appears only when
            // the group responds.
            if (onTrailingClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The interceptor suspends in awaitCancellation and never hands the request on, so a
        // focused field starts no platform input session until the request is cancelled.
        InterceptPlatformTextInput(interceptor = { _, _ -> awaitCancellation() }) {
            // EmptyContextMenuProvider replaces the text toolbar provider for this field only.
            CompositionLocalProvider(LocalTextContextMenuToolbarProvider provides EmptyContextMenuProvider) {
                // onValueChange drops every edit, so the text changes only when the caller passes
                // a new value. onFocusChanged also fires on focus loss, but the isFocused check
                // runs onModeSelected only when this row gains focus. The click handler runs on
                // every tap, focused or not.
                BasicTextField(
                    value = value,
                    onValueChange = {},
                    readOnly = true,
                    singleLine = true,
                    textStyle = payTextStyle20(
                        colorResource(if (isForeign) R.color.pay_text_primary else R.color.pay_text_secondary),
                        FontWeight.Bold,
                        TextAlign.End,
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester)
                        .onFocusChanged { if (it.isFocused) onModeSelected() }
                        .clickable { onRateFieldClick() },
                )
            }
        }
    }
}
