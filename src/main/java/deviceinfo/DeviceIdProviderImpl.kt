/*
 * Supplies deviceId by reading deviceIdHash from the injected DeviceInfo2 on every access, without
 * caching it.
 */
package deviceinfo

import app.http3.DeviceInfo2
import javax.inject.Inject

class DeviceIdProviderImpl @Inject constructor(
    private val deviceInfo: DeviceInfo2
): DeviceIdProvider {
    override val deviceId: String
        get() = deviceInfo.deviceIdHash
}
