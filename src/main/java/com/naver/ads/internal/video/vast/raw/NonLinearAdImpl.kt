/*
 * Builds a NonLinear ad record from one XML element read through an XmlPullParser. The companion
 * factory first reads the element's attributes while the parser sits on its start tag, then walks
 * the child elements with parseElements. Each known child tag name is mapped to a handler that
 * appends to a local list or sets the click-through value. The collected values are then copied
 * into the data class, so the attribute reads must stay ahead of the child walk.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.ads.internal.video.TimeUtils
import com.naver.ads.internal.video.addIfNotNull
import vast.model.NonLinear as NonLinearAd
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import delegate.PropertyDelegate

internal data class NonLinearAdImpl(
    override val id: String?,
    override val width: Int?,
    override val height: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val minSuggestedDuration: Long,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val nonLinearClickThrough: String?,
    override val nonLinearClickTrackings: List<String>
) : NonLinearAd {

    companion object : XmlElementFactory<NonLinearAdImpl> {
        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_NON_LINEAR_CLICK_THROUGH = "NonLinearClickThrough"
        private const val ELEM_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"

        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_EXPANDED_WIDTH = "expandedWidth"
        private const val ATTR_EXPANDED_HEIGHT = "expandedHeight"
        private const val ATTR_SCALABLE = "scalable"
        private const val ATTR_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        private const val ATTR_MIN_SUGGESTED_DURATION = "minSuggestedDuration"
        private const val ATTR_API_FRAMEWORK = "apiFramework"

        private const val ATTR_ID = "id"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdImpl {
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val expandedWidth = xpp.getIntegerAttributeValue(ATTR_EXPANDED_WIDTH)
            val expandedHeight = xpp.getIntegerAttributeValue(ATTR_EXPANDED_HEIGHT)
            val scalable = xpp.getBooleanAttributeValue(ATTR_SCALABLE)
            val maintainAspectRatio = xpp.getBooleanAttributeValue(ATTR_MAINTAIN_ASPECT_RATIO)
            val apiFramework = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)
            // Unlike the other attribute values, minSuggestedDuration is a non-null Long, so the
            // result of TimeUtils.parseDuration is stored without a null case.
            val minSuggestedDuration = TimeUtils.parseDuration(
                xpp.getStringAttributeValue(ATTR_MIN_SUGGESTED_DURATION)
            )
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // The click-through is a single value, not a list, and is read only once, when the
            // result object is built.
            var nonLinearClickThrough by PropertyDelegate<String>()
            val nonLinearClickTrackings = mutableListOf<String>()
            // Each pair maps a child tag name to the lambda that handles that child. Repeated tags
            // run their handler once per occurrence, which is why most targets are lists.
            xpp.parseElements(
                ELEM_STATIC_RESOURCE to {
                    // Parsing of StaticResource children is handed to the nested factory, which
                    // reads that child element with the same parser.
                    staticResources.add(StaticResourceImpl.createFromXmlPullParser(xpp))
                },
                ELEM_IFRAME_RESOURCE to {
                    // Null content is skipped, so with three IFrameResource tags of which one
                    // yields null, the list holds two entries.
                    iFrameResources.addIfNotNull(xpp.getContent())
                },
                ELEM_HTML_RESOURCE to {
                    htmlResources.addIfNotNull(xpp.getContent())
                },
                ELEM_NON_LINEAR_CLICK_THROUGH to {
                    nonLinearClickThrough = xpp.getContent()
                },
                ELEM_NON_LINEAR_CLICK_TRACKING to {
                    nonLinearClickTrackings.addIfNotNull(xpp.getContent())
                }
            )

            // The mutable lists built above are passed in directly and exposed through the
            // read-only List type.
            return NonLinearAdImpl(
                id = id,
                width = width,
                height = height,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                apiFramework = apiFramework,
                minSuggestedDuration = minSuggestedDuration,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                nonLinearClickThrough = nonLinearClickThrough,
                nonLinearClickTrackings = nonLinearClickTrackings
            )
        }
    }
}
