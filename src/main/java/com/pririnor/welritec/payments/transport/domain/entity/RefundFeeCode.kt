/*
 * Holds two refund fee code strings, "0" and "2"; no other value has a constant.
 */
package com.pririnor.welritec.payments.transport.domain.entity

enum class RefundFeeCode(val code: String) {
    FREE("0"),
    REQUEST_FEE("2"),
}
