/*
 * Pairs a response code with a message; success is recomputed on each read and is true only when
 * code is exactly "00".
 */
package com.pririnor.welritec.auth.core.domain.entity

data class JalsaNoResult(
    val code: String,
    val message: String,
) {
    val success: Boolean get() = "00" == code
}
