package app.payment.error

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo

/**
 * The result part of a payments API response, as the error checks read it. code and message are
 * the result's failCode and message unless a result says otherwise; exposureInfo tells how the
 * server wants the error shown.
 */
interface ApiResultInfo {
    val failCode: String
    val resultMessage: String
    val exposureInfo: WelriTecCustomErrorExposureInfo

    val code: String
        get() = failCode

    val message: String
        get() = resultMessage
}
