/*
 * Supplies the log reports' device id by reading DeviceIdProvider's value on each access.
 */
package app.logging2

import deviceinfo.DeviceIdProvider
import javax.inject.Inject

class DefaultIdSource @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider
) : IdSource {
    override val deviceId: String
        get() = deviceIdProvider.deviceId
}
