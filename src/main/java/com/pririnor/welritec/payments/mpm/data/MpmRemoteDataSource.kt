/*
 * Turns each payment data-source call into one remote call and then either returns that response's
 * result or raises an exception labelled with an endpoint name string. Every request reads the app
 * type prefix from the component holder at call time. Some requests first await domestic or
 * overseas security headers from the device screen secure provider. Failures are checked in three
 * ways: ApiErrorThrower, the private checkResponse extension, or hand-written branches for the
 * receipt, agreement and banner calls. Only the UnionPay and overseas Alipay payment confirmations
 * go through the second API instance. The class keeps no mutable state between calls.
 */
package com.pririnor.welritec.payments.mpm.data

import app.payment.error.ApiErrorThrower
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import appconfig.MpmLauncher
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import com.pririnor.welritec.payments.core.data.model.PayResponse
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsServerCustomException
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import com.pririnor.welritec.payments.mpm.data.exception.MpmPaymentStateException
import com.pririnor.welritec.payments.mpm.data.exception.MpmQrNotSupportedException
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmAuthCodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.CardSignatureRequest
import com.pririnor.welritec.payments.mpm.data.model.GetMpmLocationBasedServiceAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.MpmBottomBannerResourceModel
import com.pririnor.welritec.payments.mpm.data.model.MpmBottomBannerResourceResponse
import com.pririnor.welritec.payments.mpm.data.model.MpmEstimatedPointResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentExchangeRateResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationResult
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResult
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionStateRequest
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementRequest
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
import javax.inject.Inject
import mpm.MpmApi
import mpm.MpmUnionPayOverseasApi
import mpm.di.MpmComponentHolder

/**
 * Every method follows one order: build or forward the request, await the API call, run the error
 * check on the whole response, and only then read result. Reading result before the check would
 * hand callers the body of a failed response.
 */
internal class MpmRemoteDataSource @Inject constructor(
    private val mpmApi: MpmApi,
    private val longTimeoutOverseasMpmApi: MpmUnionPayOverseasApi,
    private val deviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider,
) : MpmPaymentDataSource {

    companion object {
        /**
         * Both constants are sent only by getMpmBottomBannerInfo, as the service and area
         * arguments of the banner resource request.
         */
        const val PLATFORM = "mobile"
        const val BANNER_KEY = "offlinepayment-mpm-checkoutbanner"
    }

    /**
     * The holder is read from MpmLauncher.context once, when this instance is built. Each call
     * still reads apiPhase.appApiProviderPrefix at request time.
     */
    private val componentHolder: MpmComponentHolder = MpmLauncher.context

    /**
     * Unlike checkResponse, this has no isBlocked branch, so a blocked failure here still surfaces
     * as MpmPaymentStateException.
     */
    override suspend fun postMpmPaymentReceipt(request: MpmReceiptRequest): MpmPaymentReceiptResult {
        val response = mpmApi.postMpmPaymentReceipt(appType = componentHolder.apiPhase.appApiProviderPrefix, request = request)
        // A receipt is returned only when isSuccess is true. Otherwise the fail code and message
        // are read from result and wrapped in MpmPaymentStateException.
        return if (response.isSuccess) response.result else {
            throw MpmPaymentStateException(
                apiName = "v2/payment/common/nsp/receipt",
                gwCode = response.code,
                gwMessage = response.message,
                resultCode = response.result.failCode,
                resultMessage = response.result.resultMessage,
            )
        }
    }

    /**
     * Wraps paymentId and count into MpmPointDrawRequest unchanged. Neither value is checked here,
     * so a zero or negative count reaches the server as given.
     */
    override suspend fun postMpmPointDraw(
        paymentId: String,
        count: Int
    ): MpmPointDrawResult {
        return mpmApi.drawPoints(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = MpmPointDrawRequest(paymentId, count)
        ).also {
            // The check runs inside also, so it sees the full response, and the trailing .result
            // is evaluated only if it returns without throwing.
            ApiErrorThrower.throwOnError(it, "v2/payment/common/draw-integrated")
        }.result
    }

    /**
     * Wraps reserveId in MpmSessionStateRequest, and on success returns the shared session-state
     * model rather than an MPM-specific one.
     */
    override suspend fun getSessionState(
        reserveId: String,
    ): WelriTecPaymentsSessionStateResult {
        return mpmApi.fetchSessionState(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = MpmSessionStateRequest(reserveId)
        ).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/mpm/common/nsp/status")
        }.result
    }

    override suspend fun reserveOverseasPayment(
        request: OverseasMpmReservationRequest
    ): OverseasMpmReservationResult {
        // The app type prefix is passed by position here, so it must stay the first argument of
        // createOverseasReservation.
        return mpmApi.createOverseasReservation(componentHolder.apiPhase.appApiProviderPrefix, request).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/mpm/overseas/reservation")
        }.result
    }

    /**
     * This uses the WithDetail entry point of ApiErrorThrower. The same entry point serves
     * verifyUnionPay, identifyAliPay, getUnionPayMerchantInfo and decodeAliPay. The remaining
     * ApiErrorThrower users call throwOnError.
     */
    override suspend fun issueUnionPayAuthCode(qrPayload: String): UnionPayMpmAuthCodeResult {
        return mpmApi.fetchUnionPayAuthCode(
            componentHolder.apiPhase.appApiProviderPrefix,
            qrPayload
        ).also {
            ApiErrorThrower.throwOnErrorWithDetail(it, "v2/payment/mpm/unionpay/auth-code")
        }.result
    }

    /**
     * This is the only method that requests domestic headers. They are awaited before the API call
     * starts and passed as its first argument.
     */
    override suspend fun validatePrePayment(request: MpmPrePaymentRequest): MpmPrePaymentResult {
        return deviceScreenSecureProvider.getDomesticHeaders().let { headers ->
            mpmApi.verifyMpmPrePayment(headers, componentHolder.apiPhase.appApiProviderPrefix, request)
        }.run {
            // An expired response skips the check and is returned as a normal result. For example,
            // isSuccess false with isExpired true returns result, while isSuccess false with
            // isExpired false reaches checkResponse. That call always throws, because its
            // isSuccess branch cannot match there.
            if (!isSuccess && !isExpired) checkResponse("v2/payment/mpm/verification")
            result
        }
    }

    override suspend fun identifyOverseasAliPay(request: OverseasMpmIdentificationRequest): OverseasMpmIdentificationResult {
        return mpmApi.identifyOverseasPayment(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = request
        ).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/mpm/overseas/identification")
        }.result
    }

    /**
     * apply runs checkResponse on the response and then yields the same response, so .result is
     * read only when isSuccess was true.
     */
    override suspend fun confirmAliPayPayment(request: AlipayMpmPaymentRequest): AlipayMpmPaymentResult {
        return mpmApi.requestAlipayPayment(componentHolder.apiPhase.appApiProviderPrefix, request = request)
            .apply { checkResponse("v2/payment/mpm/alipay/payment") }.result
    }

    /**
     * Overseas headers are awaited as the first argument, before the UnionPay verification request
     * is sent. Failures go through checkResponse, so a blocked response yields the server-custom
     * exception.
     */
    override suspend fun proceedUnionPayPrePayment(
        request: UnionPayMpmPrePaymentRequest
    ): UnionPayMpmPrePaymentResult {
        return mpmApi.verifyUnionPayPayment(
            securityHeader = deviceScreenSecureProvider.getOverseasHeaders(),
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = request
        ).apply { checkResponse("v2/payment/mpm/unionpay/payment/verification") }.result
    }

    override suspend fun proceedAliPayPrePayment(
        request: AlipayMpmPrePaymentRequest
    ): AlipayMpmPrePaymentResult {
        return mpmApi.requestAlipayPrePayment(componentHolder.apiPhase.appApiProviderPrefix, request = request)
            .apply { checkResponse("v2/payment/mpm/alipay/pre-payment") }.result
    }

    /**
     * Sent through longTimeoutOverseasMpmApi rather than mpmApi. Only this method and
     * confirmOverseasAliPayPayment use that instance.
     */
    override suspend fun confirmUnionPayPayment(request: UnionPayMpmPaymentRequest): UnionPayMpmPaymentResult {
        return longTimeoutOverseasMpmApi.requestUnionPayPayment(componentHolder.apiPhase.appApiProviderPrefix, request = request)
            .apply { checkResponse("v2/payment/mpm/unionpay/payment") }.result
    }

    override suspend fun proceedOverseasPrePayment(
        request: OverseasMpmPrePaymentRequest
    ): OverseasMpmPrePaymentResult {
        return mpmApi.requestOverseasPrePayment(
            securityHeader = deviceScreenSecureProvider.getOverseasHeaders(),
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = request
        ).apply { checkResponse("v2/payment/mpm/overseas/pre-payment") }.result
    }

    /**
     * The domestic payment request goes through mpmApi, with checkResponse deciding between the
     * two failure exceptions.
     */
    override suspend fun proceedPayment(request: MpmPaymentRequest): MpmPaymentResult {
        return mpmApi.requestMpmPayment(componentHolder.apiPhase.appApiProviderPrefix, request = request)
            .apply { checkResponse("v2/payment/mpm/nsp/payment") }.result
    }

    override suspend fun confirmOverseasAliPayPayment(request: OverseasMpmPaymentRequest): OverseasMpmPaymentResult {
        // Same pattern as confirmUnionPayPayment: the second API instance, then checkResponse,
        // then result.
        return longTimeoutOverseasMpmApi.requestOverseasPayment(componentHolder.apiPhase.appApiProviderPrefix, request = request)
            .apply { checkResponse("v2/payment/mpm/overseas/payment") }.result
    }

    override suspend fun verifyUnionPay(
        request: UnionPayMpmVerificationRequest
    ): UnionPayMpmVerificationResult {
        // run { result } yields the same value as reading .result directly after the check.
        return mpmApi.verifyUnionPayOrder(componentHolder.apiPhase.appApiProviderPrefix, request)
            .also {
                ApiErrorThrower.throwOnErrorWithDetail(it, "v2/payment/mpm/unionpay/order/verification")
            }.run { result }
    }

    /**
     * Overseas headers are awaited first. After that come two checks in a fixed order: the
     * ApiErrorThrower check, then the supported-QR check below.
     */
    override suspend fun identifyAliPay(request: AlipayMpmIdentifyRequest): AlipayMpmIdentifyResult {
        return mpmApi.identifyAlipay(
            securityHeader = deviceScreenSecureProvider.getOverseasHeaders(),
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = request)
            .also {
                ApiErrorThrower.throwOnErrorWithDetail(it, "v2/payment/mpm/alipay/identification")
            }.apply {
                // This runs only after the error check has passed. A response with isSuccess true
                // can still be rejected when its QR info is not supported, so an unsupported QR
                // never reaches the caller as a result.
                if (isSuccess && !result.data.supported) {
                    throw MpmQrNotSupportedException()
                }
            }.run { result }
    }

    override suspend fun postOfflinePaymentAgreement(
        partner: String
    ): OfflinePaymentAgreementResult {
        return mpmApi.confirmOfflineAgreement(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            offlinePaymentAgreementRequest = OfflinePaymentAgreementRequest(partner)
        ).run {
            // This throws only when isSuccess is false and the result is not agreed. A response
            // with isSuccess true is always returned, and so is one whose result is already
            // agreed.
            if (!isSuccess && !result.agree) {
                ApiErrorThrower.throwOnError(this, "v2/payment/common/nsp/agreement")
            }
            result
        }
    }

    override suspend fun getBankAccountList(): WelriTecPaymentsBankAccountListResult {
        // Takes no arguments beyond the app type prefix. The list is returned only after
        // throwOnError lets the response through.
        return mpmApi.fetchBankAccountList(componentHolder.apiPhase.appApiProviderPrefix)
            .also { ApiErrorThrower.throwOnError(it, "v2/payment/common/account/list") }
            .result
    }

    override suspend fun getCreditCardList(): WelriTecPaymentsCardResult {
        return mpmApi.fetchCardList(componentHolder.apiPhase.appApiProviderPrefix).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/common/card/list")
        }.result
    }

    /**
     * Returns Unit, so the response body is discarded. Callers learn the outcome only from whether
     * this call throws.
     */
    override suspend fun postCardSignature(signature: String) {
        mpmApi.verifyCardSignature(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            signatureRequest = CardSignatureRequest(signature)
        ).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/common/card/cvm")
        }
    }

    override suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult {
        // Despite the post prefix in the method name, the request goes through
        // fetchOpenBankingAgreement, and only the error check decides the outcome.
        return mpmApi.fetchOpenBankingAgreement(componentHolder.apiPhase.appApiProviderPrefix).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/common/openbanking/agreement")
        }.result
    }

    override suspend fun getPaymentExchangeRate(
        currency: String,
        partner: String,
    ): MpmPaymentExchangeRateResult {
        // Currency and partner are forwarded by position, in that order, to fetchEstimatedPayment.
        return mpmApi.fetchEstimatedPayment(
            componentHolder.apiPhase.appApiProviderPrefix,
            currency,
            partner
        ).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/common/estimated-payment")
        }.result
    }

    override suspend fun getAccumulationPoint(
        partner: String,
        country: String,
        currency: String,
        paymentAmount: Double
    ): MpmEstimatedPointResult {
        // The four arguments are forwarded by position, with paymentAmount passed as a Double
        // unchanged. The endpoint label includes the HTTP method, as the location-based service
        // calls do.
        return mpmApi.fetchEstimatedAccumulationPoints(
            componentHolder.apiPhase.appApiProviderPrefix,
            partner,
            country,
            currency,
            paymentAmount
        ).also {
            ApiErrorThrower.throwOnError(it, "[GET] v2/payment/common/pay-point/estimated/accumulation-point")
        }.result
    }

    override suspend fun getSessionConnectionInfo(
        reserveId: String,
    ): MpmSessionConnectionInfoResult {
        // Wraps reserveId in MpmSessionConnectionInfoRequest. The result is returned only after
        // throwOnError passes.
        return mpmApi.fetchSessionConnectionInfo(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = MpmSessionConnectionInfoRequest(reserveId)
        ).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/common/sessionio")
        }.result
    }

    override suspend fun getUnionPayMerchantInfo(
        qrPayload: String,
    ): UnionPayMpmMerchantResult {
        // The raw qrPayload string is forwarded as is, with no parsing or empty check here.
        return mpmApi.fetchUnionPayMerchant(
            componentHolder.apiPhase.appApiProviderPrefix,
            qrPayload
        ).also {
            ApiErrorThrower.throwOnErrorWithDetail(it, "v2/payment/mpm/unionpay/merchant")
        }.result
    }

    override suspend fun validateReserveId(request: MpmReservationRequest): MpmReservationResult {
        // Despite the validate name, this posts a reservation request and returns the reservation
        // result after throwOnError.
        return mpmApi.createNspReservation(componentHolder.apiPhase.appApiProviderPrefix, request)
            .also {
                ApiErrorThrower.throwOnError(it, "v2/payment/mpm/nsp/reservation")
            }.run { result }
    }

    /**
     * Uses the same rule as postOfflinePaymentAgreement, but calls submitOfflineAgreement. A
     * failed response whose result already has agree true is returned, not thrown. The same
     * endpoint label as the offline agreement is reported on error.
     */
    override suspend fun postOverseasPaymentAgreement(partner: String): OfflinePaymentAgreementResult {
        return mpmApi.submitOfflineAgreement(
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            offlinePaymentAgreementRequest = OfflinePaymentAgreementRequest(partner)
        ).run {
            if (!isSuccess && !result.agree) {
                ApiErrorThrower.throwOnError(this, "v2/payment/common/nsp/agreement")
            }
            result
        }
    }

    override suspend fun getOverseasPaymentAgreement(partner: String): OverseasPaymentAgreementResult {
        // Worked cases for the check below. isSuccess false with code "NotExistOfflineMember"
        // returns result. isSuccess false with any other code throws. isSuccess true always
        // returns result. The code comparison is exact and case-sensitive.
        return mpmApi.fetchOverseasAgreement(componentHolder.apiPhase.appApiProviderPrefix, partner)
            .run {
                // "NotExistOfflineMember" is handed back to the caller instead of failing
                if (!isSuccess && result.code != "NotExistOfflineMember") {
                    // isBlocked chooses the exception type the same way checkResponse does. A
                    // successful call with an unexpected code raises the server-custom exception,
                    // and any other failure raises the API exception.
                    if (isBlocked) {
                        throw WelriTecPaymentsServerCustomException(
                            apiName = "v2/payment/common/nsp/agreement",
                            gwCode = code,
                            gwMessage = message,
                            resultCode = result.code,
                            resultMessage = result.message,
                            exposureInfo = result.exposureInfo
                        )
                    }
                    // Neither exception in this method is given failExtras, unlike the ones built
                    // in checkResponse, so callers get no error detail from this endpoint.
                    throw WelriTecPaymentsApiException(
                        apiName = "v2/payment/common/nsp/agreement",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = result.code,
                        resultMessage = result.message,
                        exposureInfo = result.exposureInfo
                    )
                }
                // Reached on success, or for the tolerated member-missing code.
                result
            }
    }

    override suspend fun getMpmBottomBannerInfo(isDomestic: Boolean): MpmBottomBannerResourceModel {
        val response: MpmBottomBannerResourceResponse =
            mpmApi.getMpmBottomBannerResource(
                componentHolder.apiPhase.appApiProviderPrefix,
                service = PLATFORM,
                area = BANNER_KEY
            )

        // Any response with isSuccess false throws before the banner is chosen. This exception
        // carries only the code and message, with no result fields.
        if (!response.isSuccess) {
            // Thrown before either banner field is touched, so a failed response never yields a
            // banner model.
            throw WelriTecPaymentsApiException(
                apiName = "v2/resource/get",
                gwCode = response.code,
                gwMessage = response.message
            )
        }

        // isDomestic true picks offlinePayment, and false picks overseasPayment. Both come from
        // the same response, so the request is identical either way.
        return when (isDomestic) {
            true -> response.result.offlinePayment
            else -> response.result.overseasPayment
        }
    }

    override suspend fun postMpmLocationBasedServiceAgreement(): PostMpmLocationBasedServiceAgreementResult {
        // The POST and GET location-based service calls differ only in the API method used and the
        // label prefix. Both return result after throwOnError.
        return mpmApi.postLocationBasedServiceAgreement(componentHolder.apiPhase.appApiProviderPrefix)
            .also {
                ApiErrorThrower.throwOnError(it, "[POST] v2/payment/common/provision/location-based-service")
            }.run { result }
    }

    override suspend fun getMpmLocationBasedServiceAgreement(): GetMpmLocationBasedServiceAgreementResult {
        return mpmApi.getLocationBasedServiceAgreement(componentHolder.apiPhase.appApiProviderPrefix)
            .also {
                ApiErrorThrower.throwOnError(it, "[GET] v2/payment/common/provision/location-based-service")
            }.run { result }
    }

    override suspend fun issueAliPayAuthCode(): AlipayMpmAuthCodeResult {
        // Unlike the UnionPay auth code call, this takes no payload and uses plain throwOnError
        // rather than the WithDetail variant.
        return mpmApi.fetchAliPayAuthCode(componentHolder.apiPhase.appApiProviderPrefix).also {
            ApiErrorThrower.throwOnError(it, "v2/payment/mpm/alipay/auth-code")
        }.run { result }
    }

    override suspend fun decodeAliPay(request: AlipayMpmDecodeRequest): AlipayMpmDecodeResult {
        // Overseas headers are awaited before decoding. The WithDetail check runs before the
        // decode result is returned.
        return mpmApi.decodeAlipayCode(
            securityHeader = deviceScreenSecureProvider.getOverseasHeaders(),
            appType = componentHolder.apiPhase.appApiProviderPrefix,
            request = request
        ).also {
            ApiErrorThrower.throwOnErrorWithDetail(it, "v2/payment/mpm/alipay/decode")
        }.result
    }

    // Throws the server-custom or payment-state exception for a failed response
    private fun <T> PayResponse<T>.checkResponse(apiName: String) where T : ApiResultInfo, T : ErrorDetailProvider {
        // Three outcomes: when isSuccess is true the call returns normally and the caller reads
        // result. When isSuccess is false but isBlocked is true, it throws
        // WelriTecPaymentsServerCustomException. When both are false, it throws
        // MpmPaymentStateException. Both exceptions carry the same code, message, errorDetail and
        // exposureInfo, so callers tell the two failure kinds apart only by exception type.
        when {
            // The value of this branch is discarded, because the function returns Unit. Callers
            // read result themselves after apply, so this branch only means the call did not
            // throw.
            isSuccess -> result
            // Both generic bounds are needed here, because the body reads code, message,
            // errorDetail and exposureInfo from result. A result type implementing only one of the
            // two interfaces cannot be checked with this extension.
            isBlocked -> throw WelriTecPaymentsServerCustomException(
                apiName = apiName,
                gwCode = code,
                gwMessage = message,
                resultCode = result.code,
                resultMessage = result.message,
                failExtras = result.errorDetail,
                exposureInfo = result.exposureInfo
            )
            else -> throw MpmPaymentStateException(
                apiName = apiName,
                gwCode = code,
                gwMessage = message,
                resultCode = result.code,
                resultMessage = result.message,
                failExtras = result.errorDetail,
                exposureInfo = result.exposureInfo
            )
        }
    }

}
