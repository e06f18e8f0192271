/*
 * Builds a VAST Wrapper model from an XmlPullParser positioned on a Wrapper element. The companion
 * first reads three boolean attributes, then walks the child elements, sending each known tag to a
 * lambda that either appends to a local list or assigns a single-value holder. Container tags such
 * as AdVerifications, Extensions and Creatives go down one more level and hand each item to that
 * item type's own factory. After the walk, impressions and vastAdTagUri are checked by
 * Preconditions before the data class is built. All parsing state lives in locals of a single
 * call.
 */
package com.naver.ads.internal.video

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The defaults true and false match the defaults the parser uses for missing attributes, and
 * fallbackOnNoAd is nullable so an absent attribute stays distinct from an explicit false.
 */
data class WrapperImpl(
    override val followAdditionalWrappers: Boolean = true,
    override val allowMultipleAds: Boolean = false,
    override val fallbackOnNoAd: Boolean?,
    override val impressions: List<String>,
    override val vastAdTagUri: String,
    override val adSystem: AdSystem?,
    override val errors: List<String>,
    override val viewableImpression: ViewableImpression?,
    override val adVerifications: List<AdVerification>,
    override val extensions: List<Extension>,
    override val creatives: List<Creative>,
    override val blockedAdCategories: List<String>,
) : VastModels.Wrapper {

    /**
     * Serves as the XmlCreator for this type. The first three constants name attributes of the
     * Wrapper element and the rest name child elements.
     */
    companion object : XmlParsing.XmlCreator<WrapperImpl> {
        const val FOLLOW_ADDITIONAL_WRAPPERS_TAG = "followAdditionalWrappers"
        const val ALLOW_MULTIPLE_ADS_TAG = "allowMultipleAds"
        const val FALLBACK_ON_NO_AD_TAG = "fallbackOnNoAd"
        const val IMPRESSION_TAG = "Impression"
        const val VAST_AD_TAG_URI_TAG = "VASTAdTagURI"
        const val AD_SYSTEM_TAG = "AdSystem"
        const val ERROR_TAG = "Error"
        const val VIEWABLE_IMPRESSION_TAG = "ViewableImpression"
        const val AD_VERIFICATIONS_TAG = "AdVerifications"
        const val VERIFICATION_TAG = "Verification"
        const val EXTENSIONS_TAG = "Extensions"
        const val EXTENSION_TAG = "Extension"
        const val CREATIVES_TAG = "Creatives"
        const val CREATIVE_TAG = "Creative"
        const val BLOCKED_AD_CATEGORIES_TAG = "BlockedAdCategories"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): WrapperImpl {
            // For example, <Wrapper allowMultipleAds="true"> gives followAdditionalWrappers true
            // (the default) and allowMultipleAds true.
            val followAdditionalWrappers = xpp.getBooleanAttribute(FOLLOW_ADDITIONAL_WRAPPERS_TAG, true)
            val allowMultipleAds = xpp.getBooleanAttribute(ALLOW_MULTIPLE_ADS_TAG, false)
            // There is no default here, so a missing attribute leaves the value null.
            val fallbackOnNoAd = xpp.getBooleanAttributeOrNull(FALLBACK_ON_NO_AD_TAG)
            val impressions = mutableListOf<String>()
            // Single-valued elements use holders that are assigned inside the lambdas, so a
            // repeated tag keeps the last value read. List elements instead collect every
            // occurrence in document order.
            var vastAdTagUri by Utils.PropertyHolder<String>()
            var adSystem by Utils.PropertyHolder<AdSystem>()
            val errors = mutableListOf<String>()
            var viewableImpression by Utils.PropertyHolder<ViewableImpression>()
            val adVerifications = mutableListOf<AdVerification>()
            val extensions = mutableListOf<Extension>()
            val creatives = mutableListOf<Creative>()
            val blockedAdCategories = mutableListOf<String>()

            // Each child element name is mapped to the action that reads it
            xpp.parseElements(
                IMPRESSION_TAG to { impressions.addIfNotNull(xpp.getContent()) },
                VAST_AD_TAG_URI_TAG to { vastAdTagUri = xpp.getContent() },
                AD_SYSTEM_TAG to { adSystem = AdSystem.createFromXmlPullParser(xpp) },
                ERROR_TAG to { errors.addIfNotNull(xpp.getContent()) },
                VIEWABLE_IMPRESSION_TAG to { viewableImpression = ViewableImpression.createFromXmlPullParser(xpp) },
                AD_VERIFICATIONS_TAG to {
                    // Only Verification children are mapped, so only they become AdVerification
                    // entries. The same pattern is used for Extensions and Creatives below.
                    xpp.parseElements(
                        VERIFICATION_TAG to { adVerifications.add(AdVerification.createFromXmlPullParser(xpp)) }
                    )
                },
                EXTENSIONS_TAG to {
                    xpp.parseElements(
                        EXTENSION_TAG to { extensions.add(Extension.createFromXmlPullParser(xpp)) }
                    )
                },
                CREATIVES_TAG to {
                    xpp.parseElements(
                        CREATIVE_TAG to { creatives.add(Creative.createFromXmlPullParser(xpp)) }
                    )
                },
                BLOCKED_AD_CATEGORIES_TAG to { blockedAdCategories.addIfNotNull(xpp.getContent()) },
            )

            // Only impressions and vastAdTagUri must be present. The other lists may be empty and
            // adSystem and viewableImpression may be null, and the lists built above are passed in
            // as they are.
            return WrapperImpl(
                followAdditionalWrappers = followAdditionalWrappers,
                allowMultipleAds = allowMultipleAds,
                fallbackOnNoAd = fallbackOnNoAd,
                impressions = Utils.Preconditions.checkNotEmpty(impressions, "impressions"),
                vastAdTagUri = Utils.Preconditions.checkNotNull(vastAdTagUri, "VastAdTagUri elem is required value."),
                adSystem = adSystem,
                errors = errors,
                viewableImpression = viewableImpression,
                adVerifications = adVerifications,
                extensions = extensions,
                creatives = creatives,
                blockedAdCategories = blockedAdCategories,
            )
        }
    }
}
