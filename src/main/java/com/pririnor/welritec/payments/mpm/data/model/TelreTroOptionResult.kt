/*
 * Serializable option carrying an installment month count, which decodes as 0 when the field is
 * absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TelreTroOptionResult(
    val installmentMonth: Int = 0,
)
