/*
 * Lists the overseas-flow pay calls, and every one has a default body that throws through
 * unsupported(). An implementation therefore overrides only the calls it serves, and any other
 * call fails when it is invoked. Where the domestic PayDataSource takes other arguments, these
 * signatures take a partner string, a country code or a WelriTecPaymentAuthResult. Some pairs
 * split one request into domestic and overseas variants, as with the CPM payment state and the
 * point detail.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import welritec.payments.model.WelriTecPaymentAuthResult

/**
 * Pay data source of the overseas flow, served locally (PayDefaultDataSource) and remotely
 * (PayOverseasRemoteDataSource). A call a source does not serve fails.
 */
interface PayDelegateSource {
    /**
     * Each default compiles against its own return type because unsupported() returns Nothing.
     */
    suspend fun postNPayFamilyAgreement(partner: String): NPayFamilyAgreementResult = unsupported()

    suspend fun postNPayFamilyPaymentReceipt(partner: String, paymentId: String, reserveId: String): NPayFamilyReceiptResult =
        unsupported()

    suspend fun postDomesticCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult = unsupported()

    suspend fun postOverseasCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult = unsupported()

    suspend fun getNPayRegistered(partner: String): NPayFamilyRegisterResult = unsupported()

    suspend fun getOverseasAgreement(partner: String): NPayFamilyRegisterResult = unsupported()

    suspend fun postOverseasAgreement(partner: String): NPayFamilyAgreementResult = unsupported()

    suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult = unsupported()

    suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult = unsupported()

    suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult = unsupported()

    suspend fun getNPayPointDetail(uniqueId: String): WelriTecPaymentsPointDetailResult = unsupported()

    suspend fun getOverseasNPayPointDetail(countryCode: String): WelriTecPaymentsPointDetailResult = unsupported()

    suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult = unsupported()

    suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult = unsupported()

    /**
     * Takes the authentication as one WelriTecPaymentAuthResult rather than separate version and
     * token strings, with an mpm string next to the partner.
     */
    suspend fun getNPayCodesWithCharge(
        partner: String,
        mpm: String,
        model: AutoCharge?,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPayCodeResult = unsupported()

    suspend fun getOverseasCodes(
        partner: String,
        countryCode: String,
        autoCharge: AutoCharge?,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPayCodeResult = unsupported()

    suspend fun requestSessionKeyState(partner: String): SessionKeyStateResult = unsupported()

    suspend fun getEstimatedCurrency(currency: String): NPayEstimatedCurrencyResult = unsupported()

    /**
     * The explicit Unit is needed: an expression body of type Nothing would otherwise make Nothing
     * the return type, and an override returning Unit would then not compile.
     */
    suspend fun setEstimatedCurrency(currency: String, result: NPayEstimatedCurrencyResult): Unit = unsupported()

    /**
     * javaClass here is the runtime class of the implementing object, so the message names the
     * concrete source. For example, an implementation class PayOverseasRemoteDataSource that lacks
     * getEstimatedCurrency throws "not served by PayOverseasRemoteDataSource".
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("not served by ${javaClass.simpleName}")
}
