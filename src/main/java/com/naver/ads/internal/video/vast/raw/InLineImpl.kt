/*
 * Builds an in-line ad record from a pull parser positioned on the XML for it. The companion's
 * createFromXmlPullParser declares one local per field and passes parseElements a table that pairs
 * child element names with handlers filling those locals. It then copies the locals into the data
 * class. Nested records such as creatives, categories and verifications come from their own types'
 * factories, and each of those factories receives the same parser instance.
 */
package com.naver.ads.internal.video.vast.raw

import com.naver.ads.internal.video.addIfNotNull
import delegate.PropertyDelegate as ValueDelegate
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementFactory
import vast.model.InLine

/**
 * Overrides every InLine member with a constructor property. adSystem stays null when no AdSystem
 * handler runs, and each list field stays empty when its handlers never run.
 */
internal data class InLineImpl(
    override val adSystem: AdSystemImpl?,
    override val adTitle: String?,
    override val impressions: List<String>,
    override val adServingId: String?,
    override val categories: List<CategoryImpl>,
    override val description: String?,
    override val advertiser: AdvertiserImpl?,
    override val pricing: PricingImpl?,
    override val survey: String?,
    override val errors: List<String>,
    override val adVerifications: List<VerificationImpl>,
    override val creatives: List<CreativeImpl>,
    override val extensions: List<ExtensionImpl>,
    override val viewableImpression: ViewableImpressionImpl?,
    override val expires: Int?,
) : InLine {

    /**
     * The companion serves as the XmlElementFactory for this type, so callers build instances
     * through InLineImpl.createFromXmlPullParser. The ELEM constants are the child tag names
     * paired with handlers below.
     */
    internal companion object : XmlElementFactory<InLineImpl> {

        private const val ELEM_ADVERTISER = "Advertiser"
        private const val ELEM_AD_SERVING_ID = "AdServingId"
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_AD_TITLE = "AdTitle"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_CATEGORY = "Category"
        private const val ELEM_CREATIVE = "Creative"
        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_DESCRIPTION = "Description"
        private const val ELEM_ERROR = "Error"
        private const val ELEM_EXPIRES = "Expires"
        private const val ELEM_EXTENSION = "Extension"
        private const val ELEM_EXTENSIONS = "Extensions"
        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_PRICING = "Pricing"
        private const val ELEM_SURVEY = "Survey"
        private const val ELEM_VERIFICATION = "Verification"
        private const val ELEM_VIEWABLE_IMPRESSION = "ViewableImpression"

        /**
         * A single-valued field is assigned by its handler, so if that handler runs more than
         * once, the later value replaces the earlier one. Impression, Error and Category handlers
         * append instead, keeping the order in which their handlers run.
         */
        override fun createFromXmlPullParser(xpp: XmlPullParser): InLineImpl {
            var adSystem: AdSystemImpl? = null
            var adTitle by ValueDelegate<String>()
            val impressions = mutableListOf<String>()
            var adServingId by ValueDelegate<String>()
            val categories = mutableListOf<CategoryImpl>()
            var description by ValueDelegate<String>()
            var advertiser by ValueDelegate<AdvertiserImpl>()
            var pricing by ValueDelegate<PricingImpl>()
            var survey by ValueDelegate<String>()
            val errors = mutableListOf<String>()
            val adVerifications = mutableListOf<VerificationImpl>()
            val creatives = mutableListOf<CreativeImpl>()
            val extensions = mutableListOf<ExtensionImpl>()
            var viewableImpression by ValueDelegate<ViewableImpressionImpl>()
            var expires by ValueDelegate<Int>()
            // Impression and Error text goes through addIfNotNull rather than being appended
            // directly. Category always appends the entry its factory builds.
            xpp.parseElements(
                ELEM_AD_SYSTEM to { adSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                ELEM_AD_TITLE to { adTitle = xpp.getContent() },
                ELEM_IMPRESSION to { impressions.addIfNotNull(xpp.getContent()) },
                ELEM_AD_SERVING_ID to { adServingId = xpp.getContent() },
                ELEM_CATEGORY to { categories += CategoryImpl.createFromXmlPullParser(xpp) },
                ELEM_DESCRIPTION to { description = xpp.getContent() },
                ELEM_ADVERTISER to { advertiser = AdvertiserImpl.createFromXmlPullParser(xpp) },
                ELEM_PRICING to { pricing = PricingImpl.createFromXmlPullParser(xpp) },
                ELEM_SURVEY to { survey = xpp.getContent() },
                ELEM_ERROR to { errors.addIfNotNull(xpp.getContent()) },
                ELEM_AD_VERIFICATIONS to {
                    // AdVerifications is only a wrapper. This inner parseElements call registers
                    // just Verification, so other children of the wrapper have no handler here.
                    xpp.parseElements(
                        ELEM_VERIFICATION to {
                            adVerifications += VerificationImpl.createFromXmlPullParser(xpp)
                        }
                    )
                },
                ELEM_CREATIVES to {
                    // Same wrapper pattern: only Creative children add entries.
                    xpp.parseElements(
                        ELEM_CREATIVE to {
                            creatives += CreativeImpl.createFromXmlPullParser(xpp)
                        }
                    )
                },
                ELEM_EXTENSIONS to {
                    // Only Extension children inside Extensions add entries.
                    xpp.parseElements(
                        ELEM_EXTENSION to {
                            extensions += ExtensionImpl.createFromXmlPullParser(xpp)
                        }
                    )
                },
                ELEM_VIEWABLE_IMPRESSION to {
                    viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp)
                },
                ELEM_EXPIRES to {
                    // Parses the text as a decimal Int. "30" gives 30, while "30s", a number
                    // outside Int range, or null content gives null.
                    expires = xpp.getContent()?.toIntOrNull()
                },
            )
            // The mutable lists are passed without a copy and exposed as read-only List types. The
            // returned object keeps referring to those same lists.
            return InLineImpl(
                adSystem = adSystem,
                adTitle = adTitle,
                impressions = impressions,
                adServingId = adServingId,
                categories = categories,
                description = description,
                advertiser = advertiser,
                pricing = pricing,
                survey = survey,
                errors = errors,
                adVerifications = adVerifications,
                creatives = creatives,
                extensions = extensions,
                viewableImpression = viewableImpression,
                expires = expires
            )
        }
    }

}
