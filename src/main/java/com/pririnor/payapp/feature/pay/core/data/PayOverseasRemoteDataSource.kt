/*
 * Wraps the PayRemoteApi endpoints behind the PayDelegateSource interface, turning each gateway
 * response into either its inner result or an exception. Every method makes a single API call and
 * checks the response's success flag. On failure it throws PayApiException with the gateway code
 * and message, plus a result code and message where the inner result supplies them. Gateway code
 * "80" gets special handling in three calls: the session-key unlock lets it through, while the
 * pay-code and agreement calls turn it into a ServerCustomErrorException built from the server's
 * exposure info. The pay-code call does the same for some "32" responses. The only shared state is
 * the two injected dependencies, so the calls need no particular order.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.NPayCpmPaymentStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentIdRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult
import com.pririnor.payapp.feature.pay.core.data.model.NPaySelbeLorCodeRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import welritec.payments.model.WelriTecPaymentAuthResult
import javax.inject.Inject

/**
 * payAppApi performs the remote calls. deviceScreenSecureManager supplies the security header map
 * through getKeyMap(), which only the session-key and pay-code requests send. The map is fetched
 * anew inside each of those calls rather than cached.
 */
internal class PayOverseasRemoteDataSource @Inject constructor(
    private val payAppApi: PayRemoteApi,
    private val deviceScreenSecureManager: SecurityStatus,
) : PayDelegateSource {

    /**
     * Unlocks the session key for the given partner and returns the inner result, even when the
     * gateway answers with code "80". Both result fields of the exception are left empty, so only
     * the wrapper's code and message are reported.
     */
    override suspend fun requestSessionKeyState(
        partner: String,
    ): SessionKeyStateResult {
        val result = payAppApi.unlockSessionKey(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            sessionKeyStateRequest = SessionKeyStateRequest(partner),
        )

        // Worked case: if isSuccess() is false and the code is "80", the second operand is false,
        // so nothing is thrown and result.result is returned. If isSuccess() is false with any
        // other code, the exception is thrown.
        if (!result.isSuccess() && result.code != "80") {
            throw PayApiException(
                "requestSessionKeyState",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = "",
                resultMessage = "",
            )
        }

        return result.result
    }

    /**
     * Builds the request from partner, country, the auth version and token of authResult, and the
     * optional autoCharge, with the last field passed positionally as null. The special gateway
     * codes are checked before the success flag, so a "80" or a qualifying "32" surfaces as
     * ServerCustomErrorException before any PayApiException can be thrown.
     */
    override suspend fun getOverseasCodes(
        partner: String,
        countryCode: String,
        autoCharge: AutoCharge?,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPayCodeResult {
        val result = payAppApi.getSelbeLorCode(
            securityHeader = deviceScreenSecureManager.getKeyMap(),
            nPayFamilyRequest = NPaySelbeLorCodeRequest(
                partner = partner,
                country = countryCode,
                authVersion = authResult.authVersion,
                authToken = authResult.authToken,
                autoCharge = autoCharge,
                null,
            ),
        )

        // The when has no else branch, so every other code skips straight to the success check.
        // Code "80" throws whatever the button action is.
        when (result.code) {
            "80" ->
                throw ServerCustomErrorException(result.result.exposureInfo)

            "32" -> {
                // With code "32", an UNKNOWN button action does not throw here. The response then
                // falls through to the isSuccess check below.
                if (result.result.exposureInfo.buttonAction != ServerCustomErrorExposureInfo.ButtonAction.UNKNOWN) {
                    throw ServerCustomErrorException(result.result.exposureInfo)
                }
            }
        }

        // This is the only failure path that also carries isRightAwayPay and failExtra, taken
        // from isRightAwayPay and failExtras.nextUrl.
        if (!result.isSuccess()) {
            // run on the inner result lets failCode, resultMessage, isRightAwayPay and failExtras
            // be read unqualified. gwCode and gwMessage are qualified with result., so they still
            // come from the response wrapper.
            result.result.run {
                throw PayApiException(
                    apiName = "getOverseasCodes",
                    gwCode = result.code,
                    gwMessage = result.message,
                    resultCode = failCode,
                    resultMessage = resultMessage,
                    isRightAwayPay = isRightAwayPay,
                    failExtra = failExtras.nextUrl,
                )
            }
        }

        return result.result
    }

    /**
     * Takes no input and declares no return type, so it returns whatever type the response's
     * result has. On failure, resultCode and resultMessage are resolved inside with(result) and go
     * into the exception.
     */
    override suspend fun postOpenBankingAgreement() =
        with(payAppApi.getOpenBankingAgreement()) {
            // Inside with(result), a code or message member of result takes precedence
            // over the response's own.
            if (!isSuccess()) {
                with(result) {
                    throw PayApiException(
                        apiName = "postOpenBankingAgreement",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = resultCode,
                        resultMessage = resultMessage,
                    )
                }
            }

            result
        }

    /**
     * This method and the point-detail, payment-state and exchange-rate calls return `result` as
     * their API types define it.
     */
    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult =
        payAppApi.getPayMoneyMemberInfo().run {
            if (!isSuccess) {
                throw PayApiException(
                    apiName = "getPayMoneyMemberInfo",
                    gwCode = code,
                    gwMessage = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            result
        }

    /**
     * Sends only the country code, in a request built inline. The apiName label is
     * getPayPointDetail rather than the method name, which matters when matching error output.
     */
    override suspend fun getOverseasNPayPointDetail(countryCode: String): WelriTecPaymentsPointDetailResult =
        payAppApi.getUnionPayPointDetail(
            WelriTecPaymentsPointDetailRequest(
                country = countryCode,
            )
        ).run {
            if (!isSuccess) {
                throw PayApiException(
                    apiName = "getPayPointDetail",
                    gwCode = code,
                    gwMessage = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            result
        }

    /**
     * On failure, failCode and resultMessage are read through with(result), so members of the
     * inner result are preferred. code and message follow the same lookup as in
     * postOpenBankingAgreement.
     */
    override suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult =
        payAppApi.getBankAccounts().run {
            if (!isSuccess()) {
                with(result) {
                    throw PayApiException(
                        apiName = "getAllBankAccount",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = failCode,
                        resultMessage = resultMessage,
                    )
                }
            }

            result
        }

    /**
     * Identical to postNPayPointDraw except that the request carries count = 2 instead of 1. Both
     * return the inner draw result.
     */
    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult {
        val result = payAppApi.drawPoint(
            nPayPointDrawRequest = NPayPointDrawRequest(
                paymentId = paymentId,
                count = 2,
            )
        )

        // The draw and register-status calls gate on isSuccess, as the other calls do.
        if (!result.isSuccess()) {
            // Inside with(result.result), the unqualified message is looked up on the inner result
            // first. resultMessage can therefore differ from gwMessage, which is taken explicitly
            // from the wrapper's result.message.
            with(result.result) {
                throw PayApiException(
                    apiName = "postNPayPointDrawOneMore",
                    gwCode = result.code,
                    gwMessage = result.message,
                    resultCode = failCode,
                    resultMessage = message,
                )
            }
        }

        return result.result
    }

    /**
     * Sends a draw request with count = 1 for the payment id.
     */
    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult {
        val result = payAppApi.drawPoint(
            nPayPointDrawRequest = NPayPointDrawRequest(
                paymentId = paymentId,
                count = 1,
            )
        )

        if (!result.isSuccess()) {
            // Same exception shape as postNPayPointDrawOneMore; only the apiName label differs.
            with(result.result) {
                throw PayApiException(
                    apiName = "postNPayPointDraw",
                    gwCode = result.code,
                    gwMessage = result.message,
                    resultCode = failCode,
                    resultMessage = message,
                )
            }
        }

        return result.result
    }

    /**
     * Fetches the registration status with partner passed as a plain string rather than a request
     * object. Because with(result) is nested inside with(response), code, message and failCode
     * each come from the inner result when it has such a member, otherwise from the response.
     */
    override suspend fun getOverseasAgreement(partner: String): NPayFamilyRegisterResult =
        with(payAppApi.getFamilyRegisterStatus(partner)) {
            if (!isSuccess()) {
                with(result) {
                    // The funcName label here, getSelbeLorRegistered, differs from the method
                    // name. Search by the label when matching it in error output.
                    throw PayApiException(
                        apiName = "getSelbeLorRegistered",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = failCode,
                        resultMessage = message,
                    )
                }
            }

            result
        }

    /**
     * Sends one state query keyed by reserveId and returns the inner result; the return type is
     * inferred from that expression. The apiName label is postSelbeLorCpmPaymentState, unlike the
     * method name.
     */
    override suspend fun postOverseasCpmPaymentState(reserveId: String) =
        payAppApi.getPaymentSessionState(
            nPayCpmPaymentStateRequest = NPayCpmPaymentStateRequest(reserveId = reserveId)
        ).run {
            if (!isSuccess) {
                with(result) {
                    throw PayApiException(
                        apiName = "postSelbeLorCpmPaymentState",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = resultCode,
                        resultMessage = resultMessage,
                    )
                }
            }

            result
        }

    /**
     * Posts the agreement for partner and returns the inner result only once neither failure check
     * has fired.
     */
    override suspend fun postOverseasAgreement(partner: String): NPayFamilyAgreementResult {
        val result = payAppApi.postFamilyAgreement(
            nPayFamilyAgreementRequest = NPayFamilyAgreementRequest(partner, ""),
        )

        // As in getOverseasCodes, code "80" is checked first, so the exposureValue is thrown even
        // when isSuccess is true.
        if (result.code == "80") {
            throw ServerCustomErrorException(result.result.exposureInfo)
        }

        if (!result.isSuccess()) {
            // As in the point draws, resultMessage uses the inner result's message, while
            // gwMessage uses the wrapper's.
            with(result.result) {
                throw PayApiException(
                    apiName = "postOverseasAgreement",
                    gwCode = result.code,
                    gwMessage = result.message,
                    resultCode = failCode,
                    resultMessage = message,
                )
            }
        }

        return result.result
    }

    /**
     * Fetches the receipt for one payment, keyed by paymentId together with partner and country.
     * resultMessage uses the unqualified message inside with(result), so it is looked up on the
     * inner result before the response.
     */
    override suspend fun postNPayFamilyPaymentReceipt(
        partner: String,
        countryCode: String,
        paymentId: String,
    ): NPayFamilyReceiptResult =
        payAppApi.getFamilyReceipt(
            nPayFamilyPaymentId = NPayFamilyPaymentIdRequest(
                paymentId = paymentId,
                partner = partner,
                country = countryCode,
            )
        ).run {
            if (!isSuccess()) {
                with(result) {
                    throw PayApiException(
                        apiName = "postNPayFamilyPaymentReceipt",
                        gwCode = code,
                        gwMessage = message,
                        resultCode = failCode,
                        resultMessage = message,
                    )
                }
            }

            result
        }

    /**
     * Passes the currency string straight to the exchange-rate endpoint. A failure reports only
     * the gateway code and message, with empty result fields.
     */
    override suspend fun getEstimatedCurrency(currency: String): NPayEstimatedCurrencyResult =
        payAppApi.getExchangeRates(
            currency = currency,
        ).run {
            if (!isSuccess()) {
                throw PayApiException(
                    apiName = "getEstimatedCurrency",
                    gwCode = code,
                    gwMessage = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            result
        }
}
