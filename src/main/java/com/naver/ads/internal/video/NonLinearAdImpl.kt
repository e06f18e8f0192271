/*
 * Builds a VAST NonLinear ad from an XmlPullParser positioned on its element. The companion
 * creator first reads the element's attributes, while the parser is still on the start tag. It
 * then hands child tags to parseChildren, which runs the matching lambda for each one. Those
 * lambdas fill local lists and one click-through value, which are passed into the immutable data
 * class.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.Delegation.PropertyHolder
import com.naver.ads.internal.video.VastModels.NonLinear
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Dimensions, flags and ids stay null when their attribute is absent. The lists are empty when no
 * matching child element occurs.
 */
data class NonLinearAdImpl(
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
) : NonLinear {

    /**
     * Implementing XmlCreator lets this type be built from a parser in the same way as
     * StaticResourceImpl is built below.
     */
    companion object : XmlCreator<NonLinearAdImpl> {
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val NON_LINEAR_CLICK_THROUGH_TAG = "NonLinearClickThrough"
        const val NON_LINEAR_CLICK_TRACKING_TAG = "NonLinearClickTracking"

        const val ID_ATTR = "id"
        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        const val SCALABLE_ATTR = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration"
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val IFRAME_RESOURCE_TAG = "IFrameResource"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdImpl {
            // All attributes are read before parseChildren, because XmlPullParser exposes
            // attributes only while it sits on the start tag.
            val id = readString(xpp, ID_ATTR)
            val width = readInt(xpp, WIDTH_ATTR)
            val height = readInt(xpp, HEIGHT_ATTR)
            val expandedWidth = readInt(xpp, EXPANDED_WIDTH_ATTR)
            val expandedHeight = readInt(xpp, EXPANDED_HEIGHT_ATTR)
            val scalable = readBoolean(xpp, SCALABLE_ATTR)
            val maintainAspectRatio = readBoolean(xpp, MAINTAIN_ASPECT_RATIO_ATTR)
            val apiFramework = readString(xpp, API_FRAMEWORK_ATTR)
            val minSuggestedDurationString = readString(xpp, MIN_SUGGESTED_DURATION_ATTR)
            // The raw attribute string is turned into the Long field by parseDuration.
            val minSuggestedDuration = parseDuration(minSuggestedDurationString)
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // This is a delegated local so the NonLinearClickThrough lambda can assign it. It is
            // set only when such a child element is present.
            var nonLinearClickThrough: String? by PropertyHolder()
            val nonLinearClickTrackings = mutableListOf<String>()

            parseChildren(
                xpp,
                STATIC_RESOURCE_TAG to { staticResources += StaticResourceImpl.createFromXmlPullParser(xpp) },
                IFRAME_RESOURCE_TAG to { iFrameResources.addIfNotNull(readText(xpp)) },
                HTML_RESOURCE_TAG to { htmlResources.addIfNotNull(readText(xpp)) },
                NON_LINEAR_CLICK_THROUGH_TAG to { nonLinearClickThrough = readText(xpp) },
                NON_LINEAR_CLICK_TRACKING_TAG to { nonLinearClickTrackings.addIfNotNull(readText(xpp)) }
            )
            // The mutable lists are passed in as they are, and from outside they are exposed only
            // through the read-only List type.
            return NonLinearAdImpl(
                id,
                width,
                height,
                expandedWidth,
                expandedHeight,
                scalable,
                maintainAspectRatio,
                apiFramework,
                minSuggestedDuration,
                staticResources,
                iFrameResources,
                htmlResources,
                nonLinearClickThrough,
                nonLinearClickTrackings
            )
        }
    }
}
