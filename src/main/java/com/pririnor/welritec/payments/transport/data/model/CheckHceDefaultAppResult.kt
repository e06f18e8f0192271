/*
 * Serializable result model holding one Boolean flag, used as the result of
 * CheckHceDefaultAppResponse.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckHceDefaultAppResult(
    val isHceDefaultApp: Boolean
)
