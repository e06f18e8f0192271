/*
 * Builds a NonLinearAds value from the parser's current element. It collects the child NonLinear
 * entries and the Tracking entries nested inside a TrackingEvents child. Each match is parsed from
 * the same parser by NonLinearAdImpl or TrackingImpl and kept in document order.
 */
package com.naver.ads.internal.video.vast.raw

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.NonLinearAds
import vast.model.TrackingEvent as Tracking
import xml.XmlElementFactory as XmlUnmarshallable
import java.io.IOException

internal data class NonLinearAdsImpl(
    override val nonLinears: List<NonLinearAdImpl>,
    override val trackingEvents: List<Tracking>
) : NonLinearAds {
    companion object : XmlUnmarshallable<NonLinearAdsImpl> {
        private const val ELEM_NON_LINEAR = "NonLinear"
        private const val ELEM_TRACKING = "Tracking"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdsImpl {
            val nonLinears = mutableListOf<NonLinearAdImpl>()
            val trackingEvents = mutableListOf<TrackingImpl>()

            // Each element name is paired with a handler that parses that child from the same
            // parser. If no child matches, both lists stay empty.
            xpp.parseElements(
                ELEM_NON_LINEAR to { nonLinears += NonLinearAdImpl.createFromXmlPullParser(xpp) },
                ELEM_TRACKING_EVENTS to {
                    // Tracking is matched only one level down, inside TrackingEvents. The outer
                    // call lists no Tracking name.
                    xpp.parseElements(
                        ELEM_TRACKING to { trackingEvents += TrackingImpl.createFromXmlPullParser(xpp) },
                    )
                }
            )

            return NonLinearAdsImpl(nonLinears, trackingEvents)
        }
    }
}
