/*
 * Builds a VideoClicks value from XML by giving parseElements a table that maps child element
 * names to handlers. Each handler reads the current element's content into a local holder. Once
 * parsing returns, the collected values are packed into an immutable VideoClicksImpl.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.ads.internal.video.addIfNotNull
import vast.model.VideoClicks
import org.xmlpull.v1.XmlPullParser
import delegate.PropertyDelegate

internal data class VideoClicksImpl(
    override val clickThrough: String?,
    override val clickTrackings: List<String>,
    override val customClicks: List<String>,
) : VideoClicks {

    companion object : XmlElementFactory<VideoClicksImpl> {
        private const val ELEM_CLICK_THROUGH = "ClickThrough"
        private const val ELEM_CLICK_TRACKING = "ClickTracking"
        private const val ELEM_CUSTOM_CLICK = "CustomClick"

        override fun createFromXmlPullParser(xpp: XmlPullParser): VideoClicksImpl {
            // Each ClickThrough handler overwrites this value, so if the element repeats, only the
            // last one handled is kept.
            var clickThrough: String? by PropertyDelegate()
            // Tracking and custom clicks go into lists instead, so repeated elements build up
            // rather than replace each other.
            val clickTrackings = ArrayList<String>()
            val customClicks = ArrayList<String>()
            xpp.parseElements(
                ELEM_CLICK_THROUGH to { clickThrough = xpp.content },
                ELEM_CLICK_TRACKING to { clickTrackings.addIfNotNull(xpp.content) },
                ELEM_CUSTOM_CLICK to { customClicks.addIfNotNull(xpp.content) },
            )
            return VideoClicksImpl(clickThrough, clickTrackings, customClicks)
        }
    }
}
