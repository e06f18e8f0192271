/*
 * Wraps a VAST ad together with one linear creative and one media file chosen for it, and exposes
 * that file's bitrate and size as the linear dimensions along with the creative's duration and
 * skip offset. Every value is fixed once in init, and the creative's tracker is required to be
 * non-null there.
 */
package com.naver.ads.internal.video

import app.device.Preconditions
import kotlinx.parcelize.Parcelize
import ads.vast.model.LinearCreative
import ads.vast.model.MediaFileDescriptor
import model.VastAd
import vast.model.MediaFile

@Parcelize
internal class LinearAdWrapper(
    private val ad: VastAd,
    override val suggestedCreative: LinearCreative,
    private val mediaFile: MediaFile,
    private val maxBitrateKbps: Int,
) : ResolvedAd.TypedVastAd<LinearCreative>(ad) {

    override val tracker: CreativeTracker

    override val isLinear = true

    override val linearBitrate: Int

    override val linearWidth: Int

    override val linearHeight: Int

    override val nonLinearWidth: Int

    override val nonLinearHeight: Int

    val duration: Long

    val skipOffset: Long

    /**
     * Copies the media file's fields and adds maxBitrateKbps as the last argument, so callers get
     * location, format and the bitrate cap in one object.
     */
    private val mediaFileDescriptor = MediaFileDescriptor(
        mediaFile.uri, mediaFile.bitrate, mediaFile.width, mediaFile.height, mediaFile.type, mediaFile.delivery,
        maxBitrateKbps
    )

    init {
        // findTracker looks up the tracker for this creative, and a linear ad without one is
        // rejected when it is built.
        this.tracker = Preconditions.checkNotNull(
            findTracker(suggestedCreative),
            "Tracker of Linear creative is required."
        )

        this.linearBitrate = mediaFile.bitrate
        this.linearWidth = mediaFile.width
        this.linearHeight = mediaFile.height
        // The non-linear sizes are always zero because this wrapper only describes a linear ad.
        this.nonLinearWidth = 0
        this.nonLinearHeight = 0
        this.duration = suggestedCreative.duration
        this.skipOffset = suggestedCreative.skipOffset
    }

    fun getAd(): VastAd = ad

    fun getMediaFileDescriptor(): MediaFileDescriptor = mediaFileDescriptor

    override fun describeContents() = 0
}
