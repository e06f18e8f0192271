/*
 * Parses a NonLinearAds element into a NonLinearAdsImpl holding its NonLinear children and the
 * Tracking entries found under TrackingEvents. The companion serves as the XmlCreator: it fills
 * two mutable lists while parseChildren walks the element, hands each NonLinear to NonLinearAdImpl
 * and each Tracking to VastTracking, and then builds the result from both lists.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VastModels.NonLinearAds
import com.naver.ads.internal.video.VastModels.TrackingEvent
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class NonLinearAdsImpl(
    override val nonLinears: List<NonLinearAdImpl>,
    override val trackingEvents: List<TrackingEvent>,
) : NonLinearAds {

    companion object : XmlCreator<NonLinearAdsImpl> {
        const val KEY_NON_LINEAR = "NonLinear"
        const val KEY_TRACKING_EVENTS = "TrackingEvents"
        const val KEY_TRACKING = "Tracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdsImpl {
            val nonLinears = mutableListOf<NonLinearAdImpl>()
            val trackingEvents = mutableListOf<VastTracking>()

            // Each pair maps a child element name to the handler that parses it.
            xpp.parseChildren(
                KEY_NON_LINEAR to {
                    nonLinears.add(NonLinearAdImpl.createFromXmlPullParser(xpp))
                },
                KEY_TRACKING_EVENTS to {
                    // This call is nested, so Tracking is only looked for inside a TrackingEvents
                    // element and is not matched as a direct child.
                    xpp.parseChildren(
                        KEY_TRACKING to {
                            trackingEvents.add(VastTracking.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            // Either list can be empty when no matching children are present.
            return NonLinearAdsImpl(nonLinears, trackingEvents)
        }
    }
}
