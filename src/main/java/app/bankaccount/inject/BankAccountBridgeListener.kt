package app.bankaccount.inject

import com.pririnor.payapp.feature.pay.core.domain.entity.BankAccount

/**
 * The bridge's parent fragment must implement this to receive its callbacks.
 */
interface BankAccountBridgeListener {

    /**
     * [AddBankAccountBridgeFragment] 의 계좌 등록 WebView 가 종료될 때 호출된다.
     */
    fun onAccountRegisterFinished()

    fun onBankAccountSelected(bankAccount: BankAccount)
}
