/*
 * Sends a click analytics event and copies a virtual account's bank number to the clipboard on
 * every invocation, with no disabled check.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

import androidx.compose.ui.platform.Clipboard
import app.analytics2.Analytics
import com.pririnor.payapp.feature.wallet.ui.branorel.copyAccountNumber
import velsatro.BankAccount2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogAndCopyAccountAction(private val scope: CoroutineScope, private val clipboard: Clipboard, private val account: BankAccount2) : () -> Unit {
    override fun invoke() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/branorel.account")
        // The cast requires a VirtualAccount, and the copy runs in a coroutine launched in scope,
        // so the event is always sent first.
        scope.launch { copyAccountNumber(clipboard, (account as BankAccount2.VirtualAccount).bankNumber) }
    }
}
