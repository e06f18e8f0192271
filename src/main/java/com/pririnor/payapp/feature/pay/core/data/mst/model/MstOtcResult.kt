/*
 * Holds a serializable response carrying result and failure codes, a signed value and timestamp,
 * expiry, socket connection details and error exposure info.
 */
package com.pririnor.payapp.feature.pay.core.data.mst.model

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills any absent key from it: a payload without
 * timestamp gives -1, one without expireTime gives 50000, and the JSON key message is read into
 * failMessage.
 */
@Serializable
data class MstOtcResult(
    val code: String = "",
    val sessionKey: String = "",
    val url: String = "",
    val failCode: String = "",
    @SerialName("message")
    val failMessage: String = "",
    val isRightAwayPay: Boolean? = false,
    val mstTxId: String = "",
    val otc: String = "",
    val signedOtc: String = "",
    val timestamp: Long = -1,
    val signedTimestamp: String? = null,
    val expireTime: Long = 50000,
    val webSocketUrl: String = "",
    val channel: String = "",
    val eventName: String = "",
    val parentAgreementUrl: String = "",
    val exposureInfo: ServerCustomErrorExposureInfo = ServerCustomErrorExposureInfo()
)
