/*
 * Builds an interactive creative file record from the current XML element, using its type,
 * apiFramework and variableDuration attributes and taking the element content as the uri. It also
 * carries the same four values across a Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order. Because variableDuration can be null, it is sent as a presence int
 * followed by its value.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import xml.XmlElementFactory
import vast.model.InteractiveCreativeFile
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class InteractiveCreativeFileImpl(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?
) : InteractiveCreativeFile {
    companion object : XmlElementFactory<InteractiveCreativeFileImpl> {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> = Creator()

        private const val ATTR_TYPE = "type"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_VARIABLE_DURATION = "variableDuration"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InteractiveCreativeFileImpl {
            return InteractiveCreativeFileImpl(
                xpp.getStringAttributeValue(ATTR_TYPE),
                xpp.getStringAttributeValue(ATTR_API_FRAMEWORK),
                xpp.getBooleanAttributeValue(ATTR_VARIABLE_DURATION),
                xpp.getContent()
            )
        }
    }

    class Creator : android.os.Parcelable.Creator<InteractiveCreativeFileImpl> {
        override fun createFromParcel(parcel: Parcel): InteractiveCreativeFileImpl {
            return InteractiveCreativeFileImpl(
                type = parcel.readString(),
                apiFramework = parcel.readString(),
                variableDuration = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractiveCreativeFileImpl?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here (type, apiFramework, variableDuration, uri) is the order
        // createFromParcel reads in, so changing the order on one side alone misaligns every later
        // field.
        out.writeString(type)
        out.writeString(apiFramework)
        // Presence flag, followed by the value only when it is set
        out.writeInt(if (variableDuration == null) 0 else 1)
        variableDuration?.let {
            out.writeInt(if (it) 1 else 0)
        }
        out.writeString(uri)
    }
}
