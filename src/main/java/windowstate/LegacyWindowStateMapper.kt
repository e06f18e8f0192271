package windowstate

import androidx.window.area.g_2
import window.verification.WarningOptIn

@WarningOptIn
internal object LegacyWindowStateMapper {
    fun mapLegacyStatus(
        status: Int,
        isSessionActive: Boolean
    ): g_2.b_2 {
        // Status 1 depends on whether a session is active; 0 and any unlisted status fall back to
        // d.
        return when (status) {
            1 -> {
                if (isSessionActive) {
                    g_2.b_2.g
                } else {
                    g_2.b_2.e
                }
            }
            2 -> g_2.b_2.f
            3 -> g_2.b_2.g
            0 -> g_2.b_2.d
            else -> g_2.b_2.d
        }
    }
}
