/*
 * Builds a parcelable RewardedInfo from a JSON object, reading the reward grant time in seconds
 * and two integer settings. A null input or any exception while building returns null.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 *
 * This component is internal only.
 *
 * @suppress
 */
@Parcelize
data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
) : Parcelable {

    companion object : JsonUnmarshaller<RewardedInfo> {

        const val KEY_REWARD_GRANT = "rewardGrant"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        const val KEY_PREVENT_LEAVE = "preventLeave"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): RewardedInfo? {
            jsonObject ?: return null
            return try {
                // Missing or non-numeric keys fall back to 0 for all three fields, so an empty
                // object still parses rather than throwing.
                RewardedInfo(
                    rewardGrantSec = jsonObject.optLong(KEY_REWARD_GRANT),
                    showCloseButton = jsonObject.optInt(KEY_SHOW_CLOSE_BUTTON, 0),
                    preventLeave = jsonObject.optInt(KEY_PREVENT_LEAVE, 0)
                )
            } catch (_: Throwable) {
                null
            }
        }
    }
}
