/*
 * Holds one interactive creative file entry of a VAST document and moves it in two ways. From XML,
 * three values come from attributes and the uri comes from readText. Through an Android Parcel,
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order: type,
 * apiFramework, variableDuration, uri. The order matters because a Parcel stores values by
 * position, not by name.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class InteractiveCreativeFile(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?
) : VastModel.InteractiveCreativeFile {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(apiFramework)
        // A presence flag precedes the value of the nullable boolean.
        val duration = variableDuration
        // A null value writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (duration) 1 else 0)
        }
        parcel.writeString(uri)
    }

    override fun toString(): String {
        return "InteractiveCreativeFileImpl(type=$type, apiFramework=$apiFramework, variableDuration=$variableDuration, uri=$uri)"
    }

    companion object PARSER : XmlCreator<InteractiveCreativeFile> {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFile> = ParcelCreator()

        const val TYPE_ATTRIBUTE = "type"
        const val API_FRAMEWORK_ATTRIBUTE = "apiFramework"
        const val VARIABLE_DURATION_ATTRIBUTE = "variableDuration"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InteractiveCreativeFile {
            // Kotlin evaluates these arguments left to right, so the three attributes are read
            // before readText is called.
            return InteractiveCreativeFile(
                readAttribute(xpp, TYPE_ATTRIBUTE),
                readAttribute(xpp, API_FRAMEWORK_ATTRIBUTE),
                readBooleanAttribute(xpp, VARIABLE_DURATION_ATTRIBUTE),
                uri = readText(xpp)
            )
        }
    }

    internal class ParcelCreator : Parcelable.Creator<InteractiveCreativeFile> {
        override fun createFromParcel(parcel: Parcel): InteractiveCreativeFile {
            return InteractiveCreativeFile(
                type = parcel.readString(),
                apiFramework = parcel.readString(),
                variableDuration = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractiveCreativeFile?> {
            return arrayOfNulls(size)
        }
    }
}
