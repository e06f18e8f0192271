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
 * Wraps PayRemoteApi for the overseas pay flow. Each call returns the response body only when the
 * response's success flag is true, and otherwise throws PayApiException labelled with a funcName
 * string.
 */
internal class PayOverseasRemoteDataSource @Inject constructor(
    private val payAppApi: PayRemoteApi,
    private val deviceScreenSecureManager: SecurityStatus,
) : PayDelegateSource {

    override suspend fun requestSessionKeyState(
        partner: String,
    ): SessionKeyStateResult {
        // Only this call and getOverseasCodes send the keyMap headers from SecurityStatus. The
        // other requests go out without them.
        val result = payAppApi.unlockSessionKey(
            headers = deviceScreenSecureManager.keyMap(),
            request = SessionKeyStateRequest(partner),
        )

        // The call passes when either flag is true and throws only when both are false. The
        // response carries no body codes here, so resultCode and resultMessage are empty.
        if (!result.isBlocked && !result.isExpired) {
            throw PayApiException(
                "requestSessionKeyState",
                code = result.code,
                message = result.message,
                resultCode = "",
                resultMessage = "",
            )
        }

        return result.resultValue
    }

    override suspend fun getOverseasCodes(
        partner: String,
        countryCode: String,
        autoCharge: AutoCharge?,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPayCodeResult {
        val result = payAppApi.postSelbeLorCode(
            headers = deviceScreenSecureManager.keyMap(),
            request = NPaySelbeLorCodeRequest(
                partner = partner,
                countryCode = countryCode,
                accessKey = authResult.version,
                inkey = authResult.token,
                autoCharge = autoCharge,
                null,
            ),
        )

        // Server-driven errors are checked before the generic flag check, so the exposureInfo
        // reaches the caller as ServerCustomErrorException instead of being folded into
        // PayApiException.
        when (result.code) {
            "80" ->
                throw ServerCustomErrorException(result.resultValue.exposureInfo)

            "32" -> {
                // With code "32", an UNKNOWN button action does not throw here. The response then
                // falls through to the isBlocked check below.
                if (result.resultValue.exposureInfo.buttonAction != ServerCustomErrorExposureInfo.ButtonAction.UNKNOWN) {
                    throw ServerCustomErrorException(result.resultValue.exposureInfo)
                }
            }
        }

        // This is the only failure path that also carries validUntil and collectionType, taken
        // from isRightAwayPayValue and failExtras.
        if (!result.isBlocked) {
            result.resultValue.run {
                throw PayApiException(
                    funcName = "getOverseasCodes",
                    code = result.code,
                    message = result.message,
                    resultCode = failCode,
                    resultMessage = resultMessage,
                    validUntil = isRightAwayPayValue,
                    collectionType = failExtras.collectionType,
                )
            }
        }

        return result.resultValue
    }

    override suspend fun postOpenBankingAgreement() =
        with(payAppApi.getOpenBankingAgreement()) {
            // Inside with(resultValue), a code or message member of resultValue takes precedence
            // over the response's own.
            if (!isBlocked) {
                with(resultValue) {
                    throw PayApiException(
                        funcName = "postOpenBankingAgreement",
                        code = code,
                        message = message,
                        resultCode = resultCodeValue,
                        resultMessage = resultMessageValue,
                    )
                }
            }

            resultValue
        }

    /**
     * This method and the point-detail, payment-state and exchange-rate calls return `result` or
     * `resultValue` as their API types define them. The two names are not interchangeable across
     * responses.
     */
    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult =
        payAppApi.getPayMoneyMemberInfo().run {
            if (!isBlocked) {
                throw PayApiException(
                    funcName = "getPayMoneyMemberInfo",
                    code = code,
                    message = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            result
        }

    override suspend fun getOverseasNPayPointDetail(countryCode: String): WelriTecPaymentsPointDetailResult =
        payAppApi.getUnionPayPointDetail(
            WelriTecPaymentsPointDetailRequest(
                countryCode = countryCode,
            )
        ).run {
            if (!isBlocked) {
                throw PayApiException(
                    funcName = "getPayPointDetail",
                    code = code,
                    message = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            result
        }

    override suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult =
        payAppApi.getBankAccounts().run {
            if (!isBlocked) {
                with(resultValue) {
                    throw PayApiException(
                        funcName = "getAllBankAccount",
                        code = code,
                        message = message,
                        resultCode = failCodeValue,
                        resultMessage = messageValue,
                    )
                }
            }

            resultValue
        }

    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult {
        // postNPayPointDrawOneMore and postNPayPointDraw send the same request and differ only in
        // resultOfDraw, 2 here and 1 there.
        val result = payAppApi.drawPoint(
            request = NPayPointDrawRequest(
                paymentId = paymentId,
                resultOfDraw = 2,
            )
        )

        // The draw and register-status calls gate on isComplete, while the other calls gate on
        // isBlocked.
        if (!result.isComplete) {
            with(result.resultValue) {
                throw PayApiException(
                    funcName = "postNPayPointDrawOneMore",
                    code = result.code,
                    message = result.message,
                    resultCode = failCodeValue,
                    resultMessage = messageValue,
                )
            }
        }

        return result.resultValue
    }

    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult {
        val result = payAppApi.drawPoint(
            request = NPayPointDrawRequest(
                paymentId = paymentId,
                resultOfDraw = 1,
            )
        )

        if (!result.isComplete) {
            with(result.resultValue) {
                throw PayApiException(
                    funcName = "postNPayPointDraw",
                    code = result.code,
                    message = result.message,
                    resultCode = failCodeValue,
                    resultMessage = messageValue,
                )
            }
        }

        return result.resultValue
    }

    override suspend fun getOverseasAgreement(partner: String): NPayFamilyRegisterResult =
        with(payAppApi.getFamilyRegisterStatus(partner)) {
            if (!isComplete) {
                with(resultValue) {
                    // The funcName label here, getSelbeLorRegistered, differs from the method
                    // name. Search by the label when matching it in error output.
                    throw PayApiException(
                        funcName = "getSelbeLorRegistered",
                        code = code,
                        message = message,
                        resultCode = failCodeValue,
                        resultMessage = messageValue,
                    )
                }
            }

            resultValue
        }

    override suspend fun postOverseasCpmPaymentState(reserveId: String) =
        payAppApi.getPaymentSessionState(
            request = NPayCpmPaymentStateRequest(reserveId = reserveId)
        ).run {
            if (!isBlocked) {
                with(result) {
                    throw PayApiException(
                        funcName = "postSelbeLorCpmPaymentState",
                        code = code,
                        message = message,
                        resultCode = codeValue,
                        resultMessage = messageValue,
                    )
                }
            }

            result
        }

    override suspend fun postOverseasAgreement(partner: String): NPayFamilyAgreementResult {
        // The request's second argument is always an empty string.
        val result = payAppApi.postFamilyAgreement(
            request = NPayFamilyAgreementRequest(partner, ""),
        )

        // As in getOverseasCodes, code "80" is checked first, so the exposureValue is thrown even
        // when isBlocked is true.
        if (result.code == "80") {
            throw ServerCustomErrorException(result.resultValue.exposureValue)
        }

        if (!result.isBlocked) {
            with(result.resultValue) {
                throw PayApiException(
                    funcName = "postOverseasAgreement",
                    code = result.code,
                    message = result.message,
                    resultCode = failCodeValue,
                    resultMessage = messageValue,
                )
            }
        }

        return result.resultValue
    }

    override suspend fun postNPayFamilyPaymentReceipt(
        partner: String,
        countryCode: String,
        paymentId: String,
    ): NPayFamilyReceiptResult =
        payAppApi.getFamilyReceipt(
            request = NPayFamilyPaymentIdRequest(
                paymentId = paymentId,
                partner = partner,
                countryCode = countryCode,
            )
        ).run {
            if (!isBlocked) {
                with(resultValue) {
                    throw PayApiException(
                        funcName = "postNPayFamilyPaymentReceipt",
                        code = code,
                        message = message,
                        resultCode = failCodeText,
                        resultMessage = messageText,
                    )
                }
            }

            resultValue
        }

    override suspend fun getEstimatedCurrency(currency: String): NPayEstimatedCurrencyResult =
        payAppApi.getExchangeRates(
            currency = currency,
        ).run {
            // The exchange-rate response's body codes are not forwarded, so resultCode and
            // resultMessage stay empty.
            if (!isBlocked) {
                throw PayApiException(
                    funcName = "getEstimatedCurrency",
                    code = code,
                    message = message,
                    resultCode = "",
                    resultMessage = "",
                )
            }

            resultValue
        }
}
