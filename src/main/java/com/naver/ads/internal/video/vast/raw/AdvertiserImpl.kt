/*
 * Builds an Advertiser from the XML element the parser is on: the element's id attribute becomes
 * id and its content becomes name. The companion acts as the XmlCreator for this type, and the
 * data class is Parcelable through kotlinx.parcelize, so both fields travel with it.
 */
package com.naver.ads.internal.video.vast.raw

import vast.model.Advertiser
import xml.XmlElementFactory as XmlCreator
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Advertiser read from its "id" attribute and its text content.
 */
@Parcelize
data class AdvertiserImpl(
    override val id: String?,
    override val name: String?
): Advertiser {

    companion object : XmlCreator<AdvertiserImpl> {
        const val ID_ATTR: String = "id"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdvertiserImpl {
            val advertiserId = getStringAttributeValue(xpp, ID_ATTR)
            val advertiserName = getContent(xpp)
            return AdvertiserImpl(
                id = advertiserId,
                name = advertiserName
            )
        }
    }
}
