/*
 * Turns a command key into a GladAdMuteCommand by matching key without regard to case; null or
 * unrecognized keys yield NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.provider.banner.glad

enum class GladAdMuteCommand(val key: String) {

    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),
    NOT_SUPPORTED("notSupported"); // Should be used and located at the bottom

    companion object {
        @JvmStatic
        fun parse(key: String?): GladAdMuteCommand {
            return values().find { it.key.equals(key, ignoreCase = true) } ?: NOT_SUPPORTED
        }
    }
}
