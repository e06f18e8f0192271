/*
 * Parses one VAST Ad element from an XML pull parser into an immutable AdImpl. The companion first
 * reads the id, sequence, conditionalAd and adType attributes from the current start tag. It then
 * walks the child elements, handing InLine and Wrapper children to their own parsers. The two
 * results are collected through delegated holders before the AdImpl is built.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.AdType
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class AdImpl(
    override val id: String?,
    override val sequence: Int?,
    override val conditionalAd: Boolean,
    override val adType: AdType,
    override val inLine: InLine?,
    override val wrapper: VastWrapper?
) : Ad {

    companion object : XmlCreator<AdImpl> {
        const val ID_TAG: String = "id"
        const val SEQUENCE_TAG: String = "sequence"
        const val CONDITIONAL_AD_TAG: String = "conditionalAd"
        const val AD_TYPE_TAG: String = "adType"

        const val IN_LINE_TAG: String = "InLine"
        const val WRAPPER_TAG: String = "Wrapper"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdImpl {
            // Attributes must be read before parseElements. XmlPullParser only exposes attributes
            // while it sits on this start tag, and that position moves once children are consumed.
            val id: String? = xpp.getStringAttributeValue(ID_TAG)
            val sequence: Int? = xpp.getIntegerAttributeValue(SEQUENCE_TAG)
            // A missing conditionalAd means false. A missing adType, or one AdType.parse cannot
            // map, falls back to VIDEO.
            val conditionalAd: Boolean = xpp.getBooleanAttributeValue(CONDITIONAL_AD_TAG, false)
            val adType: AdType = AdType.parse(xpp.getStringAttributeValue(AD_TYPE_TAG)) ?: AdType.VIDEO

            // Delegated holders that the element lambdas below write to, so each child parser can
            // store its result from inside the closure.
            var retInLine: InLine? by NullableProperty<InLine>()
            var retWrapper: VastWrapper? by NullableProperty<VastWrapper>()
            //@formatter:off
            xpp.parseElements(
                IN_LINE_TAG to { retInLine = InLine.createFromXmlPullParser(xpp) },
                WRAPPER_TAG to { retWrapper = VastWrapper.createFromXmlPullParser(xpp) }
            )
            //@formatter:on
            return AdImpl(id, sequence, conditionalAd, adType, retInLine, retWrapper)
        }
    }
}
