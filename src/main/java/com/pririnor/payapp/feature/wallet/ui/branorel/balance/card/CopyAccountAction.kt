/*
 * When not disabled, each invocation sends a click analytics event and then launches a coroutine
 * in the given scope that copies the account's bank number to the clipboard. When disabled,
 * nothing is sent or copied.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

import androidx.compose.ui.platform.Clipboard
import app.analytics2.Analytics
import com.pririnor.payapp.feature.wallet.ui.branorel.copyAccountNumber
import velsatro.BankAccount2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyAccountAction(private val isDisabled: Boolean, private val scope: CoroutineScope, private val clipboard: Clipboard, private val account: BankAccount2) : () -> Unit {
    override fun invoke() {
        if (!isDisabled) {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.account")
            // The cast requires a PayMoneyAccount; any other BankAccount2 type throws here, after
            // the analytics event has already been sent.
            scope.launch { copyAccountNumber(clipboard, (account as BankAccount2.PayMoneyAccount).bankNumber) }
        }
    }
}
