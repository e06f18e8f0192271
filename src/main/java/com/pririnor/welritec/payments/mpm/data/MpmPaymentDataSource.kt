/*
 * Declares every backend call the MPM payment flow can make. These cover session and reservation
 * checks, card and bank account lists, several agreement posts, points and banners, exchange rate
 * and receipts, and the pre-payment, payment and auth-code steps for the domestic, Alipay,
 * UnionPay and overseas routes. Each method is a suspend function whose default body throws
 * UnsupportedOperationException through the private helper in the companion. An implementation
 * overrides only the calls it serves. Calling a method it did not override fails at runtime, not
 * at compile time.
 */
package com.pririnor.welritec.payments.mpm.data

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmAuthCodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.GetMpmLocationBasedServiceAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.MpmBottomBannerResourceModel
import com.pririnor.welritec.payments.mpm.data.model.MpmEstimatedPointResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentExchangeRateResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationResult
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResult
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.OpenBankingAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmIdentificationResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasPaymentAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.PostMpmLocationBasedServiceAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmAuthCodeResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmMerchantResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationResult

/**
 * Holding an MpmPaymentDataSource does not guarantee that any given call works, because an
 * implementation may leave some defaults in place. Callers that reach a method an implementation
 * skipped get UnsupportedOperationException, not a result object, so they must either know which
 * implementation they hold or handle that exception.
 */
interface MpmPaymentDataSource {
    /**
     * This method and getSessionConnectionInfo are keyed by a plain reserve id string rather than
     * a request object. The default body never returns, so the declared result type matters only
     * to overriding implementations.
     */
    suspend fun getSessionState(reserveId: String): WelriTecPaymentsSessionStateResult = throw HELPER.unsupportedOperation("getSessionState")
    suspend fun validateReserveId(request: MpmReservationRequest): MpmReservationResult = throw HELPER.unsupportedOperation("validateReserveId")
    /**
     * Both list calls take no arguments, so any scoping of cards or accounts to a user has to come
     * from the implementation itself, not from anything passed in here.
     */
    suspend fun getCreditCardList(): WelriTecPaymentsCardResult = throw HELPER.unsupportedOperation("getCreditCardList")
    suspend fun getBankAccountList(): WelriTecPaymentsBankAccountListResult = throw HELPER.unsupportedOperation("getBankAccountList")
    suspend fun decodeAliPay(request: AlipayMpmDecodeRequest): AlipayMpmDecodeResult = throw HELPER.unsupportedOperation("decodeAliPay")
    suspend fun postOfflinePaymentAgreement(partner: String): OfflinePaymentAgreementResult = throw HELPER.unsupportedOperation("postOfflinePaymentAgreement")
    /**
     * The result type is Unit, so success is signalled only by returning normally and failure only
     * by an exception. There is no result object for a caller to inspect.
     */
    suspend fun postCardSignature(signature: String): Unit = throw HELPER.unsupportedOperation("postCardSignature")
    suspend fun getSessionConnectionInfo(reserveId: String): MpmSessionConnectionInfoResult = throw HELPER.unsupportedOperation("getSessionConnectionInfo")
    suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult = throw HELPER.unsupportedOperation("postOpenBankingAgreement")
    suspend fun validatePrePayment(request: MpmPrePaymentRequest): MpmPrePaymentResult = throw HELPER.unsupportedOperation("validatePrePayment")
    suspend fun proceedPayment(request: MpmPaymentRequest): MpmPaymentResult = throw HELPER.unsupportedOperation("proceedPayment")
    suspend fun getMpmLocationBasedServiceAgreement(): GetMpmLocationBasedServiceAgreementResult = throw HELPER.unsupportedOperation("getMpmLocationBasedServiceAgreement")
    suspend fun postMpmLocationBasedServiceAgreement(): PostMpmLocationBasedServiceAgreementResult = throw HELPER.unsupportedOperation("postMpmLocationBasedServiceAgreement")
    /**
     * The count is passed through as any Int. Nothing at this level checks it for zero, negative
     * or oversized values, so any such check belongs in the implementation or the caller.
     */
    suspend fun postMpmPointDraw(paymentId: String, count: Int): MpmPointDrawResult = throw HELPER.unsupportedOperation("postMpmPointDraw")
    /**
     * The amount is a Double and reaches the implementation unchanged. Any rounding to currency
     * units is left to whatever overrides this. Partner, country and currency are free strings
     * that are not validated here.
     */
    suspend fun getAccumulationPoint(partner: String, country: String, currency: String, paymentAmount: Double): MpmEstimatedPointResult = throw HELPER.unsupportedOperation("getAccumulationPoint")
    /**
     * A single boolean selects the banner context, so the same method serves both the domestic and
     * the non-domestic banner request.
     */
    suspend fun getMpmBottomBannerInfo(isDomestic: Boolean): MpmBottomBannerResourceModel = throw HELPER.unsupportedOperation("getMpmBottomBannerInfo")
    suspend fun getPaymentExchangeRate(currency: String, partner: String): MpmPaymentExchangeRateResult = throw HELPER.unsupportedOperation("getPaymentExchangeRate")
    suspend fun proceedAliPayPrePayment(request: AlipayMpmPrePaymentRequest): AlipayMpmPrePaymentResult = throw HELPER.unsupportedOperation("proceedAliPayPrePayment")
    suspend fun confirmAliPayPayment(request: AlipayMpmPaymentRequest): AlipayMpmPaymentResult = throw HELPER.unsupportedOperation("confirmAliPayPayment")
    suspend fun identifyAliPay(request: AlipayMpmIdentifyRequest): AlipayMpmIdentifyResult = throw HELPER.unsupportedOperation("identifyAliPay")
    /**
     * The overseas confirm and identify calls use the Overseas request and result types, not the
     * Alipay ones. Implementations therefore map overseas payloads separately, even though these
     * sit beside the Alipay methods.
     */
    suspend fun confirmOverseasAliPayPayment(request: OverseasMpmPaymentRequest): OverseasMpmPaymentResult = throw HELPER.unsupportedOperation("confirmAliPayPayment")
    suspend fun identifyOverseasAliPay(request: OverseasMpmIdentificationRequest): OverseasMpmIdentificationResult = throw HELPER.unsupportedOperation("identifyAliPay")
    suspend fun issueAliPayAuthCode(): AlipayMpmAuthCodeResult = throw HELPER.unsupportedOperation("issueAliPayAuthCode")
    /**
     * Merchant lookup and auth-code issue take the raw QR payload string. Verification,
     * pre-payment and payment take typed request objects instead.
     */
    suspend fun getUnionPayMerchantInfo(qrPayload: String): UnionPayMpmMerchantResult = throw HELPER.unsupportedOperation("getUnionPayMerchantInfo")
    suspend fun verifyUnionPay(request: UnionPayMpmVerificationRequest): UnionPayMpmVerificationResult = throw HELPER.unsupportedOperation("verifyUnionPay")
    suspend fun proceedUnionPayPrePayment(request: UnionPayMpmPrePaymentRequest): UnionPayMpmPrePaymentResult = throw HELPER.unsupportedOperation("proceedUnionPayPrePayment")
    suspend fun confirmUnionPayPayment(request: UnionPayMpmPaymentRequest): UnionPayMpmPaymentResult = throw HELPER.unsupportedOperation("confirmUnionPayPayment")
    suspend fun issueUnionPayAuthCode(qrPayload: String): UnionPayMpmAuthCodeResult = throw HELPER.unsupportedOperation("issueUnionPayAuthCode")
    /**
     * The overseas getter returns OverseasPaymentAgreementResult, but the overseas post below
     * returns OfflinePaymentAgreementResult. That is the same type postOfflinePaymentAgreement
     * returns, so one result type covers both posts.
     */
    suspend fun getOverseasPaymentAgreement(partner: String): OverseasPaymentAgreementResult = throw HELPER.unsupportedOperation("getOverseasPaymentAgreement")
    suspend fun postOverseasPaymentAgreement(partner: String): OfflinePaymentAgreementResult = throw HELPER.unsupportedOperation("postOverseasPaymentAgreement")
    suspend fun reserveOverseasPayment(request: OverseasMpmReservationRequest): OverseasMpmReservationResult = throw HELPER.unsupportedOperation("decodeAliPay")
    suspend fun proceedOverseasPrePayment(request: OverseasMpmPrePaymentRequest): OverseasMpmPrePaymentResult = throw HELPER.unsupportedOperation("proceedAliPayPrePayment")
    suspend fun postMpmPaymentReceipt(request: MpmReceiptRequest): MpmPaymentReceiptResult = throw HELPER.unsupportedOperation("postMpmPaymentReceipt")

    /**
     * The companion is named HELPER so that the default bodies can call
     * HELPER.unsupportedOperation explicitly. Because the function is private, only members of
     * this interface can use it, and implementations cannot call it.
     */
    companion object HELPER {
        // The declared return type is Exception, but the body throws before returning. At each
        // call site, the outer throw is therefore never evaluated, and callers receive this
        // UnsupportedOperationException with the given method name in its message.
        private fun unsupportedOperation(methodName: String): Exception {
            throw UnsupportedOperationException("this data source doesn't support operation '$methodName'.")
        }
    }
}
