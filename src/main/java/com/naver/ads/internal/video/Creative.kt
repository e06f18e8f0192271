/*
 * Parses one VAST Creative element from an XmlPullParser into an immutable data object. The parser
 * first reads the id, adId, sequence and apiFramework attributes, then hands each known child
 * element to that element's own parser, collecting repeated children into lists and single ones
 * into nullable fields. toBaseCreatives then splits the parsed creative into builder objects. Each
 * builder keeps a reference to this creative as its parent.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.app.device.PropertyHolder
import com.naver.ads.internal.video.xml.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

data class Creative(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<CreativeExtension>,
    override val linear: VastLinear?,
    override val nonLinearAds: NonLinearAdsImpl?,
    override val companionAds: CompanionAdsImpl?) : com.naver.ads.internal.video.vast.model.Creative {

    // One builder per linear, non-linear and companion entry of this creative.
    fun toBaseCreatives(): List<BaseCreative<out com.naver.ads.internal.video.ads.vast.model.Creative>> {
        // Entries come in a fixed order: the linear first, then each non-linear, then each
        // companion, each group in its list's order. For example, a linear plus two companions
        // gives three builders. A creative with none of the three gives an empty list.
        val creatives = mutableListOf<BaseCreative<out com.naver.ads.internal.video.ads.vast.model.Creative>>()
        linear?.let {
            creatives.add(LinearCreative(this, it))
        }
        // A missing NonLinearAds element, or one with a null list, adds nothing.
        nonLinearAds?.nonLinears?.let { nonLinears ->
            nonLinears.forEach {
                creatives.add(AdResponseInfo(this, it))
            }
        }
        companionAds?.companions?.let { companions ->
            companions.forEach {
                creatives.add(ChainedAdProcessor(this, it))
            }
        }
        return creatives
    }

    // The string form is labelled CreativeImpl.
    override fun toString(): String {
        return "CreativeImpl(id=" + id + ", adId=" + adId + ", sequence=" + sequence + ", apiFramework=" +
            apiFramework + ", universalAdIds=" + universalAdIds + ", creativeExtensions=" +
            creativeExtensions + ", linear=" + linear + ", nonLinearAds=" + nonLinearAds +
            ", companionAds=" + companionAds + ")"
    }

    /**
     * The companion object is the XmlCreator for this type. Its constants are the attribute and
     * child-tag names matched during parsing.
     */
    companion object CreativeParser : XmlCreator<Creative> {
        const val ATTR_ID = "id"
        const val ATTR_AD_ID = "adId"
        const val ATTR_SEQUENCE = "sequence"
        const val ATTR_API_FRAMEWORK = "apiFramework"
        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"
        const val TAG_CREATIVE_EXTENSIONS = "CreativeExtensions"
        const val TAG_CREATIVE_EXTENSION = "CreativeExtension"
        const val TAG_LINEAR = "Linear"
        const val TAG_NON_LINEAR_ADS = "NonLinearAds"
        const val TAG_COMPANION_ADS = "CompanionAds"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Creative {
            val id = xpp.stringAttribute(ATTR_ID)
            val adId = xpp.stringAttribute(ATTR_AD_ID)
            // Read as a nullable Int to match the sequence field.
            val sequence = xpp.intAttribute(ATTR_SEQUENCE)
            val apiFramework = xpp.stringAttribute(ATTR_API_FRAMEWORK)
            val universalAdIds: MutableList<UniversalAdId> = arrayListOf()
            val creativeExtensions: MutableList<CreativeExtension> = arrayListOf()
            // These single-valued children are delegated local vars so that the handler lambdas
            // below can assign them; they start as null.
            var linear: VastLinear? by PropertyHolder()
            var nonLinearAds: NonLinearAdsImpl? by PropertyHolder()
            var companionAds: CompanionAdsImpl? by PropertyHolder()
            // Each pair maps a child tag name to the handler run when that child is met, and each
            // handler reads its child from the same parser.
            xpp.parseChildren(
                TAG_UNIVERSAL_AD_ID to {
                    // UniversalAdId may repeat, and each occurrence is appended in document order.
                    universalAdIds.add(UniversalAdId.createFromXmlPullParser(xpp))
                },
                TAG_CREATIVE_EXTENSIONS to {
                    // CreativeExtensions is only a wrapper, so a nested parseChildren on the same
                    // parser collects the CreativeExtension elements inside it.
                    xpp.parseChildren(
                        TAG_CREATIVE_EXTENSION to {
                            creativeExtensions += CreativeExtension.createFromXmlPullParser(xpp)
                        })
                },
                TAG_LINEAR to {
                    linear = VastLinear.createFromXmlPullParser(xpp)
                },
                TAG_NON_LINEAR_ADS to {
                    nonLinearAds = NonLinearAdsImpl.createFromXmlPullParser(xpp)
                },
                TAG_COMPANION_ADS to {
                    companionAds = CompanionAdsImpl.createFromXmlPullParser(xpp)
                },
            )

            // Any child that was never seen leaves its list empty or its field null.
            return Creative(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds
            )
        }
    }
}
