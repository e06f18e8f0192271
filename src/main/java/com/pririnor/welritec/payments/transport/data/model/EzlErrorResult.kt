/*
 * Holds a serializable error made of a code and a message, with one shared Empty instance for use
 * as a default.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class EzlErrorResult(
    val code: String,
    val msg: String,
) {
    companion object {
        val Empty = EzlErrorResult("", "")
    }
}
