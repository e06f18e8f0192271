/*
 * Builds an immutable icon record from an XmlPullParser positioned on an icon element. The
 * companion factory reads the element's attributes first and turns duration and offset into Long
 * values through TimeUtils.parseDuration. It then hands parseElements a table of child element
 * names, each paired with a handler that fills a local collector. Static resources and icon clicks
 * go to their own factories, which read from the same parser. Iframe, HTML and view-tracking
 * entries come from the element's text content, and the collectors go straight into the
 * constructor.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.ads.internal.video.TimeUtils
import com.naver.ads.internal.video.addIfNotNull
import vast.model.Icon
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import delegate.PropertyDelegate
import java.io.IOException

/**
 * Equality and hashing as a data class cover all thirteen properties, including the contents of
 * the three lists.
 */
internal data class IconImpl(
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val iconClicks: IconClicksImpl?,
    override val iconViewTracking: String?,
) : Icon {

    /**
     * The companion object implements the factory itself, so callers write
     * IconImpl.createFromXmlPullParser(xpp), as this code does for StaticResourceImpl and
     * IconClicksImpl.
     */
    companion object : XmlElementFactory<IconImpl> {

        private const val ATTR_PROGRAM = "program"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_X_POSITION = "xPosition"
        private const val ATTR_Y_POSITION = "yPosition"
        private const val ATTR_DURATION = "duration"
        private const val ATTR_OFFSET = "offset"
        private const val ATTR_API_FRAMEWORK = "apiFramework"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_ICON_CLICKS = "IconClicks"
        private const val ELEM_ICON_VIEW_TRACKING = "IconViewTracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconImpl {
            // Attributes must be read while the parser still sits on this start tag, before
            // parseElements moves it into the children.
            val program = xpp.getStringAttributeValue(ATTR_PROGRAM)
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val xPosition = xpp.getStringAttributeValue(ATTR_X_POSITION)
            val yPosition = xpp.getStringAttributeValue(ATTR_Y_POSITION)
            val duration = TimeUtils.parseDuration(
                xpp.getStringAttributeValue(ATTR_DURATION)
            )
            val offset = TimeUtils.parseDuration(
                xpp.getStringAttributeValue(ATTR_OFFSET)
            )
            val apiFramework = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)

            // Each list collects entries in document order and keeps duplicates.
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // These delegated locals let the handler lambdas below assign them. If no matching
            // child is met, the value passed on is whatever PropertyDelegate gives when
            // unassigned.
            var iconClicks: IconClicksImpl? by PropertyDelegate()
            var iconViewTracking: String? by PropertyDelegate()

            xpp.parseElements(
                ELEM_STATIC_RESOURCE to {
                    staticResources.add(StaticResourceImpl.createFromXmlPullParser(xpp))
                },
                ELEM_IFRAME_RESOURCE to {
                    addIfNotNull(iFrameResources, xpp.getContent())
                },
                ELEM_HTML_RESOURCE to {
                    addIfNotNull(htmlResources, xpp.getContent())
                },
                ELEM_ICON_CLICKS to {
                    iconClicks = IconClicksImpl.createFromXmlPullParser(xpp)
                },
                ELEM_ICON_VIEW_TRACKING to {
                    iconViewTracking = xpp.getContent()
                },
            )

            // The collector lists are passed without copying, and no other reference to them is
            // kept once this returns.
            return IconImpl(
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                iconClicks = iconClicks,
                iconViewTracking = iconViewTracking,
            )
        }
    }
}
