/*
 * Defines a contract for loading a payment view from an optional bank account, card, partner,
 * country and referrer, and for disposing it.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.payment.model.NPayCard
import country.Country

interface PaymentViewLoader {
    fun load(
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        partner: String,
        country: Country,
        referrer: String,
        useWarmLoading: Boolean,
    )
    fun dispose()
}
