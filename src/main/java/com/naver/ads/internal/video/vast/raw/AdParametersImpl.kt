/*
 * Builds an AdParametersImpl from an AdParameters element in one pass, with no child parsing. The
 * xmlEncoded attribute becomes a nullable Boolean and the element content becomes metaData.
 */
package com.naver.ads.internal.video.vast.raw

import vast.model.AdParameters
import xml.XmlElementFactory as XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class AdParametersImpl(
    override val xmlEncoded: Boolean?,
    override val metaData: String?,
) : AdParameters {

    companion object : XmlCreator<AdParametersImpl> {
        const val KEY_XML_ENCODED = "xmlEncoded"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdParametersImpl {
            // Named arguments are evaluated in the order written, so the attribute is read before
            // the content is consumed.
            return AdParametersImpl(
                xmlEncoded = xpp.getBooleanAttributeValue(KEY_XML_ENCODED),
                metaData = xpp.getContent()
            )
        }
    }
}
