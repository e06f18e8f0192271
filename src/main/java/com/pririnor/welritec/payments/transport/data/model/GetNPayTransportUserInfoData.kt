package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

/**
 * N Pay 교통 사용자 정보
 */
@Serializable
public data class GetNPayTransportUserInfoData(
    val userKey: String = "",
    val ci: String = "",
    val name: String = "",
    val birthday: String = "",
    val gender: String = "",
    val adult: Boolean = false,
    val suggestDiscountType: String = ""
)
