/*
 * Holds one family payment user's subscription state, pre-approval setting and limit, display
 * strings and end URL, as decoded from JSON by kotlinx.serialization.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode as empty strings, false or 0L instead
 * of failing.
 */
@Serializable
data class FamilyPaymentUserInfoData(
    @SerialName("subscribeType")
    val subscribeType: String = "",
    /** 정기결제 가입 여부 */
    @SerialName("isSubscribed")
    val isSubscribed: Boolean = false,
    @SerialName("isDeactivated")
    val isDeactivated: Boolean = false,
    /** 동의 설정 가능 여부 */
    @SerialName("isPreApprovalEnabled")
    val isPreApprovalEnabled: Boolean = false,
    /** 동의 설정된 사용자 지정 금액 */
    @SerialName("preApprovalLimitAmount")
    val preApprovalLimitAmount: Long = 0L,
    @SerialName("displaySubscriptionStatus")
    val displaySubscriptionStatus: String = "",
    /** 결제수단 안내 문구 */
    @SerialName("displayPaymentMethodGuide")
    val displayPaymentMethodGuide: String = "",
    @SerialName("endUrl")
    val endUrl: String = "",
)
