/*
 * Holds an auto-play time in seconds and a control type, and can be built from JSON or passed
 * through an Android Parcel. createFromJSONObject turns a missing or negative time into
 * Int.MAX_VALUE and an unknown control key into DEFAULT. The Parcel path writes the time and then
 * the enum name, and ParcelCreator reads them back in that same order.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import json.JsonUnmarshaller
import org.json.JSONObject

data class AutoPlayConfig(
    val timeInSeconds: Int = Int.MAX_VALUE,
    val controlType: ControlType = ControlType.DEFAULT
) : Parcelable {

    // Int.MAX_VALUE is passed through as is instead of being multiplied, so it cannot overflow.
    val timeInMillis: Int
        get() = if (timeInSeconds == Int.MAX_VALUE) Int.MAX_VALUE else timeInSeconds * 1000

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, which reads the int first and then the name
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timeInSeconds)
        out.writeString(controlType.name)
    }

    companion object : JsonUnmarshaller<AutoPlayConfig> {

        const val TIME_KEY = "time"

        const val CONTROL_TYPE_KEY = "controlType"

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPlayConfig> = ParcelCreator()

        override fun createFromJSONObject(jsonObject: JSONObject?): AutoPlayConfig? =
            jsonObject?.run {
                // Any exception thrown while building the config becomes a null result instead of
                // propagating.
                runCatching {
                    // A missing or negative time falls back to Int.MAX_VALUE.
                    val defaultTime = optInt(TIME_KEY, Int.MAX_VALUE).let {
                        if (it < 0) Int.MAX_VALUE else it
                    }

                    AutoPlayConfig(
                        timeInSeconds = defaultTime,
                        controlType = ControlType.parse(
                            optInt(CONTROL_TYPE_KEY, ControlType.DEFAULT.key)
                        )
                    )
                }.getOrNull()
            }
    }

    enum class ControlType(val key: Int) {
        DEFAULT(1),
        CENTER_VERTICAL_LINE_MET(2);

        companion object {

            @JvmStatic
            fun parse(key: Int) = values().find { it.key == key } ?: DEFAULT
        }
    }

    class ParcelCreator : Parcelable.Creator<AutoPlayConfig> {
        override fun createFromParcel(parcel: Parcel) = AutoPlayConfig(
            timeInSeconds = parcel.readInt(),
            controlType = ControlType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<AutoPlayConfig?> = arrayOfNulls(size)
    }
}
