/*
 * Builds an IconClicks value from parsed XML: the companion factory hands parseElements one
 * handler per child element name, storing the IconClickThrough text and appending
 * IconClickTracking texts in order.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import vast.model.IconClicks
import delegate.PropertyDelegate as NullableDelegate
import com.naver.ads.internal.video.addIfNotNull
import org.xmlpull.v1.XmlPullParser

internal data class IconClicksImpl constructor(
    override val iconClickThrough: String?,
    override val iconClickTrackings: List<String>
) : IconClicks {

    companion object : XmlElementFactory<IconClicksImpl> {
        private const val ELEM_ICON_CLICK_THROUGH = "IconClickThrough"
        private const val ELEM_ICON_CLICK_TRACKING = "IconClickTracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconClicksImpl {
            // Stays null when no IconClickThrough child is handled; if several appear, each
            // assignment overwrites the previous one.
            var iconClickThrough by NullableDelegate<String>()
            val iconClickTrackings = mutableListOf<String>()
            xpp.parseElements(
                ELEM_ICON_CLICK_THROUGH to { iconClickThrough = xpp.getContent() },
                ELEM_ICON_CLICK_TRACKING to { iconClickTrackings.addIfNotNull(xpp.getContent()) }
            )

            // With no tracking children, the list is empty rather than null.
            return IconClicksImpl(iconClickThrough, iconClickTrackings)
        }
    }
}
