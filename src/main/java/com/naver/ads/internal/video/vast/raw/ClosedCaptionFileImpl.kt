/*
 * Holds one closed caption file entry parsed from VAST XML, with type and language taken from
 * attributes and uri from the element's text content. It is also Parcelable: writeToParcel writes
 * the three strings in a fixed order, and CREATOR reads them back in that same order.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.ClosedCaptionFile
import xml.XmlElementFactory
import java.io.IOException

internal data class ClosedCaptionFileImpl(
    override val type: String?,
    override val language: String?,
    override val uri: String?,
) : ClosedCaptionFile {
    override fun describeContents(): Int = 0

    /**
     * This write order must match createFromParcel, because swapping two writes would silently
     * swap those values when the object is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(language)
        out.writeString(uri)
    }

    companion object : XmlElementFactory<ClosedCaptionFileImpl> {
        private const val ATTR_TYPE = "type"
        private const val ATTR_LANGUAGE = "language"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ClosedCaptionFileImpl {
            // Kotlin evaluates arguments left to right, so both attributes are read before
            // getContent takes the element text.
            return ClosedCaptionFileImpl(
                getStringAttributeValue(xpp, ATTR_TYPE),
                getStringAttributeValue(xpp, ATTR_LANGUAGE),
                getContent(xpp),
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClosedCaptionFileImpl> {
            override fun createFromParcel(parcel: Parcel): ClosedCaptionFileImpl = ClosedCaptionFileImpl(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ClosedCaptionFileImpl?> = arrayOfNulls(size)
        }
    }
}
