/*
 * Wraps two remote API interfaces behind the PayDataSource interface and turns each response
 * envelope into either its inner result or a thrown exception. Each method builds a request model
 * from its arguments and makes one suspend call. It then checks the envelope's success flag and
 * returns the inner result; most failures become a PayApiException carrying the API name, the
 * gateway code and message, and, where the failed result has them, an inner code and message. A
 * few methods choose between two endpoints based on their arguments, and four calls attach a
 * header map read from SecurityStatus at call time. The class keeps no mutable state, so its
 * methods can be called in any order; three local-storage operations are not served here and throw
 * instead.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.pay.core.data.model.AsyncModuleSessionInfoModel
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataRequest
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataUpdateResult
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrParsingRulesResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayCardRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayCpmPaymentStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrAgreementRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentIdRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayNearbyMerchantResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDetailRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPromotionResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPaymentHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPointBenefitsResult
import com.pririnor.payapp.feature.pay.core.data.model.NPaySignatureRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPaySimplePaymentCardResult
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentBundledHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCashFlowModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchFilterModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchResult
import com.pririnor.payapp.feature.pay.core.data.model.RightAwayPaymentSessionKeyRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.PartialUserConfigRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import country.Country
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import app.payment.model.NPayExQrOtc
import app.payment.model.NPayExQrTxIdRequest
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.PayMethod

/**
 * deviceScreenSecureManager only supplies header maps, devSettingProvider only picks the
 * point-detail endpoint, and payAppApi and paymentHistoryApi make every network call; nothing here
 * is cached between calls.
 */
class PayRemoteDataSource @Inject constructor(
    private val deviceScreenSecureManager: SecurityStatus,
    private val payAppApi: PayRemoteApi,
    private val paymentHistoryApi: PaymentHistoryApi,
    private val devSettingProvider: DevSettingProvider,
) : PayDataSource {

    /**
     * Request constants shared by the methods below; the two partner strings decide which partner
     * a family request is made for.
     */
    companion object {
        const val bcPayPartner = "BCPAYBOOC"
        const val naverPayAuthPartner = "NAVERPAY_AUTH"
        /**
         * Fixed entry count sent by getRecentPaymentHistory; changing it changes how many recent
         * payments every caller receives.
         */
        const val recentHistoryCount = 5
        const val mobileChannel = "mobile"
        const val overseasMpmQrRulesResource = "overseas-mpm-payment-qrcode-rules"
        /**
         * Compared with the bank-account result code in getAllBankAccount: when the result carries
         * this code, an account list without the agreement is still returned instead of failing
         * with needOpenBankingAgreement.
         */
        const val openBankingAgreementErrorCode = "3001"
        /**
         * Taken from Country.Domestic; used for every request here that does not take a country
         * from its caller.
         */
        val defaultCountryCode = Country.Domestic.countryCode
    }

    /**
     * Asks for recentHistoryCount entries for the given partner; a failure carries only the
     * gateway code and message, with empty inner code and message.
     */
    override suspend fun getRecentPaymentHistory(partner: String): NPayRecentPaymentHistoryResult {
        val response = payAppApi.getPaymentHistory(partner, recentHistoryCount)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getRecentPaymentHistory",
            response.code,
            response.message,
            "",
            "",
        )
    }

    /**
     * Requests a single draw (count 1) for the payment; postNPayPointDrawOneMore sends the same
     * request to the same endpoint with count 2, and the count is the only difference between the
     * two.
     */
    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult {
        val requestBody = NPayPointDrawRequest(
            paymentId = paymentId,
            count = 1,
        )
        val response = payAppApi.drawPoint(requestBody)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "postNPayPointDraw",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message,
        )
    }

    /**
     * Returns the promotion result unchanged; a failure carries only the gateway code and message.
     */
    override suspend fun getPointCardTooltipVisible(): NPayPromotionResult {
        val response = payAppApi.getPointCardTooltipVisible()
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getPointCardTooltipVisible",
            response.code,
            response.message,
            "",
            "",
        )
    }

    /**
     * A failure is reported under the API name getAllNPayCreditCard, and the inner fail code and
     * message come from the result of the failed response.
     */
    override suspend fun getNPayCardList(cid: String): NPaySimplePaymentCardResult {
        val response = payAppApi.getSimplePaymentCards(cid = cid)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getAllNPayCreditCard",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message,
        )
    }

    /**
     * Wraps the reserve id in NPayCpmPaymentStateRequest; on failure the exception takes the inner
     * result's code field, not failCode as most methods here do.
     */
    override suspend fun postNPayCpmPaymentState(reserveId: String): NPayFamilyPaymentStateResult {
        val paymentStatusState = payAppApi.getFamilyPaymentState(NPayCpmPaymentStateRequest(reserveId))
        if (paymentStatusState.isSuccess()) return paymentStatusState.result
        throw PayApiException(
            "postNPayCpmPaymentState",
            paymentStatusState.code,
            paymentStatusState.message,
            paymentStatusState.result.code,
            paymentStatusState.result.message,
        )
    }

    /**
     * Uses the same request model as postNPayCpmPaymentState but a different endpoint and
     * envelope. This envelope exposes isSuccess as a property, and its inner fields are resultCode
     * and resultMessage.
     */
    override suspend fun postDomesticCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult {
        val paymentStatusState = payAppApi.getPaymentSessionState(NPayCpmPaymentStateRequest(reserveId))
        if (paymentStatusState.isSuccess) return paymentStatusState.result
        throw PayApiException(
            "postNPayCpmPaymentState",
            paymentStatusState.code,
            paymentStatusState.message,
            paymentStatusState.result.resultCode,
            paymentStatusState.result.resultMessage,
        )
    }

    /**
     * The envelope's isSuccess is a property here; on failure the inner code and message are left
     * empty.
     */
    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult {
        val info = payAppApi.getPayMoneyMemberInfo()
        if (info.isSuccess) return info.result
        throw PayApiException(
            "getPayMoneyMemberInfo",
            info.code,
            info.message,
            "",
            "",
        )
    }

    /**
     * Wraps the partial config in PartialUserConfigRequest before sending it.
     */
    override suspend fun patchUserConfig(partialUserConfig: PartialUserConfig): WelriTecPaymentsPatchUserConfigResult {
        val response = payAppApi.patchUserConfig(PartialUserConfigRequest(partialUserConfig))
        if (response.isSuccess) return response.result
        // Unlike the other network methods, this one fails with WelriTecPaymentsApiException,
        // which carries only the API name, code and message.
        throw WelriTecPaymentsApiException(
            "patchUserConfig",
            response.code,
            response.message,
        )
    }

    /**
     * Returns Unit on success; the session key travels in the request body, while the on/off
     * choice is passed separately as onOrOff.
     */
    override suspend fun postPayRightAwayPaymentStatus(
        useRightAwayPayment: Boolean,
        sessionKey: String,
    ) {
        // true maps to "on" and false to "off"; no other value is ever sent.
        val isOnRightAwayPayment = if (useRightAwayPayment) "on" else "off"
        val result = payAppApi.updateRightAwayPayment(
            onOrOff = isOnRightAwayPayment,
            sessionKeyBody = RightAwayPaymentSessionKeyRequest(
                sessionKey = sessionKey,
            )
        )
        if (result.isSuccess()) return
        throw PayApiException(
            "postPayRightAwayPaymentStatus",
            result.code,
            result.message,
            "",
            ""
        )
    }

    /**
     * Same endpoint and body shape as postNPayPointDraw, but with count 2; for example, paymentId
     * "p1" sends NPayPointDrawRequest(paymentId = "p1", count = 2).
     */
    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult {
        val requestBody = NPayPointDrawRequest(
            paymentId = paymentId,
            count = 2,
        )
        val response = payAppApi.drawPoint(requestBody)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "postNPayPointDrawOneMore",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message,
        )
    }

    /**
     * Checks registration for one partner using the throw-first form: the result is returned only
     * after the failure check passes.
     */
    override suspend fun getNPayRegistered(isCardPayment: Boolean): NPayFamilyRegisterResult {
        // true selects the auth partner constant and false selects bcPayPartner; postNPayAgreement
        // uses the same mapping.
        val partner = if (isCardPayment) naverPayAuthPartner else bcPayPartner
        val result = payAppApi.getFamilyRegisterInfo(partner = partner)
        if (result.isSuccess().not()) throw PayApiException(
            "getNPayRegistered",
            result.code,
            result.message,
            result.result.failCode,
            result.result.message,
        )
        return result.result
    }

    /**
     * Sends an agreement for the partner chosen by isCardPayment, always with defaultCountryCode
     * rather than a caller-supplied country.
     */
    override suspend fun postNPayAgreement(isCardPayment: Boolean): NPayFamilyAgreementResult {
        val partner = if (isCardPayment) naverPayAuthPartner else bcPayPartner
        val countryCode = defaultCountryCode
        val requestBody = NPayFamilyAgreementRequest(
            partner = partner,
            country = countryCode
        )
        val result = payAppApi.postFamilyAgreement(requestBody)
        // Throws when either the envelope or the inner result reports failure. The inner result is
        // returned only when both report success.
        if (result.isSuccess().not() || result.result.isSuccess.not()) throw PayApiException(
            "postNPayAgreement",
            result.code,
            result.message,
            result.result.failCode,
            result.result.message,
        )
        return result.result
    }

    /**
     * Builds the family pay-code request and applies the code-specific ServerCustomErrorException
     * handling before the generic success check.
     */
    override suspend fun getNPayCodes(
        autoCharge: AutoCharge?,
        nPayCardRequest: NPayCardRequest?,
        authVersion: String,
        authToken: String,
    ): NPayFamilyPayCodeResult {
        // The partner comes from whether a card request is present, not from a flag: any non-null
        // nPayCardRequest selects the auth partner, which also sets excludePointInfo to true; null
        // selects bcPayPartner with excludePointInfo false.
        val partner = if (nPayCardRequest != null) naverPayAuthPartner else bcPayPartner
        // getKeyMap is called for each request, so the header map is read at the moment of the
        // call and not held by this class.
        val responseResult = payAppApi.getFamilyQrCode(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            nPayFamilyRequest = NPayFamilyPayCodeRequest(
                partner = partner,
                country = defaultCountryCode,
                excludePointInfo = partner == naverPayAuthPartner,
                autoCharge = autoCharge,
                card = nPayCardRequest,
                authVersion = authVersion,
                authToken = authToken,
            )
        )

        // These checks run before isSuccess so that the two codes surface as
        // ServerCustomErrorException carrying the server's exposureInfo. Code "80" always throws
        // that way; code "32" throws only when exposureInfo names a buttonAction other than
        // UNKNOWN.
        when (responseResult.code) {
            "80" -> { throw ServerCustomErrorException(responseResult.result.exposureInfo) }
            "32" -> {
                // Example: code "32" with buttonAction UNKNOWN skips this throw and reaches the
                // isSuccess check below, so it ends as a PayApiException if the envelope is not
                // successful.
                if (responseResult.result.exposureInfo.buttonAction != ServerCustomErrorExposureInfo.ButtonAction.UNKNOWN) {
                    throw ServerCustomErrorException(responseResult.result.exposureInfo)
                }
            }
        }

        // Besides the usual codes, the exception copies isRightAwayPay from the result, and the
        // inner message comes from resultMessage rather than message.
        if (!responseResult.isSuccess()) throw PayApiException(
            "getNPayCodes",
            responseResult.code,
            responseResult.message,
            responseResult.result.failCode,
            responseResult.result.resultMessage,
            isRightAwayPay = responseResult.result.isRightAwayPay,
        )
        return responseResult.result
    }

    /**
     * Same flow as getNPayCodes, but it calls the domestic pay-code endpoint and takes the country
     * from the caller instead of defaultCountryCode; the partner choice, excludePointInfo, header
     * and "80"/"32" handling are the same.
     */
    override suspend fun getNPayDomesticCodes(
        countryCode: String,
        autoCharge: AutoCharge?,
        nPayCardRequest: NPayCardRequest?,
        authVersion: String,
        authToken: String,
    ): NPayFamilyPayCodeResult {
        // A non-null card request selects the auth partner, which also makes excludePointInfo true
        // in the request below.
        val partner = if (nPayCardRequest != null) naverPayAuthPartner else bcPayPartner
        val responseResult = payAppApi.getDomesticPayCode(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            nPayFamilyRequest = NPayFamilyPayCodeRequest(
                partner = partner,
                country = countryCode,
                excludePointInfo = partner == naverPayAuthPartner,
                autoCharge = autoCharge,
                card = nPayCardRequest,
                authVersion = authVersion,
                authToken = authToken,
            )
        )

        // Same rule as in getNPayCodes: "80" always throws ServerCustomErrorException, while "32"
        // throws it only when buttonAction is not UNKNOWN and otherwise falls through.
        when (responseResult.code) {
            "80" -> { throw ServerCustomErrorException(responseResult.result.exposureInfo) }
            "32" -> {
                if (responseResult.result.exposureInfo.buttonAction != ServerCustomErrorExposureInfo.ButtonAction.UNKNOWN) {
                    throw ServerCustomErrorException(responseResult.result.exposureInfo)
                }
            }
        }

        if (!responseResult.isSuccess()) throw PayApiException(
            "getNPayDomesticCodes",
            responseResult.code,
            responseResult.message,
            responseResult.result.failCode,
            responseResult.result.resultMessage,
            isRightAwayPay = responseResult.result.isRightAwayPay,
        )
        return responseResult.result
    }

    /**
     * Transport errors from the call itself are turned into PayApiException with empty codes and
     * the stack trace as the message, so callers see one exception type for both thrown and
     * server-reported failures.
     */
    override suspend fun postNPayFamilyPaymentReceipt(
        payMethodService: PayMethodService,
        paymentId: String
    ): NPayFamilyReceiptResult {
        // The receipt is always requested with the BC pay partner and the default country
        val (partner, countryCode) = bcPayPartner to defaultCountryCode
        // Anything thrown while the request is built or sent is caught here and rethrown wrapped
        // by getOrElse; a returned envelope goes on to the success check below.
        val nPayFamilyReceiptResponse = runCatching {
            payAppApi.getFamilyReceipt(
                NPayFamilyPaymentIdRequest(
                    paymentId = paymentId,
                    partner = partner,
                    country = countryCode,
                )
            )
        }.getOrElse { exception ->
            throw PayApiException(
                "postNPayFamilyPaymentReceipt",
                "",
                "",
                "",
                exception.stackTraceToString()
            )
        }
        // The named resultCode and resultMessage take failCode and message from the inner result
        // of the failed envelope.
        if (nPayFamilyReceiptResponse.isSuccess().not()) throw PayApiException(
            "postNPayFamilyPaymentReceipt",
            nPayFamilyReceiptResponse.code,
            nPayFamilyReceiptResponse.message,
            resultCode = nPayFamilyReceiptResponse.result.failCode,
            resultMessage = nPayFamilyReceiptResponse.result.message
        )
        return nPayFamilyReceiptResponse.result
    }

    /**
     * Both endpoints receive the same request with defaultCountryCode. The dev setting is read on
     * every call, so changing it affects the next request.
     */
    override suspend fun getNPayPointDetail(
        payMethodService: PayMethodService
    ): WelriTecPaymentsPointDetailResult {
        val request = NPayPointDetailRequest(
            country = defaultCountryCode
        )
        // When isForceEnableCsmrCoupon is false the regular point-detail endpoint is used; when it
        // is true the experimental endpoint is used.
        val pointDetail = if (devSettingProvider.isForceEnableCsmrCoupon.not()) {
            payAppApi.getPointDetail(request)
        } else {
            payAppApi.getNPayPointDetailExperimental(request)
        }
        if (pointDetail.isSuccess) return pointDetail.result
        throw PayApiException(
            "getPayPointDetail",
            pointDetail.code,
            pointDetail.message,
            "",
            "",
        )
    }

    /**
     * Sends the signature wrapped in NPaySignatureRequest and returns nothing on success; a
     * failure reports the inner failCode and message.
     */
    override suspend fun postNPaySignature(signature: String) {
        val requestBody = NPaySignatureRequest(
            signature = signature
        )
        val response = payAppApi.postCardSignature(requestBody)
        if (response.isSuccess()) return
        throw PayApiException(
            "postNPaySignature",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message,
        )
    }

    /**
     * Lists overseas merchants, optionally filtered by category, and fails with gateway code and
     * message only.
     */
    override suspend fun getOverseasMerchants(
        request: NPayOverseasMerchantRequest
    ): NPayOverseasMerchantResult {
        // Only an empty categoryId lists all merchants; any other value, even whitespace, filters
        // by category. For example, "" calls getOverseasMerchants, while " " calls
        // getOverseasMerchantsByCategory with " ".
        val response = if (request.categoryId.isEmpty()) {
            payAppApi.getOverseasMerchants(
                partner = request.partner,
                country = request.countryCode
            )
        } else {
            payAppApi.getOverseasMerchantsByCategory(
                partner = request.partner,
                country = request.countryCode,
                categoryId = request.categoryId
            )
        }

        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getOverseasMerchants",
            response.code,
            response.message,
            "",
            ""
        )
    }

    override suspend fun postExQrTransactionId(
        npayExQrTxIdRequest: NPayExQrTxIdRequest
    ): NPayExQrTransactionIdResult {
        // Copies otc, linkage and point from the app model into the request, sends null for its
        // fourth field, and attaches the current header map.
        val response = payAppApi.postExQrTransactionId(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            transactionIdRequest = NPayExQrTransactionIdRequest(
                npayExQrTxIdRequest.otc,
                npayExQrTxIdRequest.linkage,
                npayExQrTxIdRequest.point,
                null,
            )
        )

        // Code "80" is returned as a result rather than thrown, so callers must read the result to
        // tell that case from a plain success; every other unsuccessful code throws.
        if (response.isSuccess() || response.code == "80") return response.result
        throw PayApiException(
            "postExQrTransactionId",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message
        )
    }

    /**
     * Chooses between the location-free and the location-based nearby endpoints by comparing the
     * request's coordinates with those of NPayNearbyMerchantRequest.getDefault(); limit is sent
     * either way.
     */
    override suspend fun getMerchantList(request: NPayNearbyMerchantRequest): NPayNearbyMerchantResult {
        // Both coordinates must exactly equal the defaults to skip the location. If only one
        // matches, for example latitude at its default but longitude changed, the location
        // endpoint is called with both values.
        val response = if ((request.latitude == NPayNearbyMerchantRequest.getDefault().latitude)
            && (request.longitude == NPayNearbyMerchantRequest.getDefault().longitude))
        {
            payAppApi.getNearbyMerchants(request.limit)
        } else {
            payAppApi.getNearbyMerchantsByLocation(
                longitude = request.longitude,
                latitude = request.latitude,
                limit = request.limit,
            )
        }

        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getNearbyMerchantList",
            response.code,
            response.message,
            "",
            ""
        )
    }

    /**
     * Lists categories for a partner and country; a failure carries only the gateway code and
     * message.
     */
    override suspend fun getOverseasMerchantCategories(
        request: NPayOverseasMerchantCategoryRequest
    ): NPayOverseasMerchantCategoryResult {
        val response = payAppApi.getOverseasMerchantCategories(
            partner = request.partner,
            country = request.countryCode,
        )

        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getOverseasMerchantCategories",
            response.code,
            response.message,
            "",
            ""
        )
    }

    override suspend fun postExQrOtcValidation(
        nPayExQrOtc: NPayExQrOtc
    ): NPayExQrOtcValidationResult {
        // Maps the app-level otc model field by field into the validation request, including its
        // auth version and token.
        val response = payAppApi.validateExQrOtc(
            otcValidationRequest = NPayExQrOtcValidationRequest(
                otc = nPayExQrOtc.otc,
                linkage = nPayExQrOtc.linkage,
                authVersion = nPayExQrOtc.authVersion,
                authToken = nPayExQrOtc.authToken,
            )
        )
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "postExQrOtcValidation",
            response.code,
            response.message,
            response.result.failCode,
            response.result.message,
        )
    }

    /**
     * Unlike most methods here, the inner failure message comes from failMessage rather than
     * message.
     */
    override suspend fun getExQrAgreement(linkage: String): NPayExQrAgreementResult {
        val response = payAppApi.getExQrAgreement(linkage = linkage)
        if (response.isSuccess().not()) throw PayApiException(
            "getExQrAgreement",
            response.code,
            response.message,
            response.result.failCode,
            response.result.failMessage,
        )
        return response.result
    }

    /**
     * Posts the agreement for the given linkage, with the same throw-first check and failMessage
     * field as getExQrAgreement.
     */
    override suspend fun postExQrAgreement(linkage: String): NPayExQrAgreementResult {
        val response = payAppApi.postExQrAgreement(
            linkageAgreementRequest = NPayExQrAgreementRequest(
                linkage = linkage
            )
        )
        if (response.isSuccess().not()) throw PayApiException(
            "postExQrAgreement",
            response.code,
            response.message,
            response.result.failCode,
            response.result.failMessage,
        )
        return response.result
    }

    /**
     * Sends the partner together with the current header map and, like postExQrTransactionId,
     * returns the result for code "80" as well as for success.
     */
    override suspend fun requestSessionKeyState(partner: String): SessionKeyStateResult {
        val response = payAppApi.unlockSessionKey(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            sessionKeyStateRequest = SessionKeyStateRequest(
                partner = partner
            )
        )
        // Only success and code "80" return a result; any other code throws with empty inner code
        // and message.
        if (response.isSuccess() || response.code == "80") return response.result
        throw PayApiException(
            "requestSessionKeyState",
            response.code,
            response.message,
            "",
            ""
        )
    }

    /**
     * The rules arrive as a string nested in the result at rule.result and are decoded here into
     * MpmQrParsingRulesResult with the shared json instance.
     */
    override suspend fun getMpmQrParsingRules(): MpmQrParsingRulesResult {
        val response = payAppApi.getMpmQrParsingRules(
            service = mobileChannel,
            area = overseasMpmQrRulesResource
        )
        if (response.isSuccess()) {
            // A malformed rule string makes the decode itself throw, so that failure surfaces as
            // the serializer's exception rather than as PayApiException.
            return json.decodeFromString(MpmQrParsingRulesResult.serializer(), response.result.rule.result)
        }
        throw PayApiException(
            "getOverseasMpmQrRules",
            response.code,
            response.message,
            "",
            "",
        )
    }

    /**
     * Pay methods and widget card counts are served by the local data source; this method and the
     * two below always throw UnsupportedOperationException.
     */
    override suspend fun getAllPayMethod(): List<PayMethod> {
        throw UnsupportedOperationException("getAllPayMethod() is an unsupported operation. Use PayLocalDataSource.")
    }

    override suspend fun setWidgetCardCount(count: Int) {
        throw UnsupportedOperationException("setWidgetCardCount() is an unsupported operation. please use PayLocalDataSource.")
    }

    override suspend fun getWidgetCardCount(): Int? {
        throw UnsupportedOperationException("getWidgetCardCount() is an unsupported operation. please use PayLocalDataSource.")
    }

    /**
     * Returns the server's string map for the resource named by searchKey.
     */
    override suspend fun getPayStaticResources(searchKey: String): Map<String, String> {
        // searchKey is split on dots, and the first two parts become service and area. For
        // example, "mobile.banner" sends "mobile" and "banner", and "a.b.c" sends "a" and "b"; a
        // key with no dot throws IndexOutOfBoundsException before any request is made.
        val (service, area) = searchKey.split(".")
        val response = payAppApi.getPayStaticResources(
            service = service,
            area = area
        )
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "postExQrTransactionId",
            response.code,
            response.message,
            "",
            ""
        )
    }

    /**
     * A failure passes the inner resultCode and resultMessage as named arguments.
     */
    override suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult {
        val response = payAppApi.getOpenBankingAgreement()
        if (response.isSuccess()) return response.result
        throw PayApiException(
            apiName = "postOpenBankingAgreement",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = response.result.resultCode,
            resultMessage = response.result.resultMessage
        )
    }

    /**
     * Runs two checks: a failed envelope throws with the inner failCode, and a successful one is
     * then checked for the open banking agreement.
     */
    override suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult {
        val response = payAppApi.getBankAccounts()
        if (response.isSuccess().not()) {
            throw PayApiException(
                "getAllBankAccount",
                response.code,
                response.message,
                response.result.failCode,
                response.result.resultMessage
            )
        }
        // A successful response can still require the open banking agreement
        if (response.result.isAgreedOpenBank == false &&
            response.result.resultCode != openBankingAgreementErrorCode
        ) {
            // Throws with the literal resultCode "needOpenBankingAgreement". For example,
            // isAgreedOpenBank false with any code other than openBankingAgreementErrorCode throws
            // here, while isAgreedOpenBank true or null, or that exact code, returns the result.
            throw PayApiException(
                "getAllBankAccount",
                response.code,
                response.message,
                "needOpenBankingAgreement",
                response.result.resultMessage
            )
        }

        return response.result
    }

    override suspend fun getCashFlowModuleSessionInfo(): AsyncModuleSessionInfoModel {
        val response = paymentHistoryApi.getCashFlowModuleSessionInfo()
        // Unwraps one level further than most methods and returns only the sessionInfo inside the
        // result.
        if (response.isSuccess()) return response.result.sessionInfo
        throw PayApiException(
            apiName = "getCashFlowModuleSessionInfo",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = "",
            resultMessage = "",
        )
    }

    /**
     * Fails on an empty module list as well as on a failed envelope, so the random pick below
     * always has at least one element.
     */
    override suspend fun getCashFlowModule(): PaymentCashFlowModuleModel {
        val response = paymentHistoryApi.getCashFlowModule()
        if (response.isSuccess().not() || response.result.isEmpty()) {
            throw PayApiException(
                apiName = "getCashFlowModule",
                gwCode = response.code,
                gwMessage = response.message,
                resultCode = "",
                resultMessage = "",
            )
        }
        // Picks one module at random on each call, so repeated calls can return different modules;
        // a one-element list always returns that element.
        return response.result.random()
    }

    /**
     * Wraps the flag in CashFlowModuleMyDataRequest and returns the update result; a failure has
     * empty inner fields.
     */
    override suspend fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): CashFlowModuleMyDataUpdateResult {
        val requestBody = CashFlowModuleMyDataRequest(updatesTransactionHistory = updatesTransactionHistory)
        val response = paymentHistoryApi.updateCashFlowModuleMyData(requestBody)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            apiName = "updateCashFlowModuleMyData",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = "",
            resultMessage = "",
        )
    }

    /**
     * nextPageKey, including null, is forwarded to the history API unchanged.
     */
    override suspend fun getAccumulatedPayments(nextPageKey: String?): PaymentHistorySearchResult {
        val response = paymentHistoryApi.getAccumulatedPayments(
            nextPageKey = nextPageKey
        )
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getAccumulatedPayments",
            response.code,
            response.message,
            "",
            ""
        )
    }

    /**
     * Every filter is nullable and forwarded to the history API unchanged; the date strings are
     * not parsed or validated here.
     */
    override suspend fun searchPaymentHistory(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        serviceCategory: String?,
        status: String?,
        nextPageKey: String?,
    ): PaymentHistorySearchResult {
        val response = paymentHistoryApi.searchPaymentHistory(
            keyword = keyword,
            startDate = startDate,
            endDate = endDate,
            serviceCategory = serviceCategory,
            status = status,
            nextPageKey = nextPageKey,
        )
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "searchPaymentHistory",
            response.code,
            response.message,
            "",
            ""
        )
    }

    /**
     * Forwards page and serviceChannel unchanged to the featured history endpoint.
     */
    override suspend fun getPaymentHistory(
        page: Int,
        serviceChannel: String,
    ): PaymentHistoryResult {
        val response = paymentHistoryApi.getAdvFeaturedPaymentHistory(page, serviceChannel)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getPaymentHistory",
            response.code,
            response.message,
            "",
            "",
        )
    }

    override suspend fun getPaymentHistorySearchFilters(): PaymentHistorySearchFilterModel {
        val response = paymentHistoryApi.getPaymentHistorySearchFilters()
        // Returns result.data, one level below the result itself.
        if (response.isSuccess()) return response.result.data
        throw PayApiException(
            apiName = "getPaymentHistorySearchFilters",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = "",
            resultMessage = "",
        )
    }

    /**
     * Deletes the entry by id and returns nothing on success; a failure carries only the gateway
     * code and message.
     */
    override suspend fun deletePaymentHistory(historyId: String) {
        val response = paymentHistoryApi.deletePaymentHistory(historyId)
        if (response.isSuccess()) return
        throw PayApiException(
            "deletePaymentHistory",
            response.code,
            response.message,
            "",
            "",
        )
    }

    /**
     * Forwards representativeId and nextPageKey unchanged; a failure carries empty inner fields.
     */
    override suspend fun getPaymentBundledHistory(
        representativeId: String,
        nextPageKey: String?,
    ): PaymentBundledHistoryResult {
        val response = paymentHistoryApi.getPaymentBundledHistory(representativeId, nextPageKey)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            apiName = "getPaymentBundledHistory",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = "",
            resultMessage = "",
        )
    }

    /**
     * Calls the fragmented history endpoint keyed by product order number but returns the same
     * PaymentBundledHistoryResult type as getPaymentBundledHistory.
     */
    override suspend fun getPaymentFragmentedHistory(productOrderNo: String): PaymentBundledHistoryResult {
        val response = paymentHistoryApi.getFragmentedPaymentHistory(productOrderNo)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            apiName = "getPaymentBundledHistory",
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = "",
            resultMessage = "",
        )
    }

    /**
     * Posts the payload to the given url through the history API; on failure the inner message is
     * read from failExtras.displayInfo.message of the result.
     */
    override suspend fun postPaymentHistoryAction(
        url: String,
        payload: String,
    ): PaymentHistoryActionResult {
        val response = paymentHistoryApi.postPaymentHistoryAction(url, payload)
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "postPaymentHistoryAction",
            response.code,
            response.message,
            response.result.failCode,
            response.result.failExtras.displayInfo.message,
        )
    }

    /**
     * Returns recent point benefits; a failure carries only the gateway code and message.
     */
    override suspend fun getRecentPointBenefits(): NPayRecentPointBenefitsResult {
        val response = payAppApi.getRecentPointBenefits()
        if (response.isSuccess()) return response.result
        throw PayApiException(
            "getRecentPointBenefits",
            response.code,
            response.message,
            "",
            "",
        )
    }
}
