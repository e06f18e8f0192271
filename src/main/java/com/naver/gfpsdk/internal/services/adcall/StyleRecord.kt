/*
 * Carries one block of view styling from JSON into Android code and across Parcel boundaries:
 * colors, alpha, corner radius, margins, shadow, maximum width and a gravity bit field. The
 * companion parses JSON with a default for each key. writeToParcel and StyleRecordCreator copy the
 * sixteen fields in one fixed order. getGravityFlags turns the gravity bits into
 * android.view.Gravity flags.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import annotations.PublicApi
import json.JsonUnmarshaller
import org.json.JSONObject

data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
    val gravity: Int,
) : Parcelable {
    /**
     * Keeps each map key whose bits are all set in gravity and ORs the matching Gravity values;
     * for example gravity 48 matches keys 16, 32 and 48, giving CENTER_HORIZONTAL or
     * CENTER_VERTICAL or CENTER, which is CENTER. When no key matches, as with gravity 0, the
     * value list is empty and reduce throws UnsupportedOperationException.
     */
    fun getGravityFlags() =
        gravityFlags.filterKeys { key ->
            key and gravity == key
        }.values.reduce { acc, i ->
            acc or i
        }

    /**
     * As the companion object it is the JsonUnmarshaller, so callers parse with
     * StyleRecord.createFromJSONObject.
     */
    companion object : JsonUnmarshaller<StyleRecord> {
        const val DEFAULT_BG_COLOR = "#F5F6F8"

        private const val KEY_BG_COLOR = "bgColor"
        private const val KEY_TEXT_COLOR = "textColor"
        private const val KEY_ALPHA = "alpha"
        private const val KEY_RADIUS = "radius"
        private const val KEY_LEFT_MARGIN = "leftMargin"
        private const val KEY_TOP_MARGIN = "topMargin"
        private const val KEY_RIGHT_MARGIN = "rightMargin"
        private const val KEY_BOTTOM_MARGIN = "bottomMargin"
        private const val KEY_SHADOW_COLOR = "shadowColor"
        private const val KEY_SHADOW_ALPHA = "shadowAlpha"
        private const val KEY_SHADOW_X = "shadowX"
        private const val KEY_SHADOW_Y = "shadowY"
        private const val KEY_SHADOW_BLUR = "shadowBlur"
        private const val KEY_SHADOW_SPREAD = "shadowSpread"
        private const val KEY_MAX_WIDTH = "maxWidth"
        private const val KEY_GRAVITY = "gravity"

        // Bit flags of the gravity field mapped to android.view.Gravity values
        private val gravityFlags = mapOf(
            1 to Gravity.LEFT,
            1 shl 1 to Gravity.RIGHT,
            1 shl 2 to Gravity.TOP,
            1 shl 3 to Gravity.BOTTOM,
            1 shl 4 to Gravity.CENTER_HORIZONTAL,
            1 shl 5 to Gravity.CENTER_VERTICAL,
            (1 shl 4) + (1 shl 5) to Gravity.CENTER,
        )

        /**
         * runCatching turns any exception during parsing into null. optString yields an empty
         * string for an absent key, so the three color fields are non-null here, and optInt yields
         * 0. Both alphas are read as strings, so 0.5 and "0.5" both give 0.5, while an absent or
         * unparsable value gives 1f.
         */
        @PublicApi
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): StyleRecord? = runCatching {
            // Because runCatching is inline, this return leaves createFromJSONObject itself with
            // null.
            if (jsonObject == null) return null
            StyleRecord(
                bgColor = jsonObject.optString(KEY_BG_COLOR),
                textColor = jsonObject.optString(KEY_TEXT_COLOR),
                alpha = (jsonObject.optString(KEY_ALPHA)).toFloatOrNull() ?: 1f,
                radius = jsonObject.optInt(KEY_RADIUS),
                leftMargin = jsonObject.optInt(KEY_LEFT_MARGIN),
                topMargin = jsonObject.optInt(KEY_TOP_MARGIN),
                rightMargin = jsonObject.optInt(KEY_RIGHT_MARGIN),
                bottomMargin = jsonObject.optInt(KEY_BOTTOM_MARGIN),
                shadowColor = jsonObject.optString(KEY_SHADOW_COLOR),
                shadowAlpha = (jsonObject.optString(KEY_SHADOW_ALPHA)).toFloatOrNull() ?: 1f,
                shadowX = jsonObject.optInt(KEY_SHADOW_X),
                shadowY = jsonObject.optInt(KEY_SHADOW_Y),
                shadowBlur = jsonObject.optInt(KEY_SHADOW_BLUR),
                shadowSpread = jsonObject.optInt(KEY_SHADOW_SPREAD),
                maxWidth = jsonObject.optInt(KEY_MAX_WIDTH),
                gravity = jsonObject.optInt(KEY_GRAVITY),
            )
        }.getOrNull()

        @JvmField
        val CREATOR: Parcelable.Creator<StyleRecord> = StyleRecordCreator()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field that is added or
     * moved must change in both places at the same position, or every later value is read wrong.
     */
    class StyleRecordCreator : Parcelable.Creator<StyleRecord> {
        override fun createFromParcel(source: Parcel): StyleRecord =
            StyleRecord(
                bgColor = source.readString(),
                textColor = source.readString(),
                alpha = source.readFloat(),
                radius = source.readInt(),
                leftMargin = source.readInt(),
                topMargin = source.readInt(),
                rightMargin = source.readInt(),
                bottomMargin = source.readInt(),
                shadowColor = source.readString(),
                shadowAlpha = source.readFloat(),
                shadowX = source.readInt(),
                shadowY = source.readInt(),
                shadowBlur = source.readInt(),
                shadowSpread = source.readInt(),
                maxWidth = source.readInt(),
                gravity = source.readInt()
            )

        override fun newArray(size: Int): Array<StyleRecord?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * writeString accepts null colors, and readString gives them back as null.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(bgColor)
        writeString(textColor)
        writeFloat(alpha)
        writeInt(radius)
        writeInt(leftMargin)
        writeInt(topMargin)
        writeInt(rightMargin)
        writeInt(bottomMargin)
        writeString(shadowColor)
        writeFloat(shadowAlpha)
        writeInt(shadowX)
        writeInt(shadowY)
        writeInt(shadowBlur)
        writeInt(shadowSpread)
        writeInt(maxWidth)
        writeInt(gravity)
    }
}
