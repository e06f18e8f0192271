/*
 * Converts a device token data model into the domain DeviceToken by copying each field across
 * positionally.
 */
package app.noti.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.noti.data.model.DeviceTokenModel
import com.pririnor.payapp.feature.noti.domain.entity.DeviceToken

object DeviceTokenMapper : OneWayMapper<DeviceTokenModel, DeviceToken> {
    override fun map(from: DeviceTokenModel): DeviceToken = with(from) {
        // The order must match DeviceToken's constructor, because swapping two fields of the same
        // type would still compile but mix up their values.
        DeviceToken(
            appId,
            appKey,
            appVersion,
            deviceId,
            deviceInfo,
            deviceType,
            duId,
            errorCode,
            tableId,
            updatedTime,
            useYn,
            userId,
        )
    }
}
