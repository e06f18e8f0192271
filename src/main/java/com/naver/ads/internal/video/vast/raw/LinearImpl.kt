/*
 * Builds a VAST Linear creative from an XML pull parser positioned on its element. The companion
 * factory reads the skip offset attribute first, then walks the child elements and hands
 * MediaFiles, AdParameters, VideoClicks and each Tracking and Icon child to their own factories.
 * Once the walk ends, it converts the Duration text and the skip offset to millisecond values and
 * builds the immutable result.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.ads.internal.video.TimeUtils
import vast.model.Linear as VastLinear
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import delegate.PropertyDelegate as ValueDelegate

/**
 * Parsed Linear creative, with skipOffset and duration both holding the millisecond values
 * produced by TimeUtils.
 */
internal data class LinearImpl(
    override val skipOffset: Long,
    override val duration: Long,
    override val mediaFiles: MediaFilesImpl?,
    override val adParameters: AdParametersImpl?,
    override val trackingEvents: List<TrackingImpl>,
    override val videoClicks: VideoClicksImpl?,
    override val icons: List<IconImpl>
) : VastLinear {
    /**
     * The companion is the factory, so callers use LinearImpl.createFromXmlPullParser just as this
     * code calls the other Impl factories.
     */
    companion object : XmlElementFactory<LinearImpl> {
        private const val ATTR_SKIP_OFFSET = "skipOffset"

        private const val ELEM_DURATION = "Duration"
        private const val ELEM_MEDIA_FILES = "MediaFiles"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"
        private const val ELEM_VIDEO_CLICKS = "VideoClicks"
        private const val ELEM_ICONS = "Icons"
        private const val ELEM_ICON = "Icon"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): LinearImpl {
            // The attribute is read before parseElements, because XmlPullParser exposes attributes
            // only while it sits on the start tag.
            val skipOffset = xpp.getStringAttributeValue(ATTR_SKIP_OFFSET)

            var duration: String? by ValueDelegate<String>()

            var mediaFiles: MediaFilesImpl? by ValueDelegate<MediaFilesImpl?>()

            var adParameters: AdParametersImpl? by ValueDelegate<AdParametersImpl?>()

            // Tracking entries are appended in document order, so repeated events are all kept.
            val trackingEventList = mutableListOf<TrackingImpl>()

            var videoClicks: VideoClicksImpl? by ValueDelegate<VideoClicksImpl?>()

            val iconList = mutableListOf<IconImpl>()

            xpp.parseElements(
                ELEM_DURATION to {
                    duration = xpp.content
                },
                ELEM_MEDIA_FILES to {
                    mediaFiles = MediaFilesImpl.createFromXmlPullParser(xpp)
                },
                ELEM_AD_PARAMETERS to {
                    adParameters = AdParametersImpl.createFromXmlPullParser(xpp)
                },
                ELEM_TRACKING_EVENTS to {
                    // TrackingEvents is only a wrapper, so the same helper is applied one level
                    // deeper to reach its Tracking children.
                    xpp.parseElements(
                        ELEM_TRACKING to {
                            trackingEventList.add(TrackingImpl.createFromXmlPullParser(xpp))
                        }
                    )
                },
                ELEM_VIDEO_CLICKS to {
                    videoClicks = VideoClicksImpl.createFromXmlPullParser(xpp)
                },
                ELEM_ICONS to {
                    // Icons is handled like TrackingEvents, with each Icon child appended to
                    // iconList in order.
                    xpp.parseElements(
                        ELEM_ICON to {
                            iconList.add(IconImpl.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            // The duration is converted only after every child has been read, because the Duration
            // element may come anywhere among the children.
            val millisDuration = TimeUtils.parseDuration(duration)

            return LinearImpl(
                skipOffset = TimeUtils.parseOffset(
                    skipOffset,
                    durationMillis = millisDuration
                ),
                duration = millisDuration,
                mediaFiles = mediaFiles,
                adParameters = adParameters,
                trackingEvents = trackingEventList,
                videoClicks = videoClicks,
                icons = iconList
            )
        }
    }
}
