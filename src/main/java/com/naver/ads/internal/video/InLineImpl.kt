/*
 * Builds a VAST InLine ad model from an XmlPullParser. The companion's createFromXmlPullParser
 * walks the element's children, maps each known tag name to a handler, and stores the results in
 * local variables and lists. Nested elements go to the parsers of their own types. The container
 * tags AdVerifications, Creatives and Extensions are descended one more level, so each item inside
 * them becomes one list entry. After the walk, every collected value goes to the constructor in
 * one call.
 */
package com.naver.ads.internal.video

import app.device.PropertyHolder
import annotations.PublicApi
import xml.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Immutable result that implements vast.model.InLine. List fields hold entries in the order the
 * parser met them, and adSystem is null when no AdSystem child is present.
 */
data class InLineImpl(
    override val adSystem: AdSystem?,
    override val adTitle: String?,
    override val impressions: List<String>,
    override val adServingId: String?,
    override val categories: List<Category>,
    override val description: String?,
    override val advertiser: Advertiser?,
    override val pricing: PricingInfo?,
    override val survey: String?,
    override val errors: List<String>,
    override val adVerifications: List<Verification>,
    override val creatives: List<Creative>,
    override val extensions: List<CreativeExtension>,
    override val viewableImpression: ViewableImpression?,
    override val expires: Int?
) : vast.model.InLine {

    /**
     * Acts as the XmlCreator for this type, so callers use the companion itself as the parser. The
     * constants are the element names that the handlers below are keyed on.
     */
    companion object : XmlCreator<InLineImpl> {
        const val adVerificationsTag = "AdVerifications"
        const val verificationTag = "Verification"
        const val creativesTag = "Creatives"
        const val creativeTag = "Creative"
        const val extensionsTag = "Extensions"
        const val extensionTag = "Extension"
        const val viewableImpressionTag = "ViewableImpression"
        const val expiresTag = "Expires"

        const val adSystemTag = "AdSystem"
        const val adTitleTag = "AdTitle"
        const val impressionTag = "Impression"
        const val adServingIdTag = "AdServingId"
        const val categoryTag = "Category"
        const val descriptionTag = "Description"
        const val advertiserTag = "Advertiser"
        const val pricingTag = "Pricing"
        const val surveyTag = "Survey"
        const val errorTag = "Error"

        @PublicApi
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InLineImpl {
            // A plain nullable var, unlike the other single-valued fields, which are delegated to
            // PropertyHolder.
            var adSystem: AdSystem? = null
            var adTitle by PropertyHolder<String>()
            // Impressions and errors are filled through addIfNotNull, so an element whose readText
            // gives null is skipped instead of adding a null entry.
            val impressions = ArrayList<String>()
            var adServingId by PropertyHolder<String>()
            val categories = ArrayList<Category>()
            var description by PropertyHolder<String>()
            var advertiser by PropertyHolder<Advertiser>()
            var pricing by PropertyHolder<PricingInfo>()
            var survey by PropertyHolder<String>()
            val errors = ArrayList<String>()
            val adVerifications = ArrayList<Verification>()
            val creatives = ArrayList<Creative>()
            val extensions = ArrayList<CreativeExtension>()
            var viewableImpression by PropertyHolder<ViewableImpression>()
            // Expires text becomes an Int through toIntOrNull, so "3600" gives 3600, while "abc"
            // or an out-of-range number gives null instead of throwing.
            var expires by PropertyHolder<Int>()

            // Each handler assigns to a single-valued variable, so if such a tag appears twice,
            // the later run replaces the earlier value. List handlers append instead.
            xpp.parseChildren(
                adSystemTag to { adSystem = AdSystem.PARSER.createFromXmlPullParser(xpp) },
                adTitleTag to { adTitle = xpp.readText() },
                impressionTag to { impressions.addIfNotNull(xpp.readText()) },
                adServingIdTag to { adServingId = xpp.readText() },
                categoryTag to { categories.add(Category.XML_PARSER_CREATOR.createFromXmlPullParser(xpp)) },
                descriptionTag to { description = xpp.readText() },
                advertiserTag to { advertiser = Advertiser.XML_CREATOR.createFromXmlPullParser(xpp) },
                pricingTag to { pricing = PricingInfo.createFromXmlPullParser(xpp) },
                surveyTag to { survey = xpp.readText() },
                errorTag to { errors.addIfNotNull(xpp.readText()) },
                adVerificationsTag to {
                    // Only Verification children of AdVerifications produce entries, and each one
                    // is handed whole to the Verification parser.
                    xpp.parseChildren(
                        verificationTag to {
                            adVerifications.add(
                                Verification.XML_PARSER_CREATOR.createFromXmlPullParser(
                                    xpp
                                )
                            )
                        }
                    )
                },
                creativesTag to {
                    // Each Creative child is parsed by Creative's own companion-style parser and
                    // appended in document order.
                    xpp.parseChildren(
                        creativeTag to {
                            creatives.add(Creative.createFromXmlPullParser(xpp))
                        }
                    )
                },
                extensionsTag to {
                    // Extension children become CreativeExtension entries. The outer Extensions
                    // tag only groups them.
                    xpp.parseChildren(
                        extensionTag to {
                            extensions.add(
                                CreativeExtension.XML_PARSER_CREATOR.createFromXmlPullParser(
                                    xpp
                                )
                            )
                        }
                    )
                },
                viewableImpressionTag to {
                    // Nested parser for the ViewableImpression element. A second occurrence
                    // overwrites the first.
                    viewableImpression =
                        ViewableImpression.XML_PARSER_CREATOR.createFromXmlPullParser(xpp)
                },
                expiresTag to { expires = xpp.readText()?.toIntOrNull() }
            )

            // The ArrayLists built above are passed by reference as the model's lists.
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
