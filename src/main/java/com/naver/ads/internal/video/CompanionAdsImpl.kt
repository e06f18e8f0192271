/*
 * Builds a CompanionAdsImpl from a CompanionAds XML element. The required attribute is turned into
 * a ResolvedCompanion.Required, and each Companion child is parsed by CompanionAdImpl and added to
 * a list in document order.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.XmlParsing.XmlCreator
import com.naver.ads.internal.video.VastModel.CompanionAds
import com.naver.ads.video.vast.ResolvedCompanion
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

internal data class CompanionAdsImpl(
    override val required: ResolvedCompanion.Required?,
    override val companions: List<CompanionAdImpl>
) : CompanionAds {

    companion object : XmlCreator<CompanionAdsImpl> {

        const val REQUIRED_TAG = "required"
        const val COMPANION_TAG = "Companion"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdsImpl {
            // The attribute is read while the parser still sits on the CompanionAds start tag,
            // before any children are consumed.
            val required = ResolvedCompanion.Required.fromValue(
                readAttribute(xpp, REQUIRED_TAG)
            )
            // An element with no Companion children yields an empty list, not null.
            val companions = mutableListOf<CompanionAdImpl>()
            // Each Companion child triggers the paired lambda, which parses from the same xpp; no
            // handler is paired with other child tag names.
            parseChildTags(
                xpp,
                COMPANION_TAG to {
                    companions.add(CompanionAdImpl.createFromXmlPullParser(xpp))
                }
            )
            return CompanionAdsImpl(
                required = required,
                companions = companions
            )
        }
    }
}
