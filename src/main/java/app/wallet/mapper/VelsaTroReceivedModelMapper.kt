/*
 * Copies one received remittance record into the received info model field by field, with seq
 * carried over as sequenceId.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedModel
import velsatro.VelsaTroReceivedInfo

internal object VelsaTroReceivedModelMapper :
    OneWayMapper<VelsaTroReceivedModel, VelsaTroReceivedInfo> {
    /**
     * Both amount and displayAmount are passed through unchanged, so no amount formatting happens
     * in this mapper.
     */
    override fun map(from: VelsaTroReceivedModel) =
        VelsaTroReceivedInfo(
            remitId = from.remitId,
            sequenceId = from.seq,
            amount = from.amount,
            senderName = from.senderName,
            senderMessage = from.senderMessage,
            profileImageUrl = from.profileImageUrl,
            receiveUrl = from.receiveUrl,
            displayAmount = from.displayAmount
        )
}
