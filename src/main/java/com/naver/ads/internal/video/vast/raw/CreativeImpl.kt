/*
 * Parses a VAST Creative XML element into an immutable record, then expands that record into
 * resolved creative builders. createFromXmlPullParser reads the element's attributes, then walks
 * its child elements. It gathers universal ad IDs and creative extensions into lists and keeps the
 * Linear, NonLinearAds and CompanionAds children. toResolvedCreativeBuilders then makes one
 * builder per linear, nonlinear and companion item, and each builder holds a reference back to
 * this creative.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory

import com.naver.ads.internal.video.vast.ResolvedCompanionBuilder
import com.naver.ads.internal.video.vast.ResolvedCreativeBuilder
import com.naver.ads.internal.video.vast.ResolvedLinearBuilder
import com.naver.ads.internal.video.vast.ResolvedNonLinearBuilder

import ads.vast.model.Creative as CreativeContent

import vast.model.Creative as VastCreative

import java.io.IOException

import delegate.PropertyDelegate

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Parsed form of one Creative element; optional attributes and absent single children stay null,
 * while absent repeatable children give empty lists.
 */
internal data class CreativeImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdIdImpl>,
    override val creativeExtensions: List<ExtensionImpl>,
    override val linear: LinearImpl?,
    override val nonLinearAds: NonLinearAdsImpl?,
    override val companionAds: CompanionAdsImpl?,
) : VastCreative {
    /**
     * Factory used by the enclosing parser when it reaches a Creative start tag.
     */
    companion object : XmlElementFactory<CreativeImpl> {
        private const val ATTR_ID = "id"
        private const val ATTR_AD_ID = "adId"
        private const val ATTR_SEQUENCE = "sequence"
        private const val ATTR_API_FRAMEWORK = "apiFramework"

        private const val ELEM_UNIVERSAL_AD_ID = "UniversalAdId"
        private const val ELEM_CREATIVE_EXTENSIONS = "CreativeExtensions"
        private const val ELEM_CREATIVE_EXTENSION = "CreativeExtension"
        private const val ELEM_LINEAR = "Linear"
        private const val ELEM_NON_LINEAR_ADS = "NonLinearAds"
        private const val ELEM_COMPANION_ADS = "CompanionAds"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CreativeImpl {
            // Attributes are read before parseElements moves the parser, since XmlPullParser
            // exposes attributes only while positioned on the start tag.
            val id: String? = xpp.getStringAttributeValue(ATTR_ID)
            val adId: String? = xpp.getStringAttributeValue(ATTR_AD_ID)
            val sequence: Int? = xpp.getIntegerAttributeValue(ATTR_SEQUENCE)
            val apiFramework: String? = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)

            // These lists are filled in document order as each matching child element is parsed.
            val universalAdIds: MutableList<UniversalAdIdImpl> = mutableListOf()
            val creativeExtensions: MutableList<ExtensionImpl> = mutableListOf()
            var linear: LinearImpl? by PropertyDelegate()
            var nonLinearAds: NonLinearAdsImpl? by PropertyDelegate()
            var companionAds: CompanionAdsImpl? by PropertyDelegate()

            xpp.parseElements(
                ELEM_UNIVERSAL_AD_ID to { universalAdIds += UniversalAdIdImpl.createFromXmlPullParser(xpp) },
                ELEM_CREATIVE_EXTENSIONS to {
                    // CreativeExtension entries nested under CreativeExtensions are flattened into
                    // the single creativeExtensions list.
                    xpp.parseElements(
                        ELEM_CREATIVE_EXTENSION to { creativeExtensions += ExtensionImpl.createFromXmlPullParser(xpp) }
                    )
                },
                ELEM_LINEAR to { linear = LinearImpl.createFromXmlPullParser(xpp) },
                ELEM_NON_LINEAR_ADS to { nonLinearAds = NonLinearAdsImpl.createFromXmlPullParser(xpp) },
                ELEM_COMPANION_ADS to { companionAds = CompanionAdsImpl.createFromXmlPullParser(xpp) },
            )

            return CreativeImpl(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds,
            )
        }
    }

    /**
     * Order is fixed: linear first, then nonlinears, then companions. For example, one Linear plus
     * two companions yields [linear, companion, companion]. Missing containers or null inner lists
     * add nothing, so a creative with none of them returns an empty list.
     */
    internal fun toResolvedCreativeBuilders(): List<ResolvedCreativeBuilder<out CreativeContent>> {
        val creativeBuilders: MutableList<ResolvedCreativeBuilder<out CreativeContent>> = mutableListOf()

        linear?.also { creativeBuilders += ResolvedLinearBuilder(this, it) }
        nonLinearAds?.nonLinears?.also { nonLinears -> creativeBuilders += nonLinears.map { ResolvedNonLinearBuilder(this, it) } }
        companionAds?.companions?.also { companions -> creativeBuilders += companions.map { ResolvedCompanionBuilder(this, it) } }

        return creativeBuilders
    }
}
