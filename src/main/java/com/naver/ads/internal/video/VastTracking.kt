/*
 * Builds a parcelable TrackingEvent from a VAST Tracking element. createFromXmlPullParser reads
 * the event and offset attributes, then the element text as the URL. If no usable offset is given,
 * the start and quartile events get a fixed percentage offset and all other events get null.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.VastEvent
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.TrackingEvent
import xml.XmlCreator
import java.io.IOException

@Parcelize
internal data class VastTracking(
    override val event: VastEvent,
    override val offset: String?,
    override val url: String
) : TrackingEvent {

    companion object : XmlCreator<VastTracking> {
        const val EVENT_NAME: String = "event"
        const val OFFSET_NAME: String = "offset"
        const val EMPTY_STRING = ""

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VastTracking {
            // VastEvent.fromKey maps the event attribute value to an enum constant.
            val event: VastEvent = VastEvent.fromKey(readAttribute(xpp, EVENT_NAME))
            // A blank offset attribute counts as absent
            val offsetAttribute: String? = readAttribute(xpp, OFFSET_NAME)?.takeUnless { it.isBlank() }
            // If the element has no text, the URL becomes an empty string, so url is never null.
            val url: String = readText(xpp) ?: EMPTY_STRING
            // Set default offset based on Tracking event
            val offset = offsetAttribute ?: when (event) {
                VastEvent.START -> "0%"
                VastEvent.FIRST_QUARTILE -> "25%"
                VastEvent.MID_POINT -> "50%"
                VastEvent.THIRD_QUARTILE -> "75%"
                else -> null
            }

            return VastTracking(event, offset, url)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String = "TrackingImpl(event=$event, offset=$offset, url=$url)"
}
