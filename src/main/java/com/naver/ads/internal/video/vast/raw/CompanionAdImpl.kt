/*
 * Builds a companion-ad record from one VAST Companion XML element read through an XmlPullParser.
 * The factory first reads every attribute of the element, then hands parseElements a map from
 * child tag name to handler, and each handler fills a local list or a single-value holder.
 * TrackingEvents is walked with a second, nested parseElements call for its Tracking children.
 * Width and height are checked only after all children are read, and then every collected value
 * goes into the data class.
 */
package com.naver.ads.internal.video.vast.raw

import com.naver.ads.internal.video.addIfNotNull
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode
import com.naver.android.techfinlib.common.Validate
import delegate.PropertyDelegate as ValueDelegate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.Companion as CompanionAd
import xml.XmlElementFactory
import java.io.IOException

/**
 * Each property mirrors one attribute or child element of the companion; optional attributes stay
 * null when absent, and repeatable children become lists that are empty when none appear.
 */
internal data class CompanionAdImpl(
    override val width: Int,
    override val height: Int,
    override val id: String?,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: RenderingMode,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val adParameters: AdParametersImpl?,
    override val altText: String?,
    override val companionClickTrackings: List<String>,
    override val companionClickThrough: String?,
    override val trackingEvents: List<TrackingImpl>,
) : CompanionAd {

    /**
     * Serves as the XmlElementFactory for this type, so callers build a companion from a parser
     * positioned on its Companion element.
     */
    companion object : XmlElementFactory<CompanionAdImpl> {

        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_ID = "id"
        private const val ATTR_ASSET_WIDTH = "assetWidth"
        private const val ATTR_ASSET_HEIGHT = "assetHeight"
        private const val ATTR_EXPANDED_WIDTH = "expandedWidth"
        private const val ATTR_EXPANDED_HEIGHT = "expandedHeight"
        private const val ATTR_AD_SLOT_ID = "adSlotID"
        private const val ATTR_RENDERING_MODE = "renderingMode"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_ALT_TEXT = "AltText"
        private const val ELEM_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        private const val ELEM_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdImpl {
            // Attributes are read here, before parseElements moves the parser into the child
            // elements, because a pull parser only exposes the attributes of the tag it currently
            // sits on.
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val assetWidth = xpp.getIntegerAttributeValue(ATTR_ASSET_WIDTH)
            val assetHeight = xpp.getIntegerAttributeValue(ATTR_ASSET_HEIGHT)
            val expandedWidth = xpp.getIntegerAttributeValue(ATTR_EXPANDED_WIDTH)
            val expandedHeight = xpp.getIntegerAttributeValue(ATTR_EXPANDED_HEIGHT)
            val adSlotId = xpp.getStringAttributeValue(ATTR_AD_SLOT_ID)
            val renderingModeValue = xpp.getStringAttributeValue(ATTR_RENDERING_MODE)
            // Case-insensitive match; unknown or missing values fall back to DEFAULT.
            val renderingMode =
                RenderingMode.values().firstOrNull { it.name.equals(renderingModeValue, ignoreCase = true) }
                    ?: RenderingMode.DEFAULT
            // These lists gather repeatable children in document order, so two StaticResource
            // elements yield two entries in that same order.
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // Declared as a var with a delegate so the handler lambda below can assign it while
            // parseElements runs.
            var adParameters: AdParametersImpl? by ValueDelegate()
            var altText: String? by ValueDelegate()
            val companionClickTrackings = mutableListOf<String>()
            var companionClickThrough: String? by ValueDelegate()
            val trackingEvents = mutableListOf<TrackingImpl>()
            // Each pair maps a child tag name to the handler run for that element, and handlers
            // read from the same parser, so every handler consumes its own element's content.
            xpp.parseElements(
                ELEM_STATIC_RESOURCE to { staticResources.add(StaticResourceImpl.createFromXmlPullParser(xpp)) },
                ELEM_IFRAME_RESOURCE to {
                    // addIfNotNull drops an IFrameResource whose content comes back null, so the
                    // list only holds content that was actually read.
                    iFrameResources.addIfNotNull(xpp.getContent())
                },
                ELEM_HTML_RESOURCE to {
                    htmlResources.addIfNotNull(xpp.getContent())
                },
                ELEM_AD_PARAMETERS to { adParameters = AdParametersImpl.createFromXmlPullParser(xpp) },
                ELEM_ALT_TEXT to { altText = xpp.getContent() },
                ELEM_COMPANION_CLICK_TRACKING to { companionClickTrackings.addIfNotNull(xpp.getContent()) },
                ELEM_COMPANION_CLICK_THROUGH to { companionClickThrough = xpp.getContent() },
                ELEM_TRACKING_EVENTS to {
                    // TrackingEvents is a wrapper element, so its Tracking children are parsed
                    // with their own handler map and appended to the flat trackingEvents list.
                    xpp.parseElements(
                        ELEM_TRACKING to { trackingEvents.add(TrackingImpl.createFromXmlPullParser(xpp)) },
                    )
                },
            )
            // Runs only after all children are parsed; a Companion tag with height="250" but no
            // width fails here with the message below instead of producing a companion.
            Validate.checkNotNull(width, "width is required attribute.")
            Validate.checkNotNull(height, "height is required attribute.")
            return CompanionAdImpl(
                width = width,
                height = height,
                id = id,
                assetWidth = assetWidth,
                assetHeight = assetHeight,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                adSlotId = adSlotId,
                renderingMode = renderingMode,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                adParameters = adParameters,
                altText = altText,
                companionClickTrackings = companionClickTrackings,
                companionClickThrough = companionClickThrough,
                trackingEvents = trackingEvents
            )
        }
    }
}
