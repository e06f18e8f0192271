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
        templateId = from.messageValue.templateId,
        message = from.messageValue.userMessage,
        bankCode = from.bankCodeValue,
        accountNo = from.accountNoValue,
        totalAmount = from.totalAmountValue,
        sessionKey = from.sessionKeyValue,

        participants = from.participantsValue.map {
            RequestParticipant(
                friendId = it.friend.friendId,
                amount = it.rawAmount.amount.toLong(),
                isHost = it.friend.isHost
            )
        }
    )
}
