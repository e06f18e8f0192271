/*
 * Parses one VAST Companion XML element into an immutable CompanionAdImpl. createFromXmlPullParser
 * first reads the attributes while the parser sits on the start tag, then walks the child elements
 * with parseChildren. Each tag name maps to a handler that either adds to a list or assigns a
 * delegated local. TrackingEvents runs a nested parseChildren over its Tracking children. Only
 * width and height are required; every other value may end up null or empty.
 */
package com.naver.ads.internal.video

import annotations.PublicApi
import com.naver.ads.internal.video.CommonUtils.ObjectsUtil
import com.naver.ads.internal.video.CommonUtils.PropertyHolder
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import com.naver.ads.video.vast.ResolvedCompanion
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * One parsed companion. The list fields hold the lists filled during parsing, exposed read-only as
 * List, and equality covers all fields because this is a data class.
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
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val adParameters: AdParametersImpl?,
    override val altText: String?,
    override val companionClickTrackings: List<String>,
    override val companionClickThrough: String?,
    override val trackingEvents: List<VastTracking>
) : VastElements.Companion {

    companion object : XmlCreator<CompanionAdImpl> {
        /**
         * Despite the TAG_ prefix, this name is read as an attribute of the Companion element, not
         * as a child tag.
         */
        const val TAG_RENDERING_MODE = "renderingMode"

        const val TAG_STATIC_RESOURCE = "StaticResource"
        const val TAG_IFRAME_RESOURCE = "IFrameResource"
        const val TAG_HTML_RESOURCE = "HTMLResource"

        const val TAG_AD_PARAMETERS = "AdParameters"
        const val TAG_ALT_TEXT = "AltText"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        const val TAG_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"

        const val TAG_TRACKING = "Tracking"

        const val ATTR_WIDTH = "width"
        const val ATTR_HEIGHT = "height"
        const val ATTR_ID = "id"
        const val ATTR_ASSET_WIDTH = "assetWidth"
        const val ATTR_ASSET_HEIGHT = "assetHeight"
        const val ATTR_EXPANDED_WIDTH = "expandedWidth"
        const val ATTR_EXPANDED_HEIGHT = "expandedHeight"
        const val ATTR_AD_SLOT_ID = "adSlotID"

        @JvmStatic
        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdImpl {
            // The attributes are read before parseChildren, because a pull parser only exposes
            // attributes while it is positioned on the start tag. Width and height stay nullable
            // until they are checked at construction.
            val width = xpp.readIntAttribute(ATTR_WIDTH)
            val height = xpp.readIntAttribute(ATTR_HEIGHT)
            val id = xpp.readStringAttribute(ATTR_ID)
            val assetWidth = xpp.readIntAttribute(ATTR_ASSET_WIDTH)
            val assetHeight = xpp.readIntAttribute(ATTR_ASSET_HEIGHT)
            val expandedWidth = xpp.readIntAttribute(ATTR_EXPANDED_WIDTH)
            val expandedHeight = xpp.readIntAttribute(ATTR_EXPANDED_HEIGHT)
            val adSlotId = xpp.readStringAttribute(ATTR_AD_SLOT_ID)
            // When fromValue returns null, DEFAULT is used instead of failing the parse.
            val renderingMode =
                ResolvedCompanion.RenderingMode.fromValue(xpp.readStringAttribute(TAG_RENDERING_MODE))
                    ?: ResolvedCompanion.RenderingMode.DEFAULT

            // Repeatable children accumulate in document order. For example, two StaticResource
            // elements give a two-element list.
            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()

            // Delegated locals so the child element handlers below can assign them
            var adParameters: AdParametersImpl? by PropertyHolder()
            // The single-valued children are assigned rather than appended, so if the tag appears
            // twice, the later value replaces the earlier one.
            var altText: String? by PropertyHolder()
            val companionClickTrackings = mutableListOf<String>()
            var companionClickThrough: String? by PropertyHolder()
            val trackingEvents = mutableListOf<VastTracking>()

            // The IFrameResource, HTMLResource and CompanionClickTracking handlers skip null text,
            // so an element whose readText returns null adds nothing to its list.
            xpp.parseChildren(
                TAG_STATIC_RESOURCE to { staticResources.add(StaticResource.createFromXmlPullParser(xpp)) },
                TAG_IFRAME_RESOURCE to { xpp.readText()?.let { iFrameResources.add(it) } },
                TAG_HTML_RESOURCE to { xpp.readText()?.let { htmlResources.add(it) } },
                TAG_AD_PARAMETERS to { adParameters = AdParametersImpl.PARSER.createFromXmlPullParser(xpp) },
                TAG_ALT_TEXT to { altText = xpp.readText() },
                TAG_COMPANION_CLICK_TRACKING to { xpp.readText()?.let { companionClickTrackings.add(it) } },
                TAG_COMPANION_CLICK_THROUGH to { companionClickThrough = xpp.readText() },
                TAG_TRACKING_EVENTS to {
                    // Only Tracking children are collected here. Several TrackingEvents blocks all
                    // append to the same trackingEvents list.
                    xpp.parseChildren(
                        TAG_TRACKING to { trackingEvents.add(VastTracking.PARSER.createFromXmlPullParser(xpp)) }
                    )
                }
            )

            // Width and height are checked only after all children have been consumed. A missing
            // one therefore surfaces from requireNonNull with its message only after the whole
            // element has been read.
            return CompanionAdImpl(
                width = ObjectsUtil.requireNonNull(width, "width is required attribute."),
                height = ObjectsUtil.requireNonNull(height, "height is required attribute."),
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
