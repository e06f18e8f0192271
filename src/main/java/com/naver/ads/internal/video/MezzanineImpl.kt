/*
 * Holds one parsed mezzanine media file and builds it from the current XML element through the
 * companion's XmlCreator entry point. createFromXmlPullParser reads the attributes and the
 * element's content, applies the required-attribute checks and the mediaType default, and returns
 * an immutable data class that @Parcelize makes parcelable.
 */
package com.naver.ads.internal.video

import annotations.PublicApi
import com.naver.ads.video.vast.raw.Delivery
import com.naver.ads.video.vast.raw.MediaType
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser
import app.device.Preconditions
import vastmodel.Mezzanine
import xmlparse.XmlCreator

@Parcelize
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
) : Mezzanine {
    companion object : XmlCreator<MezzanineImpl> {
        @JvmStatic
        @PublicApi
        override fun createFromXmlPullParser(xpp: XmlPullParser): MezzanineImpl {
            // Delivery.parse may yield null, and that null is rejected below together with a
            // missing type, width or height.
            val delivery = Delivery.parse(xpp.getStringAttributeValue(KEY_DELIVERY))
            val type = xpp.getStringAttributeValue(KEY_TYPE)
            val width = xpp.getIntegerAttributeValue(KEY_WIDTH)
            val height = xpp.getIntegerAttributeValue(KEY_HEIGHT)
            val codec = xpp.getStringAttributeValue(KEY_CODEC)
            val id = xpp.getStringAttributeValue(KEY_ID)
            val fileSize = xpp.getIntegerAttributeValue(KEY_FILE_SIZE)
            // When parse gives null, mediaType falls back to MEDIA_TYPE_2D instead of failing the
            // way the required fields do.
            val mediaType = MediaType.parse(xpp.getStringAttributeValue(KEY_MEDIA_TYPE))
                ?: MediaType.MEDIA_TYPE_2D
            val uri = xpp.getContent()

            // Each of the four checkNotNull calls throws with its message when its value is null,
            // while codec, id, fileSize and uri may stay null.
            return MezzanineImpl(
                delivery = Preconditions.checkNotNull(delivery, "delivery is required attribute."),
                type = Preconditions.checkNotNull(type, "type is required attribute."),
                width = Preconditions.checkNotNull(width, "width is required attribute."),
                height = Preconditions.checkNotNull(height, "height is required attribute."),
                codec = codec,
                id = id,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = uri
            )
        }

        /**
         * These attribute names must match the XML spelling exactly, including the camel case of
         * fileSize and mediaType, because XML attribute names are case-sensitive.
         */
        private const val KEY_DELIVERY = "delivery"

        private const val KEY_TYPE = "type"

        private const val KEY_WIDTH = "width"

        private const val KEY_HEIGHT = "height"

        private const val KEY_CODEC = "codec"

        private const val KEY_ID = "id"

        private const val KEY_FILE_SIZE = "fileSize"

        private const val KEY_MEDIA_TYPE = "mediaType"
    }
}
