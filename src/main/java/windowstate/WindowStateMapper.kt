/*
 * Chooses the status mapping by vendor extension API level: levels 3 and below use
 * LegacyWindowStateMapper, and higher levels use ResponseParser.
 */
package windowstate

import androidx.window.area.WindowAreaCapability
import window.verification.WarningOptIn
import window.verification.WindowExtensionVersion

@WarningOptIn
internal object WindowStateMapper {

    fun mapStatus(
        status: Int,
        isSessionActive: Boolean = false,
        vendorApiLevel: Int = WindowExtensionVersion.getOrNull()
    ): WindowAreaCapability.Status {
        // isSessionActive only matters on the legacy path; ResponseParser receives the status
        // alone.
        return if(vendorApiLevel <= 3) {
            LegacyWindowStateMapper.mapLegacyStatus(status, isSessionActive)
        } else {
            ResponseParser.mapStatus(status)
        }
    }
}
