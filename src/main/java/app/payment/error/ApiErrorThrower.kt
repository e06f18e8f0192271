package app.payment.error

import com.pririnor.welritec.payments.core.data.model.PayResponse
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException

/**
 * Turns a payments API response whose gateway code is not success into a
 * WelriTecPaymentsApiException carrying the gateway and result codes; a successful response passes.
 */
object ApiErrorThrower {

    fun <T : ApiResultInfo> throwOnError(response: PayResponse<T>, apiName: String) {
        if (response.isSuccess) return
        throw WelriTecPaymentsApiException(
            apiName = apiName,
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = response.result.code,
            resultMessage = response.result.message,
            exposureInfo = response.result.exposureInfo,
        )
    }

    /**
     * As throwOnError, and the exception also carries the result's error detail (where the error
     * leads to).
     */
    fun <T> throwOnErrorWithDetail(response: PayResponse<T>, apiName: String) where T : ApiResultInfo, T : ErrorDetailProvider {
        if (response.isSuccess) return
        throw WelriTecPaymentsApiException(
            apiName = apiName,
            gwCode = response.code,
            gwMessage = response.message,
            resultCode = response.result.code,
            resultMessage = response.result.message,
            failExtras = response.result.errorDetail,
            exposureInfo = response.result.exposureInfo,
        )
    }
}
