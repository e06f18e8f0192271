/*
 * Wraps a VAST ad with one chosen non-linear creative as a typed resolved ad. Its linear bitrate
 * and size are fixed at zero, and it must have a tracker.
 */
package com.naver.ads.internal.video

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal class AdCreativeInfo(val ad: VastAd, val suggestedCreative: NonLinearCreative) :
    ResolvedAd.TypedVastAd<NonLinearCreative>(ad) {
    /**
     * Built from the creative getter, which reads suggestedCreative. Because it is ignored on
     * parcel, it is computed again whenever the object is rebuilt.
     */
    @IgnoredOnParcel
    override val tracker: CreativeTracker =
        findTracker(creative).validateNotNull("Tracker of Non Linear creative is required.")
    override val creative: NonLinearCreative
        get() = suggestedCreative

    @IgnoredOnParcel
    override val linearBitrate: Int = 0

    @IgnoredOnParcel
    override val linearWidth: Int = 0

    @IgnoredOnParcel
    override val linearHeight: Int = 0

    @IgnoredOnParcel
    override val isLinear: Boolean = false

    /**
     * A null width or height on the creative becomes 0.
     */
    @IgnoredOnParcel
    override val nonLinearWidth: Int = suggestedCreative.width ?: 0

    @IgnoredOnParcel
    override val nonLinearHeight: Int = suggestedCreative.height ?: 0
}
