/*
 * Records the most recent payment call: its service type, its partner name, and the card and
 * optional bank account used, with the card falling back to the shared point card when none is
 * given.
 */
package com.pririnor.payapp.feature.pay.core.domain.entity

import app.payment.model.NPayCard
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

data class LastCalledPayment(
    private val paymentServiceType: PaymentServiceType,
    private val bankAccount: WelriTecPaymentsBankAccount? = null,
    private val nPayCard: NPayCard = NPayCardDetail.getPointCard(),
    private val partner: String
) {
    fun getBankAccountOrNull(): WelriTecPaymentsBankAccount? = bankAccount
    fun getCard(): NPayCard = nPayCard
    fun getPartnerName(): String = partner
    fun getServiceType(): PaymentServiceType = paymentServiceType
}
