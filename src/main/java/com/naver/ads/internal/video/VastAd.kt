/*
 * Turns a parsed ad into a playable form by picking the one creative a player should use. create
 * keeps the ad's creatives as they are and picks the first linear creative, falling back to the
 * first nonlinear one, together with a tracker for it. createOptimized first runs every linear
 * creative through optimizeLinear, which filters and reorders its media files, then rebuilds the
 * creative list and returns either a linear wrapper around the first remaining media file or a
 * nonlinear wrapper.
 */
package com.naver.ads.internal.video

import ads.video.BitrateComparators
import ads.video.OptimizationOptions
import vast.model.AdSystem
import vast.model.AdVerification
import com.naver.ads.internal.video.raw.Advertiser
import vast.model.Category
import vast.model.Extension
import vast.model.MediaFile
import com.naver.ads.internal.video.raw.Pricing
import vast.model.ViewableImpression
import com.naver.ads.internal.video.util.ObjectsUtil
import ads.vast.model.AdPodInfo
import com.naver.ads.internal.video.vast.CommonAd
import ads.vast.model.Creative
import ads.vast.model.LinearCreative
import ads.vast.model.NonLinearCreative
import ads.vast.model.VastCreative
import com.naver.ads.video.VideoAdMimeType
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.AdType
import com.naver.ads.video.vast.raw.Delivery
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Collections

/**
 * Ad copied from a [CommonAd], with its own mutable list of creatives.
 */
sealed class VastAd(ad: CommonAd) : AdBase(ad), VastCreative {
    override val id: String? = ad.id
    override val sequence: Int? = ad.sequence
    override val adPodInfo: AdPodInfo = ad.adPodInfo
    override val adType: AdType = ad.adType
    override val adServingId: String? = ad.adServingId
    override val categories: List<Category> = ad.categories
    override val expires: Int? = ad.expires
    override val viewableImpression: ViewableImpression? = ad.viewableImpression
    override val adSystem: AdSystem? = ad.adSystem
    override val adTitle: String? = ad.adTitle
    override val description: String? = ad.description
    override val advertiser: Advertiser? = ad.advertiser
    override val pricing: Pricing? = ad.pricing
    override val survey: String? = ad.survey
    override val errorUrlTemplates: List<String> = ad.errorUrlTemplates
    override val impressionUrlTemplates: List<String> = ad.impressionUrlTemplates
    /**
     * toMutableList always builds a new list, so this ad's creatives can diverge from the source
     * ad's.
     */
    override val creatives: List<Creative> = ad.creatives.toMutableList()
    override val extensions: List<Extension> = ad.extensions
    override val adVerifications: List<AdVerification> = ad.adVerifications
    override val blockedAdCategories: List<String> = ad.blockedAdCategories
    override val followAdditionalWrappers: Boolean = ad.followAdditionalWrappers
    override val allowMultipleAds: Boolean = ad.allowMultipleAds
    override val fallbackOnNoAd: Boolean? = ad.fallbackOnNoAd
    override val adChoiceUrl: String? = ad.adChoiceUrl

    /**
     * A getter, so the filter runs again on each read and follows the current creatives; it is
     * empty when no creative is a ResolvedCompanion.
     */
    val resolvedCompanions: List<ResolvedCompanion> get() =
        creatives.filterIsInstance<ResolvedCompanion>()

    sealed class TypedVastAd<T: Creative>(ad: CommonAd): VastAd(ad) {
        abstract val creative: T
        abstract val tracker: CreativeTracker
    }

    companion object Factory {
        @JvmStatic
        fun create(ad: CommonAd): SelectedVastAd {
            val linear = ad.creatives.filterIsInstance<LinearCreative>().getOrNull(0)
            val nonLinear = ad.creatives.filterIsInstance<NonLinearCreative>().getOrNull(0)
            val suggestedCreative: Creative? = linear ?: nonLinear
            val adBase = AdBase(ad)
            val suggestedCreativeTracker: CreativeTracker? = suggestedCreative?.let {
                adBase.createTracker(it)
            }
            return SelectedVastAd(
                ad = ad,
                suggestedCreative = suggestedCreative,
                suggestedCreativeTracker = suggestedCreativeTracker
            )
        }

        @JvmStatic
        fun createOptimized(
            ad: CommonAd,
            optimizationOptions: OptimizationOptions
        ): TypedVastAd<*> {
            // The new list starts with the ResolvedCompanion creatives, then gets every linear
            // creative in its optimized form and every nonlinear creative, in source order;
            // creatives of any other type are not carried over.
            val companions = ad.creatives.filter { it is ResolvedCompanion }.toMutableList()
            var linear: LinearCreative? = null
            var nonLinear: NonLinearCreative? = null
            ad.creatives.forEach {
                when (it) {
                    is LinearCreative -> {
                        val optimized = optimizeLinear(it, optimizationOptions)
                        companions.add(optimized)
                        // Unlike create, whichever kind comes first wins here, because each branch
                        // checks both variables: for [N1, L1] nonLinear becomes N1, linear stays
                        // null, and the result is nonlinear.
                        if (linear == null && nonLinear == null) {
                            // Select first linear ad
                            linear = optimized
                        }
                    }
                    is NonLinearCreative -> {
                        companions.add(it)
                        if (nonLinear == null && linear == null) {
                            // Select first nonlinear ad
                            nonLinear = it
                        }
                    }
                }
            }
            val updatedAd = WrappedAd.WithCreatives(ad, companions)
            // The media file passed on is the first one optimizeLinear kept: the first streaming
            // file if there is one, otherwise the first progressive file after sorting.
            return if (linear != null) {
                LinearAdWrapper(
                    updatedAd,
                    linear!!,
                    ObjectsUtil.requireNonNull(
                        linear!!.mediaFiles.getOrNull(0),
                        "MediaFile is required."
                    ),
                    optimizationOptions.maxBitrate
                )
            } else {
                // Reached when no linear creative was chosen; an ad with no nonlinear creative
                // either ends here with an IllegalStateException.
                AdCreativeInfo(
                    updatedAd,
                    nonLinear ?: throw IllegalStateException(
                        "Required at least on of the following creatives: Linear, NonLinear."
                    )
                )
            }
        }

        /**
         * Keeps media files whose type is one of the allowed MIME type strings and whose URI is
         * not blank, then puts streaming files first in source order and progressive files after
         * them, sorted by the comparator built from the options; files with any other delivery
         * value are dropped. Example: with only type A allowed, files [P1 progressive A, S1
         * streaming A, P2 progressive B, S2 streaming A with a blank URI] give [S1, P1].
         */
        fun optimizeLinear(
            linear: LinearCreative,
            optimizationOptions: OptimizationOptions
        ): LinearCreative {
            val optimized = linear.mediaFiles.toMutableList()
            val mimeTypes = optimizationOptions.mimeTypes.map { x: VideoAdMimeType -> x.mimeType }
            val progressive: MutableList<MediaFile> = mutableListOf()
            val streaming: MutableList<MediaFile> = mutableListOf()
            val supportedMediaFiles: MutableList<MediaFile> = mutableListOf()
            for (mediaFile in linear.mediaFiles) {
                if (mediaFile.type in mimeTypes &&
                    mediaFile.uri.isNotBlank()
                ) {
                    supportedMediaFiles.add(mediaFile)
                }
            }
            for (mediaFile in supportedMediaFiles) {
                when (mediaFile.delivery) {
                    Delivery.PROGRESSIVE -> {
                        progressive.add(mediaFile)
                    }
                    Delivery.STREAMING -> {
                        streaming.add(mediaFile)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            // Collections.sort is stable, so progressive files the comparator ranks equal keep
            // their source order.
            Collections.sort(
                progressive,
                BitrateComparators.forOptimizationOptions(optimizationOptions)
            )
            optimized.clear()
            optimized.addAll(streaming + progressive)
            // The list can be empty when no file passes the filter; createOptimized then finds no
            // first media file.
            return ResolvedLinearAd(linear, optimized)
        }
    }

    /**
     * Ad with its first linear creative, or else its first nonlinear creative, and that creative's tracker.
     *
     * @param ad The ad this one was made from.
     * @param suggestedCreative The chosen creative, if any.
     * @param suggestedCreativeTracker The tracker for the chosen creative.
     */
    @Parcelize
    class SelectedVastAd(
        val ad: CommonAd,
        val suggestedCreative: Creative?,
        val suggestedCreativeTracker: CreativeTracker?
    ) : VastAd(ad) {
        /**
         * Properties marked IgnoredOnParcel are not written to the parcel, so after a parcel round
         * trip these six start again at 0 and false; only the three constructor properties are
         * carried.
         */
        @IgnoredOnParcel
        override var linearBitrate: Int = 0

        @IgnoredOnParcel
        override var linearWidth: Int = 0

        @IgnoredOnParcel
        override var linearHeight: Int = 0

        @IgnoredOnParcel
        override var nonLinearWidth: Int = 0

        @IgnoredOnParcel
        override var nonLinearHeight: Int = 0

        @IgnoredOnParcel
        override var isLinear: Boolean = false
    }
}
