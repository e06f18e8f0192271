/*
 * Wraps the payment gateway API behind PaymentDataSource so that callers get result objects or an
 * exception, never a raw response. Every method follows one path: it reads the app type prefix
 * from the core context, builds a request body where the endpoint needs one, makes a single
 * PaymentApi call and then either returns the result or throws WelriTecPaymentsApiException. The
 * exception carries an endpoint label, the gateway code and message, and for some endpoints the
 * failCode, message and failExtras taken from the failure body. The only shared state is the core
 * context fetched at construction, and the shown methods do not depend on one another's call
 * order.
 */
package com.pririnor.welritec.payments.core.data

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.PartialUserConfigRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCardNicknameUpdateRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsDeleteCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationData
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsGetRightAwayPayStatusResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPostRightAwayPayRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsUpdateCardNicknameResult
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import javax.inject.Inject
import welritec.payments.model.WelriTecCardNicknameUpdateParams
import pelnovex.PelnoVex

/**
 * Each call reads the payment app type, calls one endpoint and returns its result, which may be
 * null. Any non-success response is turned into a WelriTecPaymentsApiException that is tagged with
 * an endpoint label.
 */
class WelriTecPelnoVexRemoteDataSource @Inject constructor(
    private val pelnoVexApi: PaymentApi,
    private val deviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider,
) : PaymentDataSource {
    /**
     * Fetched once when the instance is built, but its paymentAppType is read again inside every
     * method, so each request uses the app type the context reports at call time rather than a
     * cached one.
     */
    private val requestContextProvider = PelnoVex.getCoreContext()

    /**
     * Fetches the card list; on failure only the top-level code and message reach the exception.
     */
    override suspend fun getCardList(): WelriTecPaymentsCardResult {
        // This prefix is passed as appType to every PaymentApi call in this class and is the first
        // step of each method.
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.getCardList(appType = paymentApp)
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/payment/common/card/list",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Wraps the caller's partial config in a PartialUserConfigRequest envelope before sending, so
     * callers never build the envelope themselves.
     */
    override suspend fun patchUserConfig(
        partialUserConfig: PartialUserConfig
    ): WelriTecPaymentsPatchUserConfigResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val patchUserConfigRequest = PartialUserConfigRequest(
            partialUserConfig = partialUserConfig
        )
        val response = pelnoVexApi.patchUserConfig(paymentApp, patchUserConfigRequest)
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/config/user-config",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Unlike most methods here, success is decided by comparing response.code rather than by the
     * isSuccess flag, so only an exact code match returns the result; any other code, for example
     * "0", throws.
     */
    override suspend fun createSessionKey(): WelriTecCreateSessionKeyResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.createSessionKey(paymentApp)
        // "00" is the success code of this endpoint
        if (response.code == "00") {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/secure/create-session-key",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * The four strings are copied unchanged into the request body, and no validation happens here.
     */
    override suspend fun verifyFds(
        authVersion: String,
        salt: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String
    ): WelriTecPaymentsFdsVerificationData {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        // Security headers are fetched fresh on each call and sent as securityHeader; verifyFds is
        // the only method in this class that uses deviceScreenSecureProvider.
        val domesticHeaders = deviceScreenSecureProvider.getDomesticHeaders()
        val verifyFdsRequest = WelriTecPaymentsFdsVerificationRequest(
            authVersion = authVersion,
            salt = salt,
            serviceLargeCategoryCode = serviceLargeCategoryCode,
            organizationServiceMiddleCategoryCode = organizationServiceMiddleCategoryCode,
        )
        val response = pelnoVexApi.verifyFds(
            appType = paymentApp,
            securityHeader = domesticHeaders,
            request = verifyFdsRequest
        )
        if (response.isSuccess) {
            // On success only the verification data is handed back. The failure branch below reads
            // failCode, message and failExtras from the same result object, so a failed
            // verification still carries those fields to the caller inside the exception.
            return response.result.data
        } else {
            // Positional arguments in the order label, gateway code, gateway message, failCode,
            // resultMessage, failExtras. This label adds an HTTP method and a leading slash,
            // unlike the plain labels used elsewhere.
            throw WelriTecPaymentsApiException(
                "[POST] /v2/fds/verify",
                response.code,
                response.message,
                response.result.failCode,
                response.result.resultMessage,
                response.result.failExtras,
            )
        }
    }

    /**
     * Splits the params: cid is passed to the API as its own argument, while only cardNickname is
     * wrapped into the request body.
     */
    override suspend fun updateCardNickname(
        cardNicknameUpdateParams: WelriTecCardNicknameUpdateParams
    ): WelriTecPaymentsUpdateCardNicknameResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val request = WelriTecCardNicknameUpdateRequest(
            nickname = cardNicknameUpdateParams.cardNickname
        )
        val response = pelnoVexApi.updateCardNickname(
            appType = paymentApp,
            cid = cardNicknameUpdateParams.cid,
            nickname = request
        )
        if (response.isSuccess) {
            return response.result
        } else {
            // The "put_" prefix keeps this label distinct from deleteCard's label for the same
            // card path, so the two failures can be told apart.
            throw WelriTecPaymentsApiException(
                apiName = "put_v2/payment/common/card/cid",
                gwCode = response.code,
                gwMessage = response.message,
            )
        }
    }

    /**
     * Requests the server's crypto public key and returns the result directly as a
     * WelriTecPaymentsCryptoPublicKey. No conversion happens in this method.
     */
    override suspend fun getBffPublicKey(): WelriTecPaymentsCryptoPublicKey {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.getCryptoPublicKey(
            appType = paymentApp,
        )
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/secure/public-key",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Deletes the card identified by cid; the cid is passed through without any check here.
     */
    override suspend fun deleteCard(cid: String): WelriTecPaymentsDeleteCardResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.deleteCard(
            appType = paymentApp,
            cid = cid
        )
        if (response.isSuccess) {
            return response.result
        } else {
            // The failure body carries its own failCode, message and failExtras, and all three
            // are forwarded to the exception together with the top-level code and message.
            throw WelriTecPaymentsApiException(
                "delete_v2/payment/common/card/cid",
                response.code,
                response.message,
                response.result.failCode,
                response.result.message,
                response.result.failExtras,
            )
        }
    }

    /**
     * Like createSessionKey, success is judged by code rather than isSuccess. On failure, seven
     * arguments are forwarded, and this is the only method that also passes exposureInfo from the
     * failure body.
     */
    override suspend fun checkPhoneNumber(body: WelriTecPaymentsCheckPhoneNumberRequest): WelriTecPaymentsCheckPhoneNumberResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.checkPhoneNumber(
            appType = paymentApp,
            body = body,
        )
        // "00" is the success code of this endpoint
        if (response.code == "00") {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                "v2/secure/check-phone-number",
                response.code,
                response.message,
                response.result.failCode,
                response.result.message,
                response.result.failExtras,
                response.result.exposureInfo,
            )
        }
    }

    /**
     * Maps the flag to a path segment, for example true → "on", and that same segment appears in
     * the error label, giving "v2/secure/right-away-pay/on". The method returns nothing on
     * success, and the response result is never read.
     */
    override suspend fun updateRightAwayPayStatus(
        useRightAwayPayment: Boolean,
        sessionKey: String,
    ) {
        val onOrOffPath = if (useRightAwayPayment) "on" else "off"
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val request = WelriTecPaymentsPostRightAwayPayRequest(
            sessionKey = sessionKey
        )
        val response = pelnoVexApi.updateRightAwayPay(
            appType = paymentApp,
            onOrOff = onOrOffPath,
            sessionKeyBody = request
        )
        // On this response type success is checked through the isSuccess() call rather than a
        // property read, as the other methods do.
        if (response.isSuccess()) {
            return
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/secure/right-away-pay/$onOrOffPath",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Reads the current right-away-pay state. It takes no session key, unlike
     * updateRightAwayPayStatus.
     */
    override suspend fun getRightAwayPayStatus(): WelriTecPaymentsGetRightAwayPayStatusResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.getRightAwayPayStatus(
            appType = paymentApp,
        )
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/secure/right-away-pay",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Despite the name, this calls postPayMoneyBalance. partnerType is forwarded as given, while
     * the body always carries the fixed country value "KR" whatever the caller passes.
     */
    override suspend fun getNPayPoint(partnerType: String): WelriTecPaymentsPointDetailResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val request = WelriTecPaymentsPointDetailRequest(
            country = "KR"
        )
        val response = pelnoVexApi.postPayMoneyBalance(
            appType = paymentApp,
            partnerType = partnerType,
            request = request
        )
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/payment/paymoney/balance",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }

    /**
     * Fetches pay-money membership info, with failures labelled by the member endpoint path.
     */
    override suspend fun getPayMoneyMemberStatus(): WelriTecPaymentsPayMoneyMemberInfoResult {
        val paymentApp = requestContextProvider.paymentAppType.appApiProviderPrefix
        val response = pelnoVexApi.getPayMoneyMemberInfo(
            appType = paymentApp,
        )
        if (response.isSuccess) {
            return response.result
        } else {
            throw WelriTecPaymentsApiException(
                apiName = "v2/payment/paymoney/member",
                gwCode = response.code,
                gwMessage = response.message
            )
        }
    }
}
