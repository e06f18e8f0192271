package com.pririnor.welritec.auth.bio.domain.entity

/**
 * 생체 인증 결과 DTO
 */
data class BioAuthResult(
    val code: String,
    val message: String
) {
    /**
     * Only the exact code "00" counts as success; "0", blank or any other code reads as failure.
     */
    val success get() = "00" == code
}
