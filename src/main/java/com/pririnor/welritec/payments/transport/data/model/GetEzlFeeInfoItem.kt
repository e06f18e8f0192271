package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 가맹점 수수료 정보 아이템
 */
@Serializable
data class GetEzlFeeInfoItem(
    @SerialName("가맹점명") val merchantName: String = "",
    @SerialName("가맹점코드") val merchantCode: String = "",
    @SerialName("체크가맹점코드") val checkMerchantCode: String = "",
    @SerialName("후불형가맹점코드") val postPayMerchantCode: String = "",
    @SerialName("카드사키값") val cardCorpKey: String = "",
    @SerialName("결제수단코드") val paymentMethodCode: String = "",
    @SerialName("선불지원여부") val prepaidSupportYn: String = "",
    @SerialName("선불형수수료") val prepaidFee: String = "",
    @SerialName("선불형수수료타입") val prepaidFeeType: String = "",
    @SerialName("선불형수수료금액") val prepaidFeeAmount: String = "",
    @SerialName("선불형결제금액") val prepaidPaymentAmount: String = "",
    @SerialName("선불형체크수수료") val prepaidCheckFee: String = "",
    @SerialName("자동충전지원여부") val autoChargeSupportYn: String = "",
    @SerialName("자동충전가맹점코드") val autoChargeMerchantCode: String = "",
    @SerialName("자동충전수수료") val autoChargeFee: String = "",
    @SerialName("자동충전수수료타입") val autoChargeFeeType: String = "",
    @SerialName("자동충전수수료금액") val autoChargeFeeAmount: String = "",
    @SerialName("자동충전결제금액") val autoChargePaymentAmount: String = "",
    @SerialName("후불형지원여부") val postPaySupportYn: String = "",
    @SerialName("후불형수수료") val postPayFee: String = "",
    @SerialName("후불형한도금액") val postPayLimitAmount: String = "",
    @SerialName("이미지") val imageUrl: String = "",
    @SerialName("선불결제유형코드") val prepaidPaymentTypeCode: String = "",
    @SerialName("부가가맹점포함여부") val includeAdditionalMerchantYn: String = "",
)
