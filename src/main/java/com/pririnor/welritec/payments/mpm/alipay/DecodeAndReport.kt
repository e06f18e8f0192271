/*
 * Decodes a scanned code value through the decoder's use case, pushes the resulting order form
 * into its flow, and answers the SDK callback. A success is emitted with the type set to
 * ENTRY_CODE and answered with an empty DecodeServiceResult. A failure emits an error form under
 * the ALIPAY partner type, then AlipayFailureMapper decides whether the SDK gets a success with an
 * action payload or a failure with the mapped error code. In both paths the flow is emitted before
 * the callback, and a null callback skips only the answer.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.iap.android.mppclient.basic.callback.Callback
import com.iap.android.mppclient.basic.model.DecodeServiceParams
import com.iap.android.mppclient.basic.model.DecodeServiceResult
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmDecodeRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import logging.Logger
import app.mpm.alipay.MpmOrderForm

internal suspend fun WelriTecAlipayDecoder.PayAppDecoder.decodeAndReport(
    params: DecodeServiceParams?,
    callback: Callback<DecodeServiceResult>?
) {
    // runCatching catches every Throwable, including a CancellationException raised while the use
    // case suspends, so that case also lands in onFailure.
    runCatching {
        // Null params take the failure path, so the flow gets an error form with an empty reserve ID
        // and the callback still answers.
        if (params == null) throw NullPointerException()
        getDecodeUseCase().execute(
            AlipayMpmDecodeRequest(
                codeValue = params.codeValue
            )
        )
    }.onSuccess { form ->
        flow.emit(form.copy(mpmQrCodeType = MpmQrCodeType.ENTRY_CODE))
        callback?.onSuccess(DecodeServiceResult())
        Logger.d("[MPM] WelriTecAlipayDecoder.onSuccess codeValue = ${params?.codeValue} ")
    }.onFailure { throwable ->
        Logger.e("[MPM] WelriTecAlipayDecoder.onFailure codeValue = ${params?.codeValue}, throwable = $throwable")
        // reserveId is the code value, or "" when params were null.
        flow.emit(
            MpmOrderForm.fromError(
                reserveId = params?.codeValue.orEmpty(),
                throwable = throwable,
                partnerType = MpmPartnerType.ALIPAY
            )
        )
        // A failure may still carry an action payload to hand back to the SDK as a success
        when (val launchResult = AlipayFailureMapper.toLaunchResult(throwable)) {
            is AlipayFailureMapper.AlipayLaunchResult.SuccessResult -> callback?.onSuccess(
                DecodeServiceResult().apply {
                    sdkActionPayload = launchResult.sdkActionPayload
                }
            )

            is AlipayFailureMapper.AlipayLaunchResult.ErrorResult -> callback?.onFailure(
                "NPAY_SERVER_ERROR",
                launchResult.errorCode
            )
        }
    }
}
