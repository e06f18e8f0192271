package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

data class PointPaymentMethod(
    val bankAccount: WelriTecPaymentsBankAccount?,
) : HasPaymentType {
    /**
     * Always POINT, and declared in the body, so equals, hashCode and copy() ignore it.
     */
    override val paymentType: NPayPaymentType = NPayPaymentType.POINT

    // The string form is labelled as a wear bank account.
    override fun toString(): String = "WearBankAccount(bankAccount=$bankAccount)"
}
