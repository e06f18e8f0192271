package app.noti.mapper

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.NotiMessageModel
import com.pririnor.payapp.feature.noti.domain.entity.Message
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage

object NotiMessageMapper : OneWayMapper<NotiMessageModel, NotiMessage> {
    override fun map(from: NotiMessageModel): NotiMessage = with(from) {
        // decodeFromString throws if message is not valid Message JSON, so one malformed body
        // fails this whole mapping instead of yielding a partial NotiMessage.
        NotiMessage(
            catId,
            eventId,
            read,
            createTime,
            catGroupId,
            messageId,
            serviceId,
            json.decodeFromString<Message>(message),
            url,
            newNoti,
            apiVersion,
        )
    }
}
