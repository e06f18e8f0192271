/*
 * Converts a page of notification messages and its paging fields into the domain form.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.NotiMessagesDataModel
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessagesData

object NotiMessagesDataMapper : OneWayMapper<NotiMessagesDataModel, NotiMessagesData> {
    override fun map(from: NotiMessagesDataModel): NotiMessagesData = with(from) {
        // Messages are mapped in list order, an empty list stays empty, and one failing message
        // fails the whole page.
        NotiMessagesData(
            prev,
            next,
            messages.map { NotiMessageMapper.map(it) },
            nextKey,
            prevKey,
        )
    }
}
