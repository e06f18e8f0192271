/*
 * Converts the top-level notification message response, the outer step of the chain that runs from
 * response to result to data to each message.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResponseModel
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessageResponse

object NotiMessagesResponseMapper : OneWayMapper<NotiMessagesResponseModel, NotiMessageResponse> {
    override fun map(from: NotiMessagesResponseModel): NotiMessageResponse = with(from) {
        // A null result stays null rather than being mapped.
        NotiMessageResponse(
            code,
            message,
            tid,
            result?.let { NotiMessagesResultMapper.map(it) },
        )
    }
}
