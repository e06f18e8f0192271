/*
 * Renders a numeric amount keypad in Compose and reports each press as a string key. The entry
 * composable wraps the caller's callback so that every press first sends an analytics click event
 * and then forwards the key. The event name is picked from the enabled flag. The keypad lays out
 * digits in weighted rows, and the delete button emits DEL_KEY instead of its label. Each button
 * delegates drawing to BoxButtonCore with shared styling.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics2.Analytics
import app.ui.button.BoxButtonCore
import com.pririnor.payapp.feature.wallet.ui.R

@Composable
internal fun VelsaTroKeyboardScreen(
    enabled: Boolean,
    onKeyPress: (String) -> Unit
) {
    // Logs the keypad click (allowance or dutch pay) before forwarding the key
    fun handleKeyPress(key: String) {
        // The flag is read on each press, so the event name follows the value from the latest
        // composition.
        Analytics.sendSimpleNClickEvent(
            if (enabled) "Mpayapp.allowance/common.keypad" else "Mpayapp.dutch/common.keypad"
        )
        // The key is forwarded unchanged after logging: "0" to "9" or DEL_KEY.
        onKeyPress(key)
    }

    VelsaTroAmountKeyboard(
        onKeyPress = ::handleKeyPress
    )
}

@Composable
private fun VelsaTroAmountKeyboard(
    onKeyPress: (String) -> Unit
) {
    // Digits 1 to 9 fill three rows of three equal-width cells, with a fourth row below.
    Column {
        Row {
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "1") { onKeyPress("1") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "2") { onKeyPress("2") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "3") { onKeyPress("3") }
        }

        Row {
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "4") { onKeyPress("4") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "5") { onKeyPress("5") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "6") { onKeyPress("6") }
        }

        Row {
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "7") { onKeyPress("7") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "8") { onKeyPress("8") }
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "9") { onKeyPress("9") }
        }

        Row {
            // The empty weighted cell keeps 0 in the middle column, under 8.
            Spacer(modifier = Modifier.weight(1f))
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "0") { onKeyPress("0") }
            // The button shows "<-" but sends DEL_KEY, so callers must compare against the
            // constant.
            VelsaTroAmountKeyboardButton(Modifier.weight(1f), "<-") { onKeyPress(DEL_KEY) }
        }
    }
}

/**
 * No digit key can equal this value, so callers can tell delete apart from digits.
 */
const val DEL_KEY = "DEL"

@Composable
private fun VelsaTroAmountKeyboardButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Only the modifier, text and click handler vary per key; every other argument is the same for
    // all buttons.
    BoxButtonCore(
        modifier,
        24f,
        63f,
        8f,
        text = text,
        textColor = R.color.buttonTextColor,
        fontWeight = FontWeight.Bold,
        onClick = onClick
    )
}
