/*
 * Converts an integer window-area status from older vendor extensions into
 * WindowAreaCapability.Status.
 */
package windowstate

import androidx.window.area.WindowAreaCapability
import window.verification.WarningOptIn

@WarningOptIn
internal object LegacyWindowStateMapper {
    fun mapLegacyStatus(
        status: Int,
        isSessionActive: Boolean
    ): WindowAreaCapability.Status {
        // Status 3 depends on whether a session is active; 0 and any unlisted status fall back to
        // WINDOW_AREA_STATUS_UNSUPPORTED.
        return when (status) {
            // For example, status 3 with an active session gives ACTIVE, and without one it gives
            // UNAVAILABLE.
            3 -> {
                if (isSessionActive) {
                    WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE
                } else {
                    WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE
                }
            }
            2 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_AVAILABLE
            // Status 1 and status 3 without a session both map to UNAVAILABLE, so the result alone
            // cannot tell them apart.
            1 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE
            0 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED
            else -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED
        }
    }
}
