/*
 * Copies the three device-check fields, registration flag, url and token, between the CheckDevice
 * entity and CheckDeviceModel in both directions, with no conversion.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.CheckDeviceModel
import com.pririnor.welritec.auth.core.domain.entity.CheckDevice
import com.pririnor.welritec.core.support.Mapper

object CheckDeviceMapper : Mapper<CheckDevice, CheckDeviceModel> {
    /**
     * map goes from entity to model and reverse goes back, so a round trip keeps the same field
     * values.
     */
    override fun map(from: CheckDevice) = CheckDeviceModel(
        isPayAppRegisteredDevice = from.isPayAppRegisteredDevice,
        url = from.url,
        token = from.token
    )

    override fun reverse(from: CheckDeviceModel) = CheckDevice(
        isPayAppRegisteredDevice = from.isPayAppRegisteredDevice,
        url = from.url,
        token = from.token
    )
}
