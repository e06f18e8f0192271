/*
 * Holds one flag saying whether the checked device is supported.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity

data class MstSupportData(
    val isSupported: Boolean
)
