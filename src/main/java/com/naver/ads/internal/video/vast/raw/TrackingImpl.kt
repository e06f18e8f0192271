/*
 * Reads one Tracking element into an event, an optional playback offset and the URL held in its
 * text, and moves it through Android Parcels. When no offset is given, createFromXmlPullParser
 * fills in a default for the start and quartile events. The Creator rebuilds the event from the
 * enum name that writeToParcel stores.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.VastEvent
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.TrackingEvent as Tracking
import xml.XmlElementFactory as XmlUnmarshallable
import java.io.IOException

internal data class TrackingImpl(
    override val event: VastEvent,
    override val offset: String?,
    override val url: String
) : Tracking, Parcelable {
    companion object : XmlUnmarshallable<TrackingImpl> {
        private const val ATTR_EVENT = "event"
        private const val ATTR_OFFSET = "offset"
        private const val EMPTY = ""

        @JvmField
        val CREATOR: Parcelable.Creator<TrackingImpl> = Creator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): TrackingImpl {
            // The raw event attribute string goes to VastEvent.parse as is; the offset default
            // below depends on the result.
            val event = xpp.getStringAttributeValue(ATTR_EVENT).let { VastEvent.parse(it) }
            // Quartile events fall back to their implied offset when none is given.
            val offset = xpp.getStringAttributeValue(ATTR_OFFSET).takeIf { !it.isNullOrBlank() }
                ?: when (event) {
                    // Example: with offset="" or "  " and event START, takeIf yields null, so the
                    // offset becomes "0%". A blank offset on any event not listed here stays null.
                    VastEvent.START -> "0%"
                    VastEvent.FIRST_QUARTILE -> "25%"
                    VastEvent.MID_POINT -> "50%"
                    VastEvent.THIRD_QUARTILE -> "75%"
                    else -> null
                }
            // Missing text becomes EMPTY so url is never null. This keeps the !! on url in
            // createFromParcel from throwing.
            val url = xpp.getContent() ?: EMPTY

            return TrackingImpl(
                event = event,
                offset = offset,
                url = url
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The event is stored by its enum name and restored with valueOf, so both sides need the
        // same VastEvent constant names. The field order is event, offset, url.
        writeString(event.name)
        writeString(offset)
        writeString(url)
    }

    class Creator : Parcelable.Creator<TrackingImpl> {
        override fun createFromParcel(parcel: Parcel): TrackingImpl {
            return TrackingImpl(
                event = VastEvent.valueOf(parcel.readString()!!),
                offset = parcel.readString(),
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingImpl?> {
            return arrayOfNulls(size)
        }
    }
}
