package com.naver.ads.internal.video

import com.naver.ads.internal.video.raw.Advertiser
import com.naver.ads.internal.video.xml.XmlCreator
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
            val advertiserId = readAttribute(xpp, ID_ATTR)
            val advertiserName = readText(xpp)
            return AdvertiserImpl(
                id = advertiserId,
                name = advertiserName
            )
        }
    }
}
