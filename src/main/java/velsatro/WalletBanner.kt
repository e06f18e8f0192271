/*
 * Describes one wallet banner: its text, image and action link, an exposure window given as two
 * Long times, a snooze rule, and event keys for action and close. Two shared presets live in the
 * companion.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletBannerSnoozeType

data class WalletBanner(
    val id: String,
    val sequence: Int,
    val isDisplayable: Boolean,
    val isEnabled: Boolean,
    val content: String,
    val imageUrl: String,
    val actionLabel: String,
    val actionUrl: String,
    val exposureStartTime: Long,
    val exposureEndTime: Long,
    val snoozeType: WalletBannerSnoozeType,
    val actionEventKey: String,
    val closeEventKey: String,
) {
    /**
     * Blank preset: every string empty, numbers zero, both flags false and snooze NONE.
     */
    companion object {
        val empty =
            WalletBanner(
                id = "",
                sequence = 0,
                isDisplayable = false,
                isEnabled = false,
                content = "",
                imageUrl = "",
                actionLabel = "",
                actionUrl = "",
                exposureStartTime = 0,
                exposureEndTime = 0,
                snoozeType = WalletBannerSnoozeType.NONE,
                actionEventKey = "",
                closeEventKey = "",
            )

        /**
         * Fixed-id preset that is enabled but not displayable, with window 0 to Long.MAX_VALUE and
         * snooze THREE_DAYS; other text fields stay empty.
         */
        val virtualAccountBanner =
            WalletBanner(
                id = "virtual_account_guide",
                sequence = 0,
                isDisplayable = false,
                isEnabled = true,
                content = "",
                imageUrl = "",
                actionLabel = "",
                actionUrl = "",
                exposureStartTime = 0,
                exposureEndTime = Long.MAX_VALUE,
                snoozeType = WalletBannerSnoozeType.THREE_DAYS,
                actionEventKey = "",
                closeEventKey = "",
            )
    }
}
