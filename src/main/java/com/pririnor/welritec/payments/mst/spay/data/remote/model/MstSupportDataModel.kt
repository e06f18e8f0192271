/*
 * Innermost payload of the support response, holding one flag.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MstSupportDataModel(
    val isSupported: Boolean = true
)
