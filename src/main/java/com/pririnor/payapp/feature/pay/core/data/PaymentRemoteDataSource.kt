/*
 * Declares the suspend calls the pay feature makes for agreements, money-member and point details,
 * point draws, overseas configuration, receipts, session states, currency estimates and payment
 * codes. No return type is nullable, so an implementation must return a model or throw; it has no
 * null to signal a missing result. The interface keeps no state and requires no order of calls.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import welritec.payments.model.WelriTecPaymentAuthResult
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.OpenBankingAgreement
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.SelbeLorAgreement
import app.payment.model.PaymentReceipt
import app.payment.model.NPayPointDrawResult
import app.payment.model.SessionKeyState

interface PaymentRemoteDataSource {
    suspend fun postOpenBankingAgreement(): OpenBankingAgreement

    suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo

    /**
     * countryCode is a plain String, and the interface sets no format for it, so callers and
     * implementations must agree on one.
     */
    suspend fun getOverseasNPayPointDetail(countryCode: String): PaymentsPointDetail

    /**
     * Shares its return type with getLocalOverseasConfigurations, so callers can handle the result
     * of either call the same way.
     */
    suspend fun getRemoteOverseasConfigurations(): NPayOverseasConfigurations

    suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResult

    /**
     * Returns the same result type as postNPayPointDrawOneMore, so callers can handle a cancel and a
     * status check alike.
     */
    suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResult

    suspend fun getOverseasAgreement(partner: String): SelbeLorAgreement

    /**
     * This is the only call here keyed by reserveId, and it returns a PaymentSessionState rather
     * than an agreement or a receipt.
     */
    suspend fun postOverseasCpmPaymentState(reserveId: String): PaymentSessionState

    suspend fun postOverseasAgreement(partner: String): SelbeLorAgreement

    /**
     * All three identifiers are required Strings, and no default or nullable variant exists.
     */
    suspend fun postOverseasReceipt(partner: String, countryCode: String, paymentId: String): PaymentReceipt

    suspend fun postOverseasSessionKeyState(partner: String): SessionKeyState

    suspend fun getLocalOverseasConfigurations(): NPayOverseasConfigurations

    suspend fun getEstimatedCurrency(countryCode: String, currency: String): EstimatedCurrencyInfo

    /**
     * autoCharge is the only nullable parameter in this interface, so codes can be requested
     * without it, while authResult is always required.
     */
    suspend fun getOverseasCodes(
        partner: String,
        autoCharge: AutoCharge?,
        countryCode: String,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPaymentInfo
}
