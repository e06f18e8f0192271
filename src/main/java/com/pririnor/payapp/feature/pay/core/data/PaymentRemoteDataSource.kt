package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import welritec.payments.model.WelriTecPaymentAuthResult
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import payment.FamilyPaymentInfo
import app.payment.model.OpenBankingAgreement
import payment.OverseasConfigurations
import app.payment.model.SelbeLorAgreement
import app.payment.model.PaymentReceipt
import payment.PointDrawResult
import payment.SessionKeyState

/**
 * Every call suspends, so callers need a coroutine; results come back as typed models, not raw
 * responses.
 */
interface PaymentRemoteDataSource {
    suspend fun fetchPayInfo(): OpenBankingAgreement

    suspend fun fetchPaySettings(): WelriTecPaymentsPayMoneyMemberInfo

    suspend fun fetchCountryInfo(countryCode: String): PaymentsPointDetail

    suspend fun fetchCards(): OverseasConfigurations

    suspend fun fetchPaymentStatus(paymentId: String): PointDrawResult

    /**
     * Returns the same result type as fetchPaymentStatus, so callers can handle a cancel and a
     * status check alike.
     */
    suspend fun cancelPayment(paymentId: String): PointDrawResult

    suspend fun fetchPartnerConfig(partner: String): SelbeLorAgreement

    suspend fun fetchReserveSession(reserveId: String): PaymentSessionState

    suspend fun fetchPartnerStatus(partner: String): SelbeLorAgreement

    /**
     * One payment is identified by partner, country code and payment id together.
     */
    suspend fun fetchPaymentDetail(partner: String, countryCode: String, paymentId: String): PaymentReceipt

    suspend fun fetchPartnerAccount(partner: String): SessionKeyState

    suspend fun fetchCardList(): OverseasConfigurations

    suspend fun fetchEstimatedCurrency(countryCode: String, currency: String): EstimatedCurrencyInfo

    /**
     * autoCharge may be null; every other argument is required.
     */
    suspend fun authorizePayment(
        partner: String,
        autoCharge: AutoCharge?,
        countryCode: String,
        authResult: WelriTecPaymentAuthResult,
    ): FamilyPaymentInfo
}
