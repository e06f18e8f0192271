/*
 * Builds an immutable, parcelable ad style from a JSON object and hands the nested visual and
 * slots objects to their own parsers. Any parse failure gives null instead of throwing, so callers
 * must handle a missing style. fromJson exposes the same parser as a static entry point.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import annotations.PublicApi
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdStyle(
    val type: String,
    val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?,
) : Parcelable {

    companion object : JsonUnmarshaller<AdStyle?> {

        private const val TYPE_KEY = "type"
        private const val ID_KEY = "id"
        private const val VISUAL_KEY = "visual"
        private const val SLOTS_KEY = "slots"

        @PublicApi
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyle? {
            jsonObject ?: return null
            return runCatching {
                // type and id use optString, which does not throw on absent keys. A missing or
                // non-object visual or slots entry becomes null here rather than failing the whole
                // style.
                AdStyle(
                    type = jsonObject.optString(TYPE_KEY),
                    id = jsonObject.optString(ID_KEY),
                    visual = AdStyleVisual.createFromJSONObject(jsonObject.optJSONObject(VISUAL_KEY)),
                    slots = AdStyleSlots.createFromJSONObject(jsonObject.optJSONObject(SLOTS_KEY)),
                )
            }.getOrNull()
        }

        /**
         * converts [JSONObject] to [AdStyle]. return null if there is an exception.
         * @param jsonObject JSONObject to transform
         * @return [AdStyle] instance
         */
        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?) = createFromJSONObject(jsonObject)
    }
}
