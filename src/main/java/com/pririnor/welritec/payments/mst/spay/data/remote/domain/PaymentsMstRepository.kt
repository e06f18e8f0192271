/*
 * Declares the suspending contract that fetches an MstSupportResponse for a given device string.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.domain

import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResponse

internal interface PaymentsMstRepository {
    suspend fun getSupport(
        device: String
    ): MstSupportResponse
}
