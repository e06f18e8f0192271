/*
 * Parses a ratio and an ms value from JSON and carries them through Parcel as a double then a
 * long.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import json.JsonUnmarshaller
import org.json.JSONObject

data class ViewableImpConfig(val ratio: Double, val ms: Long) : Parcelable {
    companion object : JsonUnmarshaller<ViewableImpConfig> {
        private const val RATIO_KEY_UNUSED = "ratio"
        private const val KEY_MS = "ms"
        const val DEFAULT_RATIO = 0.0

        /**
         * Null input, or any exception caught by runCatching, gives null; an absent ratio becomes
         * DEFAULT_RATIO 0.0 and an absent ms becomes 0.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): ViewableImpConfig? = runCatching {
            if (jsonObject == null) return null
            ViewableImpConfig(
                ratio = jsonObject.optDouble(RATIO_KEY_UNUSED, DEFAULT_RATIO),
                ms = jsonObject.optLong(KEY_MS)
            )
        }.getOrNull()

        /**
         * Exposed as a static field so Android can find the Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpConfig> = ViewableImpConfigCreator()
    }

    /**
     * Reads ratio then ms, matching the order in which writeToParcel writes them.
     */
    class ViewableImpConfigCreator : Parcelable.Creator<ViewableImpConfig> {
        override fun createFromParcel(source: Parcel): ViewableImpConfig =
            ViewableImpConfig(ratio = source.readDouble(), ms = source.readLong())

        override fun newArray(size: Int): Array<ViewableImpConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(ratio)
        writeLong(ms)
    }
}
