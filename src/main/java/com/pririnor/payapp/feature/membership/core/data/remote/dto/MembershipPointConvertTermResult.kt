package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 포인트 전환 약관 확인 결과. 응답의 body 필드가 약관 동의 여부.
 */
@Serializable
data class MembershipPointConvertTermResult(
    val apiSuccess: Boolean? = false,
    val resultCode: String? = "",
    val message: String? = "",

    @SerialName("body")
    val pointConvertTermAgreed: Boolean? = false
) {
    companion object {
        /**
         * All defaults: both flags false, strings empty; one shared instance whose fields are
         * read-only.
         */
        val EMPTY = MembershipPointConvertTermResult()
    }
}
