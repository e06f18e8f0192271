/*
 * Builds a universal ad ID from an XML element's two attributes and its text, and lets it cross
 * process boundaries as a Parcelable. Any attribute or content missing from the XML falls back to
 * "unknown", so all three fields are always non-null strings. The Parcel write and read sides
 * depend on sharing one field order.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import xml.XmlElementFactory
import vast.model.UniversalAdId
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Every field defaults to "unknown", so no field is ever null.
 */
data class UniversalAdIdImpl(
    override val idRegistry: String = DEFAULT_VALUE,
    override val idValue: String = DEFAULT_VALUE,
    override val value: String = DEFAULT_VALUE
) : UniversalAdId, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match Creator.createFromParcel (registry, idValue, value), or restored fields get
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idRegistry)
        out.writeString(idValue)
        out.writeString(value)
    }

    companion object : XmlElementFactory<UniversalAdIdImpl> {
        private const val ATTR_ID_REGISTRY = "idRegistry"
        private const val ATTR_ID_VALUE = "idValue"
        private const val DEFAULT_VALUE = "unknown"

        @JvmField
        val CREATOR: Parcelable.Creator<UniversalAdIdImpl> = Creator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdIdImpl {
            // Arguments follow constructor order; null text content becomes "unknown".
            return UniversalAdIdImpl(
                xpp.getStringAttributeValue(ATTR_ID_REGISTRY, DEFAULT_VALUE),
                xpp.getStringAttributeValue(ATTR_ID_VALUE, DEFAULT_VALUE),
                xpp.getContent() ?: DEFAULT_VALUE
            )
        }
    }

    class Creator : Parcelable.Creator<UniversalAdIdImpl> {
        /**
         * The !! assertions hold for parcels from writeToParcel, since it never writes null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel) =
            UniversalAdIdImpl(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<UniversalAdIdImpl>(size)
    }
}
