/*
 * Groups a transport card's issued flag, HCE default status and card info into one value.
 */
package app.payment.model

import ai.ezl.card.EzlCardInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.TransportHceStatus

data class NPayTransportStatus(
    val isIssued: Boolean,
    val isHceDefault: TransportHceStatus,
    val ezlCardInfo: EzlCardInfo,
) {
    companion object {
        /**
         * Starting value: not issued, with empty HCE status and empty card info.
         */
        val DEFAULT = NPayTransportStatus(
            isIssued = false,
            isHceDefault = TransportHceStatus.EMPTY,
            ezlCardInfo = EzlCardInfo.EMPTY,
        )
    }
}
