/*
 * Reads a StaticResource element into its required creativeType attribute and its optional text
 * content. The value can be moved through Android Parcels. Parsing goes through the companion.
 * CREATOR rebuilds an instance by reading the two strings in the order writeToParcel writes them.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.techfinlib.common.Validate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.StaticResource
import xml.XmlElementFactory as XmlUnmarshallable
import java.io.IOException

internal data class StaticResourceImpl(
    override val creativeType: String,
    override val content: String?
) : StaticResource, Parcelable {
    companion object : XmlUnmarshallable<StaticResourceImpl> {
        private const val ATTR_CREATIVE_TYPE = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<StaticResourceImpl> = Creator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResourceImpl {
            // The attribute is taken before getContent, because XmlPullParser exposes attributes
            // only on the start tag. The required check on it runs only after the content has been
            // read.
            val creativeType = xpp.getStringAttributeValue(ATTR_CREATIVE_TYPE)
            val content = xpp.getContent()
            // A missing creativeType stops construction here, since the constructor needs a
            // non-null String.
            Validate.checkRequired(creativeType, "creativeType is required attribute.")

            return StaticResourceImpl(
                creativeType = creativeType,
                content = content
            )
        }
    }

    override fun describeContents() = 0

    /**
     * Writes creativeType, then content. Because creativeType always comes from a non-null
     * property, the !! read in createFromParcel holds.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(creativeType)
        writeString(content)
    }

    class Creator : Parcelable.Creator<StaticResourceImpl> {
        override fun createFromParcel(parcel: Parcel): StaticResourceImpl {
            return StaticResourceImpl(
                creativeType = parcel.readString()!!,
                content = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StaticResourceImpl?> {
            return arrayOfNulls(size)
        }
    }
}
