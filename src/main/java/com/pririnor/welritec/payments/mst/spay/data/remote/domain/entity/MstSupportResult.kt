/*
 * Nullable, mutable holder for the MstSupportData of a response.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity

data class MstSupportResult(
    var data: MstSupportData?
)
