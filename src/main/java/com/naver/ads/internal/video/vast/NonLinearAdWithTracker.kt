/*
 * Pairs a VAST ad with its chosen non-linear creative and that creative's tracker, and makes the
 * pair Parcelable. The init block fetches the tracker through the superclass's get and checks that
 * it is present. It takes width and height from the creative, using 0 when either is null. Only
 * the ad and the creative are parcelled. CREATOR rebuilds the object through the primary
 * constructor, so init runs again and restores the tracker and sizes.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.techfinlib.common.Validate
import ads.vast.model.NonLinearCreative
import com.naver.ads.internal.video.vast.CommonAd as VastAd

internal class NonLinearAdWithTracker(val ad: VastAd, override val suggestedCreative: NonLinearCreative) :
    OptimizedAdWithTracker.Success<NonLinearCreative>(ad) {

    override val suggestedCreativeTracker: VastCreativeTracker
    override val isLinear = false
    /**
     * There is no media file here, so every linear field is fixed at 0.
     */
    override val linearBitrate = 0
    override val linearWidth = 0
    override val linearHeight = 0
    override val nonLinearWidth: Int
    override val nonLinearHeight: Int

    init {
        val tracker = get(suggestedCreative)
        Validate.checkNotNull(tracker, "Tracker of Non Linear creative is required.")
        suggestedCreativeTracker = tracker
        nonLinearWidth = suggestedCreative.width ?: 0
        nonLinearHeight = suggestedCreative.height ?: 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ad, flags)
        dest.writeParcelable(suggestedCreative, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NonLinearAdWithTracker> {
            // The reads follow the order of writeToParcel: the ad first, then the creative.
            override fun createFromParcel(parcel: Parcel) = NonLinearAdWithTracker(
                parcel.readParcelable(NonLinearAdWithTracker::class.java.classLoader)!!,
                parcel.readParcelable(NonLinearAdWithTracker::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<NonLinearAdWithTracker>(size)
        }
    }
}
