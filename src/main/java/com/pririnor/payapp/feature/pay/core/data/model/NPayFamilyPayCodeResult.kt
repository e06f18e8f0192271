/*
 * Holds one decoded server response in an immutable value: the result and failure codes with
 * extras, socket connection details, code and barcode display data with expiry, point amounts and
 * details, and error-exposure and phone-check results.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON body missing any key still decodes, using empty strings,
 * zero, false or empty nested objects. SerialName maps the wire keys, for example "mycode" to
 * myCode and "code" to resultCode. Only isRightAwayPay is nullable: an absent key gives false,
 * while an explicit JSON null gives null.
 */
@Serializable
data class NPayFamilyPayCodeResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    val resultMessage: String = "",
    @SerialName("failCode")
    val failCode: String = "",
    @SerialName("failExtras")
    val failExtras: OverseasCodeFailExtra = OverseasCodeFailExtra(),
    @SerialName("webSocketUrl") val webSocketUrl: String = "",
    @SerialName("channel") val channel: String = "",
    @SerialName("eventName") val eventName: String = "",
    @SerialName("accountRegisterUrl") val accountRegisterUrl: String = "",
    @SerialName("parentAgreementUrl") val parentAgreementUrl: String = "",
    @SerialName("reserveId") val reserveId: String = "",
    @SerialName("mycode") val myCode: String = "",
    @SerialName("barcode") val barCode: String = "",
    @SerialName("barCodeFormat") val barCodeFormat: String = "",
    @SerialName("displayFormat") val displayFormat: String = "",
    @SerialName("expireTime") val expireTime: Long = 0,
    @SerialName("merchantReserveId") val merchantReserveId: String = "",
    @SerialName("naverPointAmount") val naverPointAmount: Long = 0,
    @SerialName("isRightAwayPay") val isRightAwayPay: Boolean? = false,
    @SerialName("pointInfo") val pointInfo: WelriTecPaymentsPointDetailResult = WelriTecPaymentsPointDetailResult(),
    @SerialName("exposureInfo") val exposureInfo: ServerCustomErrorExposureInfo = ServerCustomErrorExposureInfo(),
    @SerialName("phoneNumberCheckResult") val phoneNumberCheckResult: SilentPhoneNumberCheckResultModel = SilentPhoneNumberCheckResultModel.empty,
    @SerialName("helpMessage") val helpMessage: String = ""
)
