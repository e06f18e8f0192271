package app.wallet.mapper

import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedModel
import velsatro.VelsaTroReceivedInfo

internal object VelsaTroReceivedModelMapper :
    Mapper2<VelsaTroReceivedModel, VelsaTroReceivedInfo> {
    /**
     * This is a field-for-field copy with no conversion; amount and displayAmount are passed
     * through separately, so neither is derived here.
     */
    override fun map(from: VelsaTroReceivedModel) =
        VelsaTroReceivedInfo(
            remitId = from.remitIdValue,
            seq = from.seqValue,
            amount = from.amountValue,
            senderName = from.senderNameValue,
            senderMessage = from.senderMessageValue,
            profileImageUrl = from.profileImageUrlValue,
            receiveUrl = from.receiveUrlValue,
            displayAmount = from.displayAmountValue
        )
}
