package summary

import android.widget.TextView
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import welritec.payments.model.WelriTecPaymentsBankAccountList

/**
 * True when the pay-money account can't be charged (bank maintenance or a member status that
 * rules charging out).
 */
fun PaymentsPointDetail.isRestricted(): Boolean = !isChargeable()

/**
 * Shows the selected bank account (bank name and masked number) kept in the repository; empty
 * when the list holds no account.
 */
fun TextView.setBankAccountText(
    bankAccountList: WelriTecPaymentsBankAccountList,
    paymentInMemoryRepository: PaymentInMemoryRepository,
) {
    text = if (bankAccountList.accountList.isEmpty()) {
        ""
    } else {
        "${paymentInMemoryRepository.bankNameFlow.value} ${paymentInMemoryRepository.maskedAccountNoFlow.value}"
    }
}

/**
 * Draws the detail text fully opaque.
 */
fun TextView.setPointAlpha() {
    alpha = 1f
}
