/*
 * Builds the outgoing request model from the user's request, taking the template id and message
 * text from the chosen message and adding one participant entry per friend with that friend's
 * amount.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestModel
import com.pririnor.payapp.feature.wallet.core.data.model.RequestParticipant
import velsatro.VelsaTroRequest

/**
 * This maps the other way round: from VelsaTroRequest to the data-layer request model.
 */
internal object VelsaTroRequestMapper : OneWayMapper<VelsaTroRequest, VelsaTroRequestModel> {
    override fun map(from: VelsaTroRequest) = VelsaTroRequestModel(
        templateId = from.message.id,
        userMessage = from.message.message,
        bankCode = from.bankCode,
        accountNo = from.accountNo,
        totalAmount = from.totalAmount,
        sessionKey = from.sessionKey,

        participants = from.participants.map {
            // rawAmountText is parsed with toLong, so "15000" gives 15000, while text with
            // separators such as "15,000" throws NumberFormatException and aborts the mapping.
            RequestParticipant(
                friendId = it.friend.friendId,
                amount = it.rawAmount.rawAmountText.toLong(),
                isHost = it.friend.isHost
            )
        }
    )
}
