/*
 * Declares a kotlinx.serialization model that decodes one JSON object, mapping each Korean-named
 * key through @SerialName onto a String property with an English name.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so a key missing from the JSON decodes as "" instead
 * of failing. Amounts, fee rates, codes and flags all stay as raw strings, so callers must parse
 * or compare the text themselves.
 */
@Serializable
data class GetEzlUserInfoResult(
    @SerialName("선후불구분코드")
    val postpaidYn: String = "",
    @SerialName("오너십")
    val ownershipYn: String = "",
    @SerialName("오너십가맹점상호명")
    val ownershipMerchantName: String = "",
    @SerialName("자동충전설정여부")
    val autoChargeYn: String = "",
    @SerialName("후불카드등록여부")
    val postpaidCardRegisteredYn: String = "",
    @SerialName("간편결제사용여부")
    val mobileWalletYn: String = "",
    @SerialName("할인유형코드")
    val discountTypeCode: String = "",
    @SerialName("자동충전가맹점상호명")
    val autoChargeMerchantName: String = "",
    @SerialName("자동충전가맹점번호")
    val autoChargeMerchantNo: String = "",
    @SerialName("자동충전카드사키값")
    val autoChargeMerchantKey: String = "",
    @SerialName("자동충전금액")
    val autoChargeAmount: String = "",
    @SerialName("자동충전하한금액")
    val autoChargeLowerLimitAmount: String = "",
    @SerialName("자동충전수수료구분코드")
    val autoChargeFeeCode: String = "",
    @SerialName("자동충전카드사수수료율")
    val autoChargeFee: String = "",
    @SerialName("K패스가입여부")
    val kPassCardYn: String = "",
)
