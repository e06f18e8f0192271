/*
 * Converts the result part of a notification message response, keeping failCode and message and
 * mapping any data page.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResultModel
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessagesResult

object NotiMessagesResultMapper : OneWayMapper<NotiMessagesResultModel, NotiMessagesResult> {
    override fun map(from: NotiMessagesResultModel): NotiMessagesResult = with(from) {
        // Null data passes through as null.
        NotiMessagesResult(
            failCode,
            message,
            data?.let { NotiMessagesDataMapper.map(it) },
        )
    }
}
