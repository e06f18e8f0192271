/*
 * Implements MpmRemoteDataSource for the MpmFeApi backend, and only postMpmPaymentReceipt does
 * real work. Every other override hands its own name to MpmRemoteDataSource.notSupported. Those
 * bodies have no return but still compile with non-Unit return types, so notSupported never
 * returns normally, and calling any of them ends there. postMpmPaymentReceipt takes the pid from
 * a_2.c and sends the receipt request under it. It then returns the result, or turns a failed
 * response into WelriTecPaymentsApiException. a_2.c must hold a value before the receipt call. The
 * class keeps no mutable state of its own.
 */
package com.pririnor.welritec.payments.mpm.data

import androidx.datastore.a_2
import api.MpmFeApi
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmAuthCodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmIdentifyResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentExchangeRateResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentReceiptResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPointDrawResult
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmSessionConnectionInfoResult
import com.pririnor.welritec.payments.mpm.data.model.MpmValidationRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmValidationResult
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.OpenBankingAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.OverseasPaymentAgreementResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmAuthCodeResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmMerchantResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentResult
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationResult

class MpmFeRemoteDataSource(
    private val mpmFeApi: MpmFeApi
) : MpmRemoteDataSource {
    override suspend fun getSessionState(sessionId: String): WelriTecPaymentsSessionStateResult {
        // Each unsupported override passes its method name as a literal string. The string is not
        // tied to the real name, so renaming an override leaves the old text unless it is edited
        // as well.
        MpmRemoteDataSource.notSupported("getSessionState")
    }

    override suspend fun validateReserveId(request: MpmValidationRequest): MpmValidationResult {
        MpmRemoteDataSource.notSupported("validateReserveId")
    }

    override suspend fun getSessionConnectionInfo(sessionKey: String): MpmSessionConnectionInfoResult {
        MpmRemoteDataSource.notSupported("getSessionConnectionInfo")
    }

    override suspend fun getPaymentExchangeRate(currencyCode: String): MpmPaymentExchangeRateResult {
        MpmRemoteDataSource.notSupported("getPaymentExchangeRate")
    }

    // --- Common Payment ---
    override suspend fun getCreditCardList(): WelriTecPaymentsCardResult {
        MpmRemoteDataSource.notSupported("getCreditCardList")
    }

    override suspend fun getBankAccountList(): WelriTecPaymentsBankAccountListResult {
        MpmRemoteDataSource.notSupported("getBankAccountList")
    }

    override suspend fun validatePrePayment(request: MpmPrePaymentRequest): MpmPrePaymentResult {
        MpmRemoteDataSource.notSupported("validatePrePayment")
    }

    override suspend fun proceedPayment(request: MpmPaymentRequest): MpmPaymentResult {
        MpmRemoteDataSource.notSupported("proceedPayment")
    }

    override suspend fun postMpmPaymentReceipt(request: MpmReceiptRequest): MpmPaymentReceiptResult {
        // a_2.c is checked before anything else. When it is null the call fails with
        // IllegalStateException, and no request reaches mpmFeApi.
        val context = a_2.c
            ?: throw IllegalStateException("MPM context has not been initialized yet.")

        // The pid is read from context.payment and not from the request, so the receipt is posted
        // under whatever payment a_2.c holds at the moment of the call.
        val pid = context.payment.pid
        // The pid and request go to mpmFeApi unchanged. Exceptions thrown by the call itself, such
        // as transport or parsing errors, are not caught here and reach the caller as they are,
        // not as WelriTecPaymentsApiException.
        val response = mpmFeApi.postMpmPaymentReceipt(pid, request)

        // Only a response whose isSuccess() is true yields its result. Every other outcome is
        // raised as an exception, so callers never receive a failed response object.
        return if (response.isSuccess()) {
            response.result
        } else {
            // Any non-success response becomes WelriTecPaymentsApiException carrying the server code
            // and message. path is a fixed string for this endpoint and does not vary with pid.
            throw WelriTecPaymentsApiException(
                path = "v2/payment/common/nsp/receipt",
                resultCode = response.code,
                resultMessage = response.message
            )
        }
    }

    override suspend fun postMpmPointDraw(request: MpmPointDrawRequest): MpmPointDrawResult {
        // The two point-draw calls share request and result types, but neither is supported by
        // this source.
        MpmRemoteDataSource.notSupported("postMpmPointDraw")
    }

    override suspend fun postMpmPointDrawOneMore(request: MpmPointDrawRequest): MpmPointDrawResult {
        MpmRemoteDataSource.notSupported("postMpmPointDrawOneMore")
    }

    /**
     * Even though it returns Unit, this also goes through notSupported and so never completes
     * normally.
     */
    override suspend fun postCardSignature(encSignatures: String) {
        MpmRemoteDataSource.notSupported("postCardSignature")
    }

    // --- AliPay ---
    override suspend fun decodeAliPay(request: AlipayMpmDecodeRequest): AlipayMpmDecodeResult {
        MpmRemoteDataSource.notSupported("decodeAliPay")
    }

    override suspend fun identifyAliPay(request: AlipayMpmIdentifyRequest): AlipayMpmIdentifyResult {
        MpmRemoteDataSource.notSupported("identifyAliPay")
    }

    override suspend fun proceedAliPayPrePayment(request: AlipayMpmPrePaymentRequest): AlipayMpmPrePaymentResult {
        MpmRemoteDataSource.notSupported("proceedAliPayPrePayment")
    }

    override suspend fun confirmAliPayPayment(request: AlipayMpmPaymentRequest): AlipayMpmPaymentResult {
        MpmRemoteDataSource.notSupported("confirmAliPayPayment")
    }

    override suspend fun issueAliPayAuthCode(): AlipayMpmAuthCodeResult {
        MpmRemoteDataSource.notSupported("issueAliPayAuthCode")
    }

    // --- UnionPay ---
    override suspend fun verifyUnionPay(request: UnionPayMpmVerificationRequest): UnionPayMpmVerificationResult {
        MpmRemoteDataSource.notSupported("verifyUnionPay")
    }

    override suspend fun getUnionPayMerchantInfo(pId: String): UnionPayMpmMerchantResult {
        MpmRemoteDataSource.notSupported("getUnionPayMerchantInfo")
    }

    override suspend fun proceedUnionPayPrePayment(request: UnionPayMpmPrePaymentRequest): UnionPayMpmPrePaymentResult {
        MpmRemoteDataSource.notSupported("proceedUnionPayPrePayment")
    }

    override suspend fun confirmUnionPayPayment(request: UnionPayMpmPaymentRequest): UnionPayMpmPaymentResult {
        MpmRemoteDataSource.notSupported("confirmUnionPayPayment")
    }

    override suspend fun issueUnionPayAuthCode(pid: String): UnionPayMpmAuthCodeResult {
        MpmRemoteDataSource.notSupported("issueUnionPayAuthCode")
    }

    /**
     * The agreement calls that follow are all unsupported, so no open banking, offline or overseas
     * agreement is posted or fetched through this source.
     */
    override suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult {
        MpmRemoteDataSource.notSupported("postOpenBankingAgreement")
    }

    override suspend fun postOverseasPaymentAgreement(sessionId: String): OfflinePaymentAgreementResult {
        MpmRemoteDataSource.notSupported("postOverseasPaymentAgreement")
    }

    // --- Offline Payment ---
    override suspend fun postOfflinePaymentAgreement(pId: String): OfflinePaymentAgreementResult {
        MpmRemoteDataSource.notSupported("postOfflinePaymentAgreement")
    }

    // --- Overseas Payment ---
    override suspend fun getOverseasPaymentAgreement(pId: String): OverseasPaymentAgreementResult {
        // This is the last unsupported override. It fails before pId is used, so the argument has
        // no effect.
        MpmRemoteDataSource.notSupported("getOverseasPaymentAgreement")
    }
}
