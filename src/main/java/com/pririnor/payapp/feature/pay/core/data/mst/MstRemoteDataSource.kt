/*
 * Wraps the MST network calls behind MstDataSource, turning each gateway response into either its
 * inner result or a thrown exception. Each method builds a request, sends it through mstApi and
 * checks the response code before returning the nested result. The unlock and one-time-code calls
 * first fetch a header map from the security status object and send it with the request. For
 * one-time-code responses, validateOtcResponse runs before the success check, so some codes
 * surface as a server custom error carrying display info rather than as a PayApiException.
 */
package com.pririnor.payapp.feature.pay.core.data.mst

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayMstPaymentStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateRequest
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcCreditCardRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcPointRequest
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcResponse
import com.pririnor.payapp.feature.pay.core.data.mst.model.MstOtcResult
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import javax.inject.Inject

internal class MstRemoteDataSource @Inject constructor(
    private val mstApi: MstApi,
    private val deviceScreenSecureManager: SecurityStatus
) : MstDataSource {
    /**
     * Wraps the MST transaction id in a request and returns the family payment state only when
     * isSuccess() holds.
     */
    override suspend fun postNPayMstPaymentState(mstTxId: String): NPayFamilyPaymentStateResult {
        val request = NPayMstPaymentStateRequest(mstTxId = mstTxId)
        val result = mstApi.postNPayMstPaymentState(request)

        // On failure, the result's own code and message become the exception's resultCode and resultMessage.
        if (!result.isSuccess()) {
            throw PayApiException(
                apiName = "postNPayMstPaymentState",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = result.result.code,
                resultMessage = result.result.message
            )
        }

        return result.result
    }

    /**
     * Sends the same request type to the session endpoint; here success is read from the isSuccess
     * property rather than a function call.
     */
    override suspend fun postNPayMstPaymentState2(mstTxId: String): WelriTecPaymentsSessionStateResult {
        val request = NPayMstPaymentStateRequest(mstTxId = mstTxId)
        val result = mstApi.postNPayMstPaymentStateSession(request)

        if (!result.isSuccess) {
            throw PayApiException(
                apiName = "postNPayMstPaymentState",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = result.result.resultCode,
                resultMessage = result.result.code
            )
        }

        return result.result
    }

    override suspend fun postMstSessionKeyState(partnerString: String): SessionKeyStateResult {
        val headers = deviceScreenSecureManager.getStatusMap()
        val body = SessionKeyStateRequest(partner = partnerString)
        // The map from getStatusMap goes out as the security header alongside the partner body.
        val result = mstApi.postMstUnlock(securityHeader = headers, sessionKeyStateRequest = body)

        // Code "80" is accepted as well as a success, so the result is returned for it instead of
        // throwing; any other failure throws with only the gateway code and message.
        if (!(result.isSuccess() || result.code == "80")) {
            throw PayApiException(
                apiName = "postMstSessionKeyState",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = "",
                resultMessage = "",
            )
        }

        return result.result
    }

    override suspend fun getMstOtc(mstOtcCreditCardRequest: MstOtcCreditCardRequest): MstOtcResult {
        val headers = deviceScreenSecureManager.getStatusMap()

        val result = mstApi.postMstOtc(headers, mstOtcCreditCardRequest)
        // This must run before the isSuccess check: it throws ServerCustomErrorException for code
        // "80", and for "32" when a button action is set, so those cases never reach the
        // PayApiException below.
        validateOtcResponse(result)

        if (!result.isSuccess()) {
            // Besides the fail code and message, the exception carries isRightAwayPay and
            // sessionKey from the failed result, so the caller can act on them.
            throw PayApiException(
                apiName = "getMstOtcCreditCard",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = result.result.failCode,
                resultMessage = result.result.failMessage,
                isRightAwayPay = result.result.isRightAwayPay,
                sessionKey = result.result.sessionKey,
            )
        }
        return result.result
    }

    override suspend fun getMstOtc(mstOtcPointRequest: MstOtcPointRequest): MstOtcResult {
        val headers = deviceScreenSecureManager.getStatusMap()

        val result = mstApi.postMstOtc(headers, mstOtcPointRequest)
        // Same checks and order as the credit-card overload; only the request type and apiName
        // differ.
        validateOtcResponse(result)

        if (!result.isSuccess()) {
            throw PayApiException(
                apiName = "getMstOtcPoint",
                gwCode = result.code,
                gwMessage = result.message,
                resultCode = result.result.failCode,
                resultMessage = result.result.failMessage,
                isRightAwayPay = result.result.isRightAwayPay,
                sessionKey = result.result.sessionKey,
            )
        }

        return result.result
    }

    /**
     * Returns normally for every code other than "80" and "32", leaving the caller's isSuccess
     * check to decide.
     */
    private fun validateOtcResponse(mstOtcResponse: MstOtcResponse) {
        // Example: code "32" with buttonAction UNKNOWN passes through here, so a failing response
        // then throws PayApiException; with any other action it throws ServerCustomErrorException.
        when (mstOtcResponse.code) {
            "80" -> {
                throw ServerCustomErrorException(exposureInfo = mstOtcResponse.result.exposureInfo)
            }

            "32" -> {
                // UI interaction이 필요한 경우
                if (mstOtcResponse.result.exposureInfo.buttonAction != ServerCustomErrorExposureInfo.ButtonAction.UNKNOWN) {
                    throw ServerCustomErrorException(exposureInfo = mstOtcResponse.result.exposureInfo)
                }
            }
        }
    }
}
