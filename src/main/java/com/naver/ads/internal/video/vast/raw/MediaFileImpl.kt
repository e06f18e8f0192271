/*
 * Parses one MediaFile element by reading each attribute by name, then the element's content as
 * the uri, and builds the model. Bitrate and mediaType get defaults, the other optional attributes
 * stay null, and type, width, height and uri must be present or construction fails at the Validate
 * checks.
 */
package com.naver.ads.internal.video.vast.raw

import com.naver.ads.video.vast.raw.Delivery
import com.naver.ads.video.vast.raw.MediaType
import com.naver.android.techfinlib.common.Validate
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.MediaFile
import xml.XmlElementFactory

/** One MediaFile element: its attributes and, as uri, its text. */
@Parcelize
internal data class MediaFileImpl(
    override val delivery: Delivery?,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val bitrate: Int,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String
) : MediaFile {

    companion object : XmlElementFactory<MediaFileImpl> {
        private const val ATTR_DELIVERY = "delivery"
        private const val ATTR_TYPE = "type"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_CODEC = "codec"
        private const val ATTR_ID = "id"
        private const val ATTR_BITRATE = "bitrate"
        private const val ATTR_MIN_BITRATE = "minBitrate"
        private const val ATTR_MAX_BITRATE = "maxBitrate"
        private const val ATTR_SCALABLE = "scalable"
        private const val ATTR_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_FILE_SIZE = "fileSize"
        private const val ATTR_MEDIA_TYPE = "mediaType"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFileImpl {
            // The delivery field is nullable, matching Delivery.parse's nullable result.
            val delivery = Delivery.parse(xpp.getStringAttributeValue(ATTR_DELIVERY))
            val type = xpp.getStringAttributeValue(ATTR_TYPE)
            // Width and height are read as nullable integers here even though they are required; a
            // missing one fails at the Validate check when the model is built, not at this read.
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val codec = xpp.getStringAttributeValue(ATTR_CODEC)
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val minBitrate = xpp.getIntegerAttributeValue(ATTR_MIN_BITRATE)
            val maxBitrate = xpp.getIntegerAttributeValue(ATTR_MAX_BITRATE)
            // A missing bitrate becomes 0, so bitrate is never null in the model, while minBitrate
            // and maxBitrate stay null when absent.
            val bitrate = xpp.getIntegerAttributeValue(ATTR_BITRATE) ?: 0
            val scalable = xpp.getBooleanAttributeValue(ATTR_SCALABLE)
            val maintainAspectRatio = xpp.getBooleanAttributeValue(ATTR_MAINTAIN_ASPECT_RATIO)
            val apiFramework = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)
            val fileSize = xpp.getIntegerAttributeValue(ATTR_FILE_SIZE)
            // Wherever MediaType.parse gives null, including when the attribute is absent, the
            // file is treated as MEDIA_TYPE_2D.
            val mediaType = MediaType.parse(xpp.getStringAttributeValue(ATTR_MEDIA_TYPE)) ?: MediaType.MEDIA_TYPE_2D
            // The element's content is read only after every attribute value has been taken.
            val uri = xpp.getContent()

            // Each Validate.checkNotNull carries its own message, so a failure names the missing
            // part. type, width, height and uri are non-null in the model, and no MediaFileImpl is
            // built when any of them is absent.
            return MediaFileImpl(
                delivery = delivery,
                type = Validate.checkNotNull(type, "type is required attribute."),
                width = Validate.checkNotNull(width, "width is required attribute."),
                height = Validate.checkNotNull(height, "height is required attribute."),
                codec = codec,
                id = id,
                bitrate = bitrate,
                minBitrate = minBitrate,
                maxBitrate = maxBitrate,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                apiFramework = apiFramework,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = Validate.checkNotNull(uri, "MediaFile uri is required.")
            )
        }
    }
}
