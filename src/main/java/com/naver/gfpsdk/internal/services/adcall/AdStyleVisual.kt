/*
 * Parses the visual part of an ad style from JSON into a parcelable value. fromJson exposes the
 * same parser as a static entry point for Java callers.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import annotations.PublicApi
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdStyleVisual(
    val id: String,
    val key: String,
) : Parcelable {

    companion object : JsonUnmarshaller<AdStyleVisual?> {

        private const val ID_KEY = "id"
        private const val KEY_KEY = "key"

        @PublicApi
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyleVisual? {
            jsonObject ?: return null
            return runCatching {
                // id is optional via optString, but key uses getString. A missing key therefore
                // throws, and the whole visual becomes null, which leaves AdStyle.visual null.
                AdStyleVisual(
                    id = jsonObject.optString(ID_KEY),
                    key = jsonObject.getString(KEY_KEY),
                )
            }.getOrNull()
        }

        /**
         * converts [JSONObject] to [AdStyleVisual]. returns null if there is an exception.
         * @param jsonObject JSONObject to transform
         * @return [AdStyleVisual] instance
         */
        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?) = createFromJSONObject(jsonObject)
    }
}
