/*
 * Builds a WrapperImpl from the VAST Wrapper element at the parser's current position. Three
 * attributes are read first, with defaults for two of them. A single parseElements pass then sends
 * each named child to a handler that fills local lists or nullable holders. AdVerifications,
 * Extensions and Creatives are parsed by nested passes over their own children. The VASTAdTagURI
 * is checked after the pass, and the constructor then receives the collected values.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.android.techfinlib.common.Validate
import com.naver.ads.internal.video.addIfNotNull
import vast.model.Wrapper
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import delegate.PropertyDelegate

/**
 * Holds one parsed Wrapper; the defaults on the first two parameters match the attribute defaults
 * used by the parser below.
 */
internal data class WrapperImpl(
    override val followAdditionalWrappers: Boolean = true,

    override val allowMultipleAds: Boolean = false,

    override val fallbackOnNoAd: Boolean?,

    override val impressions: List<String>,

    override val vastAdTagUri: String,

    override val adSystem: AdSystemImpl?,

    override val errors: List<String>,

    override val viewableImpression: ViewableImpressionImpl?,

    override val adVerifications: List<VerificationImpl>,

    override val extensions: List<ExtensionImpl>,

    override val creatives: List<CreativeImpl>,

    override val blockedAdCategories: List<String>
) : Wrapper {
    companion object : XmlElementFactory<WrapperImpl> {
        private const val ATTR_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        private const val ATTR_FALLBACK_ON_NO_AD = "fallbackOnNoAd"
        private const val ATTR_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"
        private const val ELEM_CREATIVE = "Creative"
        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_ERROR = "Error"
        private const val ELEM_EXTENSION = "Extension"
        private const val ELEM_EXTENSIONS = "Extensions"
        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_VAST_AD_TAG_URI = "VASTAdTagURI"
        private const val ELEM_VERIFICATION = "Verification"
        private const val ELEM_VIEWABLE_IMPRESSION = "ViewableImpression"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): WrapperImpl {
            // An absent followAdditionalWrappers attribute yields true, so wrappers are followed
            // unless the document turns this off.
            val followAdditionalWrappers =
                xpp.getBooleanAttributeValue(ATTR_FOLLOW_ADDITIONAL_WRAPPERS, true)
            // An absent allowMultipleAds attribute yields false.
            val allowMultipleAds:Boolean = xpp.getBooleanAttributeValue(ATTR_ALLOW_MULTIPLE_ADS, false)
            // No default is given here, which matches fallbackOnNoAd being the only nullable flag
            // on the class.
            val fallbackOnNoAd = xpp.getBooleanAttributeValue(ATTR_FALLBACK_ON_NO_AD)
            val impressions = mutableListOf<String>()
            // Single-valued children are kept in nullable vars, so if such an element appears
            // twice, the later assignment wins.
            var vastAdTagUri: String? by PropertyDelegate()
            var adSystem: AdSystemImpl? by PropertyDelegate()
            val errors = mutableListOf<String>()
            var viewableImpression: ViewableImpressionImpl? by PropertyDelegate()
            val adVerifications = mutableListOf<VerificationImpl>()
            val extensions = mutableListOf<ExtensionImpl>()
            val creatives = mutableListOf<CreativeImpl>()
            val blockedAdCategories = mutableListOf<String>()
            // Each pair maps a child element name to the handler run for it; repeatable children
            // append to their list, single ones overwrite their holder.
            xpp.parseElements(
                ELEM_IMPRESSION to { impressions.addIfNotNull(getContent(xpp)) },
                ELEM_VAST_AD_TAG_URI to { vastAdTagUri = getContent(xpp) },
                ELEM_AD_SYSTEM to { adSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                ELEM_ERROR to { errors.addIfNotNull(getContent(xpp)) },
                ELEM_VIEWABLE_IMPRESSION to { viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp) },
                ELEM_AD_VERIFICATIONS to {
                    // Only Verification children have a handler in this inner pass, so each one
                    // found adds one VerificationImpl.
                    xpp.parseElements(
                        ELEM_VERIFICATION to { adVerifications += VerificationImpl.createFromXmlPullParser(xpp) }
                    )
                },
                ELEM_EXTENSIONS to {
                    // Each Extension child inside Extensions adds one ExtensionImpl.
                    xpp.parseElements(
                        ELEM_EXTENSION to { extensions += ExtensionImpl.createFromXmlPullParser(xpp) }
                    )
                },
                ELEM_CREATIVES to {
                    // Each Creative child inside Creatives adds one CreativeImpl, in document
                    // order.
                    xpp.parseElements(
                        ELEM_CREATIVE to { creatives += CreativeImpl.createFromXmlPullParser(xpp) }
                    )
                },
                ELEM_BLOCKED_AD_CATEGORIES to { blockedAdCategories.addIfNotNull(getContent(xpp)) }
            )
            // The list is never null here, so a wrapper with no Impression elements gets an empty
            // list.
            val checkedImpressions = Validate.requireNotNull("impressions", impressions)
            // The wrapper must point at the next VAST document.
            val checkedVastAdTagUri = vastAdTagUri
            // Copying the delegated var into a local val lets the compiler treat it as non-null
            // after this check, which a delegated local would not allow, so parsing never reaches
            // the constructor without a VASTAdTagURI.
            Validate.checkNotNull(checkedVastAdTagUri, "VastAdTagUri elem is required value.")
            // The mutable lists are passed straight in and exposed through read-only List
            // properties.
            return WrapperImpl(
                followAdditionalWrappers = followAdditionalWrappers,
                allowMultipleAds = allowMultipleAds,
                fallbackOnNoAd = fallbackOnNoAd,
                impressions = checkedImpressions,
                vastAdTagUri = checkedVastAdTagUri,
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
