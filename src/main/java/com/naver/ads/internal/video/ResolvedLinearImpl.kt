/*
 * Holds a resolved linear creative as an immutable value that can be written into an Android
 * Parcel, with the Parcelize plugin generating the parcel code from the primary constructor
 * properties. The secondary constructor builds one from any LinearCreative, keeping each field but
 * the media files, which the caller supplies.
 */
package com.naver.ads.internal.video

import android.os.Parcelable
import com.naver.ads.internal.video.VastAdTypes.AdIcon
import com.naver.ads.internal.video.VastAdTypes.LinearCreative
import com.naver.ads.internal.video.VastElementTypes.ClosedCaptionFile
import com.naver.ads.internal.video.VastElementTypes.InteractiveCreativeFile
import com.naver.ads.internal.video.VastElementTypes.MediaFile
import com.naver.ads.internal.video.VastElementTypes.Mezzanine
import com.naver.ads.internal.video.VastElementTypes.TrackingEvent
import com.naver.ads.internal.video.VastElementTypes.UniversalAdId
import com.naver.ads.internal.video.VastElementTypes.VideoExtension
import kotlinx.parcelize.Parcelize

/**
 * As a data class it compares equal to another instance only when all seventeen properties are
 * equal, with lists compared element by element. Every property type must be one Parcelize can
 * write, and duration and skipOffset are non-null Longs while sequence may be null. The copying
 * constructor passes the source's lists by reference, so the new object shares them with the
 * source until a parcel round trip rebuilds them.
 */
@Parcelize
internal data class ResolvedLinearImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<VideoExtension>,
    override val trackingEvents: List<TrackingEvent>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val duration: Long,
    override val skipOffset: Long,
    override val mediaFiles: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
    override val icons: List<AdIcon>,
) : LinearCreative, Parcelable {

    /** Copies [linear] with [newMediaFiles] in place of its media files. */
    constructor(linear: LinearCreative, newMediaFiles: List<MediaFile>) : this(
        id = linear.id,
        adId = linear.adId,
        sequence = linear.sequence,
        apiFramework = linear.apiFramework,
        universalAdIds = linear.universalAdIds,
        creativeExtensions = linear.creativeExtensions,
        trackingEvents = linear.trackingEvents,
        clickThroughUrlTemplate = linear.clickThroughUrlTemplate,
        clickTrackingUrlTemplates = linear.clickTrackingUrlTemplates,
        customClickUrlTemplates = linear.customClickUrlTemplates,
        duration = linear.duration,
        skipOffset = linear.skipOffset,
        mediaFiles = newMediaFiles,
        mezzanine = linear.mezzanine,
        interactiveCreativeFile = linear.interactiveCreativeFile,
        closedCaptionFiles = linear.closedCaptionFiles,
        icons = linear.icons,
    )

}
