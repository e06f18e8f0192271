package com.naver.ads.internal.video

import app.device.Preconditions
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlCreator
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Details regarding a companion ad that is a non-media file, such as a static image.
 */
@Parcelize
data class StaticResourceImpl(
    /**
     * Returns the MIME type of the static resource file.
     */
    override val creativeType: String,
    /**
     * Returns non-media static resource like image, vpaid, html5.
     */
    override val content: String?
) : vast.model.StaticResource {

    companion object : XmlCreator<StaticResourceImpl> {
        /**
         * `creativeType` attribute.
         */
        const val CREATIVE_TYPE_ATTR = "creativeType"

        /**
         * Creates an [StaticResourceImpl] from a provided [xpp].
         *
         * @param xpp an XmlPullParser object.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResourceImpl {
            // The attribute is read first, while the parser is still on the start tag, because
            // reading the text advances the parser.
            val creativeType = xpp.readAttribute(CREATIVE_TYPE_ATTR)
            val content = xpp.readText()
            // A missing creativeType fails the whole element, while content may stay null.
            return StaticResourceImpl(
                creativeType = Preconditions.checkNotNull(creativeType, "creativeType is required attribute."),
                content = content
            )
        }
    }
}
