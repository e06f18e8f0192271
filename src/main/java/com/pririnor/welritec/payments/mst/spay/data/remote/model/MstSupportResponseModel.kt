/*
 * Response envelope: code and message default to empty strings, and result may be null.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MstSupportResponseModel(
    val code: String = "",
    val message: String = "",
    var result: MstSupportResultModel?
)
