/*
 * Pairs a VAST ad with its chosen linear creative, that creative's tracker and the media file
 * picked for playback, and makes the bundle Parcelable. The constructor looks up the tracker
 * through the superclass's get and requires it to be present. It copies bitrate and size from the
 * media file and duration and skip offset from the creative, then builds a MediaFileDescriptor
 * that joins the media file with the bitrate cap. Only the four constructor inputs go into the
 * parcel, so CREATOR reruns the constructor and every derived field is rebuilt.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.techfinlib.common.Validate
import ads.vast.model.MediaFileDescriptor as AdMediaInfo
import ads.vast.model.LinearCreative
import com.naver.ads.internal.video.vast.CommonAd as VastAd
import vast.model.MediaFile

internal class LinearAdWithTracker : OptimizedAdWithTracker.Success<LinearCreative> {

    override val suggestedCreative: LinearCreative
    override val suggestedCreativeTracker: VastCreativeTracker
    val ad: VastAd
    private val mediaFile: MediaFile
    /**
     * Stored only so it can be parcelled and passed into adMediaInfo; linearBitrate still comes
     * from the media file alone.
     */
    private val maxBitrateKbps: Int
    override val isLinear = true
    override val linearBitrate: Int
    override val linearWidth: Int
    override val linearHeight: Int
    /**
     * A linear ad has no non-linear size, so both dimensions are fixed at 0.
     */
    override val nonLinearWidth = 0
    override val nonLinearHeight = 0
    val duration: Long
    val skipOffset: Long
    val adMediaInfo: AdMediaInfo

    constructor(
        ad: VastAd,
        suggestedCreative: LinearCreative,
        mediaFile: MediaFile,
        maxBitrateKbps: Int
    ) : super(ad) {
        this.ad = ad
        this.suggestedCreative = suggestedCreative
        // get is inherited from OptimizedAdWithTracker.Success; the checkNotNull call below guards
        // its result before the tracker is stored.
        val creativeTracker = get(suggestedCreative)
        Validate.checkNotNull(creativeTracker, "Tracker of Linear creative is required.")
        this.suggestedCreativeTracker = creativeTracker
        this.mediaFile = mediaFile
        this.maxBitrateKbps = maxBitrateKbps
        linearBitrate = mediaFile.bitrate
        linearWidth = mediaFile.width
        linearHeight = mediaFile.height
        duration = suggestedCreative.duration
        skipOffset = suggestedCreative.skipOffset
        adMediaInfo = AdMediaInfo(
            mediaFile.uri,
            mediaFile.bitrate,
            mediaFile.width,
            mediaFile.height,
            maxBitrateKbps,
            mediaFile.type,
            mediaFile.delivery,
        )
    }

    override fun describeContents() = 0

    /**
     * The write order (ad, creative, media file, cap) must match the argument order that
     * createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ad, flags)
        dest.writeParcelable(suggestedCreative, flags)
        dest.writeParcelable(mediaFile, flags)
        dest.writeInt(maxBitrateKbps)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinearAdWithTracker> {
            // Each read is forced with !!, so a parcel missing any of the three objects fails here
            // instead of producing a partial ad.
            override fun createFromParcel(parcel: Parcel) = LinearAdWithTracker(
                parcel.readParcelable<VastAd>(LinearAdWithTracker::class.java.classLoader)!!,
                parcel.readParcelable<LinearCreative>(LinearAdWithTracker::class.java.classLoader)!!,
                parcel.readParcelable<MediaFile>(LinearAdWithTracker::class.java.classLoader)!!,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<LinearAdWithTracker>(size)
        }
    }
}
