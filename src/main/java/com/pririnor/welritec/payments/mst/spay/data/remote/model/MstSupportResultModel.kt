/*
 * Links the response envelope to its support payload, which may be null.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MstSupportResultModel(val data: MstSupportDataModel?)
