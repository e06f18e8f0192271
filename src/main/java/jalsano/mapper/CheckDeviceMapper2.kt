/*
 * Converts a device check result between CheckDevice2 and CheckDeviceModel, in both directions.
 * map and reverse pair the same four fields by name, so a field added to either type must be added
 * to both methods.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckDeviceModel
import payapp.auth.CheckDevice2

object CheckDeviceMapper2 : Mapper<CheckDevice2, CheckDeviceModel> {

    override fun map(from: CheckDevice2): CheckDeviceModel {
        // Each ...Value property of CheckDevice2 fills the model field with the same stem, copied
        // unchanged.
        return CheckDeviceModel(
            isPayAppRegisteredDevice = from.isPayAppRegisteredDeviceValue,
            url = from.urlValue,
            token = from.tokenValue,
            isTestID = from.isTestIdValue
        )
    }

    /**
     * The model's isTestID feeds isTestIdValue; the two names differ in case.
     */
    override fun reverse(from: CheckDeviceModel): CheckDevice2 {
        return CheckDevice2(
            isPayAppRegisteredDeviceValue = from.isPayAppRegisteredDevice,
            urlValue = from.url,
            tokenValue = from.token,
            isTestIdValue = from.isTestID,
        )
    }
}
