/*
 * Turns an XML element's attributes and text into an immutable media description, and flattens
 * that description into an Android Parcel and back. createFromXmlPullParser reads each attribute,
 * takes the element's text as the uri, and then checks that delivery, type, width and height are
 * present. writeToParcel and the nested Creator must handle fields in the same order, because a
 * Parcel holds no field names. CREATOR gives Android the reader it needs to rebuild instances.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.raw.Delivery
import com.naver.ads.video.vast.raw.MediaType
import com.naver.android.techfinlib.common.Validate as Validation

import xml.XmlElementFactory

import vast.model.Mezzanine

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class MezzanineImpl(
    override val delivery: Delivery,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String?
) : Mezzanine, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums go in as their constant names, and createFromParcel turns them back with valueOf,
        // so the stored text must match a constant exactly.
        out.writeString(delivery.name)
        out.writeString(type)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(codec)
        out.writeString(id)
        // A presence flag precedes the optional file size.
        if (fileSize == null) {
            // For example, a fileSize of 5000 writes 1 and then 5000, while null writes only 0;
            // the reader counts any nonzero flag as present.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fileSize)
        }
        out.writeString(mediaType.name)
        out.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MezzanineImpl> {
        override fun createFromParcel(parcel: Parcel): MezzanineImpl {
            // These arguments follow the write order one for one; width and height are both Ints,
            // so swapping them would go unnoticed.
            return MezzanineImpl(
                Delivery.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                MediaType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MezzanineImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlElementFactory<MezzanineImpl> {
        private const val ATTR_DELIVERY = "delivery"
        private const val ATTR_TYPE = "type"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_CODEC = "codec"
        private const val ATTR_ID = "id"
        private const val ATTR_FILE_SIZE = "fileSize"
        private const val ATTR_MEDIA_TYPE = "mediaType"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MezzanineImpl {
            val delivery = Delivery.parse(getStringAttributeValue(xpp, ATTR_DELIVERY))
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            val width = getIntegerAttributeValue(xpp, ATTR_WIDTH)
            val height = getIntegerAttributeValue(xpp, ATTR_HEIGHT)
            val codec = getStringAttributeValue(xpp, ATTR_CODEC)
            val id = getStringAttributeValue(xpp, ATTR_ID)
            val fileSize = getIntegerAttributeValue(xpp, ATTR_FILE_SIZE)
            val mediaTypeValue = getStringAttributeValue(xpp, ATTR_MEDIA_TYPE)
            // A missing or unknown mediaType falls back to 2D when parse yields null, so mediaType
            // is never null.
            val mediaType = MediaType.parse(mediaTypeValue) ?: MediaType.MEDIA_TYPE_2D
            // The element's text content becomes the uri.
            val text = getContent(xpp)
            // Only these four attributes are required; codec, id and fileSize stay null when
            // absent.
            Validation.checkNotNull(delivery, "delivery is required attribute.")
            Validation.checkNotNull(type, "type is required attribute.")
            Validation.checkNotNull(width, "width is required attribute.")
            Validation.checkNotNull(height, "height is required attribute.")
            return MezzanineImpl(
                delivery = delivery,
                type = type,
                width = width,
                height = height,
                codec = codec,
                id = id,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = text
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MezzanineImpl> = MezzanineImpl.Creator()
    }
}
