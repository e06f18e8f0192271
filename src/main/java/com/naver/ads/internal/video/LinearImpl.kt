/*
 * Parses a VAST Linear element from an XmlPullParser into an immutable LinearImpl. The companion
 * parser first reads the skipOffset attribute, then walks the child elements. It hands MediaFiles,
 * AdParameters, Tracking, VideoClicks and Icon elements to their own parsers and gathers the
 * repeated ones into lists. The Duration text is converted first, because that converted value is
 * also what the skip offset is resolved against.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.PropertyDelegates.PropertyHolder
import com.naver.ads.internal.video.VastModel.Linear
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import java.io.IOException
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * skipOffset and duration hold the values already converted by TimeUtils, not the raw XML text.
 */
data class LinearImpl(
    override val skipOffset: Long,
    override val duration: Long,
    override val mediaFiles: MediaFiles?,
    override val adParameters: AdParametersImpl?,
    override val trackingEvents: List<VastTracking>,
    override val videoClicks: VideoClicks?,
    override val icons: List<Icon>
) : Linear {
    /**
     * As the companion object, the parser is reached through LinearImpl itself and follows the
     * same XmlCreator contract that the child parsers implement.
     */
    companion object LinearParser : XmlCreator<LinearImpl> {
        /**
         * SKIP_OFFSET is read as an attribute of the Linear tag. The remaining names are matched
         * against child element tags.
         */
        const val SKIP_OFFSET = "skipOffset"
        const val DURATION = "Duration"
        const val MEDIA_FILES = "MediaFiles"
        const val AD_PARAMETERS = "AdParameters"
        const val TRACKING_EVENTS = "TrackingEvents"
        const val TRACKING = "Tracking"
        const val VIDEO_CLICKS = "VideoClicks"
        const val ICONS = "Icons"
        const val ICON = "Icon"

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): LinearImpl {
            // This is read while the parser is still on the Linear start tag, because attributes
            // can only be read there, before parseChildren moves past it.
            val skipOffset = xpp.readAttribute(SKIP_OFFSET)
            var duration by PropertyHolder<String>()
            var mediaFiles by PropertyHolder<MediaFiles>()
            var adParameters by PropertyHolder<AdParametersImpl>()
            val trackingEvents = mutableListOf<VastTracking>()
            var videoClicks by PropertyHolder<VideoClicks>()
            val icons = mutableListOf<Icon>()

            xpp.parseChildren(
                DURATION to { duration = xpp.readContent() },
                MEDIA_FILES to { mediaFiles = MediaFiles.PARSER.createFromXmlPullParser(xpp) },
                AD_PARAMETERS to { adParameters = AdParametersImpl.PARSER.createFromXmlPullParser(xpp) },
                TRACKING_EVENTS to {
                    // Each Tracking child of TrackingEvents adds one VastTracking to the list, in
                    // document order.
                    xpp.parseChildren(
                        TRACKING to {
                            trackingEvents.add(
                                VastTracking.PARSER.createFromXmlPullParser(xpp)
                            )
                        })
                },
                VIDEO_CLICKS to { videoClicks = VideoClicks.PARSER.createFromXmlPullParser(xpp) },
                ICONS to { xpp.parseChildren(ICON to { icons.add(Icon.PARSER.createFromXmlPullParser(xpp)) }) })
            // The converted duration is stored on the result and is also passed to parseOffset as
            // the base for resolving skipOffset.
            val durationMillis = TimeUtils.parseDuration(duration)
            return LinearImpl(
                skipOffset = TimeUtils.parseOffset(skipOffset, durationMillis),
                duration = durationMillis,
                mediaFiles = mediaFiles,
                adParameters = adParameters,
                trackingEvents = trackingEvents,
                videoClicks = videoClicks,
                icons = icons
            )
        }
    }
}
