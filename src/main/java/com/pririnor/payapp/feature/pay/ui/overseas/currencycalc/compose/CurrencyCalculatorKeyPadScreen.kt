/*
 * Draws a four-row, three-column keypad for the currency calculator and sends each tapped key's
 * string to actions.onClickKeyPad. CurrencyCalculatorKeyboard holds the key layout and builds one
 * CurrencyCalculatorKeyButton per key. The delete key shows an icon instead of a label.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pririnor.payapp.feature.pay.ui.R

import uikit.PayButton

// Key value that is shown as the delete icon instead of a text label.
const val DELETE_KEY = "DEL"

@Composable
fun CurrencyCalculatorKeyPadScreen(actions: CurrencyCalculatorActions) {
    // The key string is passed on unchanged, so the handler receives digits, "." and DELETE_KEY as
    // they are.
    CurrencyCalculatorKeyboard(onKey = { actions.onClickKeyPad(it) })
}

@Composable
fun CurrencyCalculatorKeyButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int = 0,
    onClick: () -> Unit,
) {
    PayButton(
        modifier = modifier,
        iconSize = 28.dp,
        height = 85.dp,
        cornerRadius = 8.dp,
        text = text,
        enabled = true,
        textColor = R.color.keyText,
        fontWeight = FontWeight.Bold,
        backgroundColor = R.color.keyBackground,
        icon = if (iconRes == 0) {
            null
        } else {
            {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        },
        onClick = onClick,
    )
}

@Composable
fun CurrencyCalculatorKeyboard(onKey: (String) -> Unit) {
    // Rows are listed top to bottom, with the decimal point at the bottom left and delete at the
    // bottom right.
    val rows = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf(".", "0", DELETE_KEY),
    )
    Column {
        rows.forEach { row ->
            Row {
                row.forEach { key ->
                    CurrencyCalculatorKeyButton(
                        text = if (key == DELETE_KEY) "" else key,
                        iconRes = if (key == DELETE_KEY) R.drawable.keypad_delete else 0,
                        onClick = { onKey(key) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun CurrencyCalculatorKeyPadPreview() {
    // The preview uses the DEFAULT actions, so taps there go to whatever those actions do.
    CurrencyCalculatorKeyPadScreen(actions = CurrencyCalculatorActions.DEFAULT)
}
