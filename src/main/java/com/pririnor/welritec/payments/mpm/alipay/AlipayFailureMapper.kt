/*
 * Turns a failed server call into an AlipayLaunchResult. A custom payments exception that carries
 * Alipay MPM extras with the SDK action type becomes a success holding the SDK action payload, and
 * anything else becomes an error code.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsServerCustomException
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmFailExtras

object AlipayFailureMapper {

    fun toLaunchResult(throwable: Throwable): AlipayLaunchResult {
        if (throwable is WelriTecPaymentsServerCustomException) {
            val resultCode = throwable.resultCode
            // Without Alipay extras the server result code is passed through, e.g. resultCode
            // "1002" with no extras yields ErrorResult("1002").
            val failExtras = throwable.failExtras as? AlipayMpmFailExtras
                ?: return AlipayLaunchResult.ErrorResult(resultCode)

            val order = failExtras.actionDetail
            val mode = order.actionType
            // Only an action type equal to HANDLE_BY_SDK yields success; HANDLE_BY_PSP or any
            // other value falls back to the server result code.
            return if (mode == AlipayConfig.handleBySdkMode) {
                // SDKActionPayload case
                val sdkActionPayload = order.sdkActionPayload
                AlipayLaunchResult.SuccessResult(sdkActionPayload)
            } else {
                AlipayLaunchResult.ErrorResult(resultCode)
            }
        } else {
            // 서버 에러
            return AlipayLaunchResult.ErrorResult(AlipayErrorCodes.serverErrorCode)
        }
    }

    sealed class AlipayLaunchResult {
        data class SuccessResult(val sdkActionPayload: String) : AlipayLaunchResult() {
            override fun toString(): String = "Success(sdkActionPayload=$sdkActionPayload)"
        }

        data class ErrorResult(val errorCode: String) : AlipayLaunchResult() {
            override fun toString(): String = "Error(errorCode=$errorCode)"
        }
    }
}
