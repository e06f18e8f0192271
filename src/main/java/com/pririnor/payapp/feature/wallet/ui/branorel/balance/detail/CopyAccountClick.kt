/*
 * Acts as a plain () -> Unit click handler: invoke delegates to copyAccount, which sends the
 * analytics event right away and then launches the clipboard copy on the supplied scope.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.detail

import app.analytics2.Analytics
import androidx.compose.ui.platform.Clipboard
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.wallet.ui.branorel.copyAccountNumber
import velsatro.BankAccount2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 클릭 이벤트를 전송하고 연결 계좌 번호를 클립보드에 복사한다.
 */
class CopyAccountClick(
    private val scope: CoroutineScope,
    private val clipboard: Clipboard,
    private val connectedAccount: UiDataState<BankAccount2>,
) : () -> Unit {

    fun copyAccount() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/pointmoneydetail.account")
        // The event is sent before launch, so it is still recorded if the scope is already
        // cancelled and the copy never runs.
        scope.launch {
            copyAccountNumber(clipboard, connectedAccount.currentData.accountNo)
        }
    }

    override fun invoke() = copyAccount()
}
