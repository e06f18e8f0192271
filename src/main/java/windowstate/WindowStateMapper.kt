package windowstate

import androidx.window.area.g_2
import window.verification.WarningOptIn
import window.verification.WindowExtensionVersion

@WarningOptIn
internal object WindowStateMapper {

    fun mapStatus(
        status: Int,
        isSessionActive: Boolean = false,
        vendorApiLevel: Int = WindowExtensionVersion.getOrNull()
    ): g_2.b_2 {
        // At vendor API level 3 or below the legacy mapper is used, which also needs the session
        // flag.
        return if(vendorApiLevel <= 3) {
            LegacyWindowStateMapper.mapLegacyStatus(status, isSessionActive)
        } else {
            ResponseParser.mapStatus(status)
        }
    }
}
