package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import kotlinx.serialization.Serializable

/**
 * BFF wrapped DEK 확인 응답.
 */
@Serializable
data class BFFCheckWrappedDekResult(
    val failCode: String?,
    val message: String?,
    val plainText: String?,
)
