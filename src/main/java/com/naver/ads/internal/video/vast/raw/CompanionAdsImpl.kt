/*
 * Parses a VAST CompanionAds element into its required mode and a list of Companion children. Each
 * child is built by CompanionAdImpl's factory and appended in the order it is parsed.
 */
package com.naver.ads.internal.video.vast.raw

import com.naver.ads.video.vast.ResolvedCompanion
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.CompanionAds
import xml.XmlElementFactory
import java.io.IOException

internal data class CompanionAdsImpl(
    override val required: ResolvedCompanion.Required?,
    override val companions: List<CompanionAdImpl>,
) : CompanionAds {
    companion object : XmlElementFactory<CompanionAdsImpl> {
        private const val ATTR_REQUIRED = "required"
        private const val ELEM_COMPANION = "Companion"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdsImpl {
            // Matching ignores case, and unlike adType in AdImpl there is no fallback, so a
            // missing or unrecognized value stays null.
            val required = getStringAttributeValue(xpp, ATTR_REQUIRED).let { inputRequired ->
                ResolvedCompanion.Required.values().firstOrNull { it.name.equals(inputRequired, true) }
            }
            // An element with no Companion children yields an empty list rather than null.
            val companions = ArrayList<CompanionAdImpl>()

            parseElements(
                xpp,
                Pair(ELEM_COMPANION) {
                    companions += CompanionAdImpl.createFromXmlPullParser(xpp)
                }
            )

            return CompanionAdsImpl(required, companions)
        }
    }
}
