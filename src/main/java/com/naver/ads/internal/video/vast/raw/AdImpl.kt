/*
 * Builds an Ad from a VAST Ad element read with an XmlPullParser. The companion factory reads the
 * element's attributes first, then passes the InLine and Wrapper children to their own factories
 * and packs every value into an immutable data class.
 */
package com.naver.ads.internal.video.vast.raw

import com.naver.ads.video.vast.raw.AdType
import delegate.PropertyDelegate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.Ad
import xml.XmlElementFactory
import java.io.IOException

internal data class AdImpl(
    override val id: String?,
    override val sequence: Int?,
    override val conditionalAd: Boolean,
    override val adType: AdType,
    override val inLine: InLineImpl?,
    override val wrapper: WrapperImpl?,
) : Ad {
    companion object : XmlElementFactory<AdImpl> {
        private const val ATTR_ID = "id"
        private const val ATTR_SEQUENCE = "sequence"
        private const val ATTR_CONDITIONAL_AD = "conditionalAd"
        private const val ATTR_AD_TYPE = "adType"
        private const val ELEM_INLINE = "InLine"
        private const val ELEM_WRAPPER = "Wrapper"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdImpl {
            // Attributes are read before the child elements move the parser on.
            val id = getStringAttributeValue(xpp, ATTR_ID)
            val sequence = getIntegerAttributeValue(xpp, ATTR_SEQUENCE)
            // The false argument is the value used when the conditionalAd attribute is absent.
            val conditionalAd = getBooleanAttributeValue(xpp, ATTR_CONDITIONAL_AD, false)
            // Falls back to VIDEO when the adType attribute is missing or unknown.
            val adType = getStringAttributeValue(xpp, ATTR_AD_TYPE)
                .let { inputType -> AdType.values().firstOrNull { it.name.equals(inputType, true) } }
                ?: AdType.VIDEO
            // Delegated locals let the handler lambdas below assign results that are read back
            // after parseElements returns; a child element that never appears leaves its value
            // unassigned.
            var inLine by PropertyDelegate<InLineImpl>()
            var wrapper by PropertyDelegate<WrapperImpl>()

            // Each Pair ties a child element name to a lambda that parses that child with the same
            // parser, so a second InLine or Wrapper would overwrite the first.
            parseElements(
                xpp,
                Pair(ELEM_INLINE) {
                    inLine = InLineImpl.createFromXmlPullParser(xpp)
                },
                Pair(ELEM_WRAPPER) {
                    wrapper = WrapperImpl.createFromXmlPullParser(xpp)
                }
            )

            return AdImpl(id, sequence, conditionalAd, adType, inLine, wrapper)
        }
    }
}
