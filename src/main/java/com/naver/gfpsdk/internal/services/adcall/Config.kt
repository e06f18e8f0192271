/*
 * Turns an ad-call config JSON object into a parcelable Config. It reads two scalar fields
 * directly and hands the imp and autoPlay sub-objects, which may be absent, to the
 * ViewableImpConfig and AutoPlayConfig unmarshallers. A null input or any failure yields null.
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
data class Config(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val adChoice: Int,
    val autoPlayConfig: AutoPlayConfig?,
) : Parcelable {
    companion object : JsonUnmarshaller<Config> {

        const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        const val KEY_IMP = "imp"
        const val KEY_AD_CHOICE = "adChoice"
        const val KEY_AUTO_PLAY = "autoPlay"

        override fun createFromJSONObject(jsonObject: JSONObject?): Config? {
            jsonObject ?: return null
            return try {
                // Absent or non-numeric scalars do not fail: sdkInitLastUpdateMillis becomes 0 and
                // adChoice becomes -1.
                Config(
                    sdkInitLastUpdateMillis = jsonObject.optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS),
                    viewableImpConfig = ViewableImpConfig.createFromJSONObject(jsonObject.optJSONObject(KEY_IMP)),
                    adChoice = jsonObject.optInt(KEY_AD_CHOICE, -1),
                    autoPlayConfig = AutoPlayConfig.createFromJSONObject(jsonObject.optJSONObject(KEY_AUTO_PLAY))
                )
            } catch (_: Throwable) {
                // A failure here, including one thrown by a nested parser, discards the whole
                // config rather than returning a partial one.
                null
            }
        }
    }
}
