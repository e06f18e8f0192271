/*
 * Response envelope; success is true only when code equals "00" exactly.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity

data class MstSupportResponse(
    val code: String,
    val message: String,
    var result: MstSupportResult?
) {
    val success: Boolean
        get() = "00" == code
}
