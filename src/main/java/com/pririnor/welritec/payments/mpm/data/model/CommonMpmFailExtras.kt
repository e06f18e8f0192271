/*
 * Serializable error detail whose nextUrl is read from the JSON field of that name and defaults
 * when absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CommonMpmFailExtras(
    @SerialName("nextUrl")
    override val nextUrl: String = "",
) : ErrorDetail
