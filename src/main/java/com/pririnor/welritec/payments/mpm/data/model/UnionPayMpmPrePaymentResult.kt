/*
 * Holds a decoded UnionPay MPM pre-payment response, pairing its code, message and result payload
 * with failure details exposed through the two error interfaces.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

/**
 * Every property has a default, so JSON lacking any of the six keys still decodes to empty strings
 * or default objects; resultCode and result are the only properties that override nothing.
 */
@Serializable
data class UnionPayMpmPrePaymentResult internal constructor(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    /**
     * 결제등록 실패 상세 원인 코드
     */
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("result")
    val result: UnionPayMpmPrePaymentData = UnionPayMpmPrePaymentData(),
    @SerialName("failExtras")
    override val failExtras: UnionPayMpmFailExtras = UnionPayMpmFailExtras()
) : ApiResultInfo, ErrorDetailProvider
