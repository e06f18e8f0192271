package com.naver.ads.internal.video.vast

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.Delivery
import com.naver.android.techfinlib.common.checkRequired
import comparison.DistanceComparator
import vast.model.MediaFile
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ads.vast.model.Creative
import ads.vast.model.LinearCreative
import ads.vast.model.NonLinearCreative
import ads.vast.model.VastCreative as StockRankingRepository
import com.naver.ads.internal.video.vast.CommonAd as VastAd
import optimization.BitrateComparator
import optimization.BitrateDistance
import ads.video.OptimizationOptions

/**
 * The OptimizedAdWithTracker class is a generic base class that represents an optimized representation
 * of an VastAd with a VastAdTracker, suitable for both linear and nonlinear formats.
 * It encapsulates key properties and metadata of the Vast ad, providing an efficient way to work
 * with the ad data based on a VAST specification.
 *
 * This class provides mechanisms for managing ad elements such as creatives, extensions,
 * categories, and various metadata. It also indicates whether the representation is for a linear or nonlinear ad.
 *
 * The class is sealed to ensure that only specific implementations can be
 * derived from it.
 */
internal sealed class OptimizedAdWithTracker(
    ad: VastAd,
) : VastAdTracker(ad), StockRankingRepository {
    /**
     * Copied so the creative list can change without touching the source ad's list.
     */
    override val creatives: MutableList<Creative> = ad.creatives.toMutableList()
    override val impressionUrlTemplates = ad.impressionUrlTemplates
    override val id = ad.id
    override val sequence = ad.sequence
    override val adPodInfo = ad.adPodInfo
    override val adType = ad.adType
    override val adServingId = ad.adServingId
    override val categories = ad.categories
    override val expires = ad.expires
    override val viewableImpression = ad.viewableImpression
    override val adSystem = ad.adSystem
    override val adTitle = ad.adTitle
    override val description = ad.description
    override val advertiser = ad.advertiser
    override val pricing = ad.pricing
    override val survey = ad.survey
    override val errorUrlTemplates = ad.errorUrlTemplates
    override val extensions = ad.extensions
    override val adVerifications = ad.adVerifications
    override val blockedAdCategories = ad.blockedAdCategories
    override val followAdditionalWrappers = ad.followAdditionalWrappers
    override val allowMultipleAds = ad.allowMultipleAds
    override val fallbackOnNoAd = ad.fallbackOnNoAd

    abstract override val isLinear: Boolean

    /**
     * The height of the linear ad.
     */
    abstract override val linearHeight: Int

    /**
     * The width of the linear ad.
     */
    abstract override val linearWidth: Int

    /**
     * The bitrate of the linear ad.
     */
    abstract override val linearBitrate: Int

    /**
     * The width of the non-linear ad.
     */
    abstract override val nonLinearWidth: Int

    /**
     * The height of the non-linear ad.
     */
    abstract override val nonLinearHeight: Int

    /**
     * List of companion creatives to be displayed alongside the main ad content.
     */
    internal fun getCompanionCreatives(): List<ResolvedCompanion> = creatives.filterIsInstance<ResolvedCompanion>()

    /**
     * Factories that pick one primary creative for a resolved ad, or a fallback creative for a
     * rejected one.
     */
    companion object {
        /**
         * The ad is resolved with one optimized linear creative or, if there is none, one non-linear creative.
         * Companion creatives are kept.
         */
        @JvmStatic
        fun createSuccess(
            ad: VastAd,
            optimizationOptions: OptimizationOptions,
        ): Success<*> {
            // Companion creatives come first in the list. The chosen linear or non-linear creative
            // is appended after them.
            val creatives = ad.creatives.filterIsInstance<ResolvedCompanion>().toMutableList<Creative>()
            var linear: LinearCreative? = null
            var nonLinear: NonLinearCreative? = null

            for (creative in ad.creatives) {
                when (creative) {
                    is LinearCreative -> {
                        // Whichever linear or non-linear creative appears first in ad.creatives is
                        // the one kept. Every later linear or non-linear creative is skipped, so a
                        // leading non-linear blocks all linear creatives.
                        if (linear == null && nonLinear == null) {
                            linear = optimizeLinear(creative, optimizationOptions)
                            creatives.add(linear)
                        }
                    }

                    is NonLinearCreative -> {
                        if (nonLinear == null && linear == null) {
                            creatives.add(creative)
                            nonLinear = creative
                        }
                    }
                }
            }

            // The resolved ad carries only the companions plus the single chosen creative.
            val resolvedAd = ResolvedOrRejectedAd.Resolved(ad, creatives)

            return linear?.run {
                // The first media file after optimizeLinear is the suggested one. That is the
                // first progressive file after sorting, or the first streaming file when no
                // progressive file passed the filter. If no supported media file remains,
                // checkRequired fails here.
                val suggestedMediaFile = mediaFiles.getOrNull(0)
                checkRequired(suggestedMediaFile, "MediaFile is required.")
                LinearAdWithTracker(
                    ad = resolvedAd,
                    suggestedCreative = this,
                    mediaFile = suggestedMediaFile,
                    maxBitrateKbps = optimizationOptions.maxBitrate,
                )
            } ?: nonLinear?.run {
                NonLinearAdWithTracker(
                    ad = resolvedAd,
                    suggestedCreative = this,
                )
            } ?: throw IllegalStateException(
                "Required at least on of the following creatives: Linear, NonLinear.",
            )
        }

        /**
         * Keeps only the media files with a supported mime type and a non-blank uri.
         * Progressive media files come first, sorted by their distance to the preferred bitrate,
         * followed by the streaming media files.
         */
        private fun optimizeLinear(
            creative: LinearCreative,
            optimizationOptions: OptimizationOptions,
        ): LinearCreative {
            val mediaFiles = creative.mediaFiles.toMutableList()
            val mimeTypes = optimizationOptions.mimeTypes
            val progressiveMediaFiles = ArrayList<MediaFile>()
            val streamingMediaFiles = ArrayList<MediaFile>()
            val supportedMediaFiles = ArrayList<MediaFile>()

            // A file's type must exactly equal one of the option mime types, and its uri must
            // contain a non-whitespace character.
            mediaFiles.forEach { mediaFile ->
                if (mediaFile.type in mimeTypes.map { mimeType -> mimeType.mimeType } &&
                    mediaFile.uri.isNotBlank()
                ) {
                    supportedMediaFiles.add(mediaFile)
                }
            }

            // Supported files whose delivery is neither progressive nor streaming are dropped.
            supportedMediaFiles.forEach { mediaFile ->
                when (mediaFile.delivery) {
                    Delivery.PROGRESSIVE -> progressiveMediaFiles.add(mediaFile)
                    Delivery.STREAMING -> streamingMediaFiles.add(mediaFile)
                    else -> {}
                }
            }

            // sortWith is stable, so files that compare equal keep their source order. Streaming
            // files are not sorted and stay in source order.
            progressiveMediaFiles.sortWith(
                BitrateComparator(
                    DistanceComparator(
                        BitrateDistance(optimizationOptions.maxBitrate),
                    ),
                ),
            )
            // This clears only the local copy. creative.mediaFiles is left as it was and is
            // wrapped unchanged next to the resolved list.
            mediaFiles.clear()
            mediaFiles.addAll(progressiveMediaFiles + streamingMediaFiles)

            return ResolvedLinearImpl(
                linear = creative,
                newMediaFiles = mediaFiles,
            )
        }

        /**
         * The ad is rejected. Use the fallback creative.
         * A fallback creative is either a linear or non-linear creative.
         * All other creative types are ignored.
         */
        @JvmStatic
        fun createFailure(ad: VastAd): Failure {
            // Unlike createSuccess, any linear creative is chosen over a non-linear one, whatever
            // their order. Both suggested values are null when neither kind exists.
            val suggestedCreative = ad.creatives.filterIsInstance<LinearCreative>().getOrNull(0)
                ?: ad.creatives.filterIsInstance<NonLinearCreative>().getOrNull(0)
            // The tracker is built from the unresolved ad, because a failed ad has no resolved
            // creative list.
            val adTracker = VastAdTracker(ad)
            return Failure(
                ad = ad,
                suggestedCreative = suggestedCreative,
                suggestedCreativeTracker = suggestedCreative?.let { adTracker.get(it) },
            )
        }
    }

    /**
     * Optimized ad for a resolved VastAd with a VastCreativeTracker.
     */
    sealed class Success<T : Creative>(ad: VastAd) : OptimizedAdWithTracker(ad) {
        /**
         * Redeclared abstract so every Success subclass must supply its own dimensions, bitrate
         * and suggested creative.
         */
        abstract override val isLinear: Boolean
        abstract override val linearHeight: Int
        abstract override val linearWidth: Int
        abstract override val linearBitrate: Int
        abstract override val nonLinearHeight: Int
        abstract override val nonLinearWidth: Int
        abstract val suggestedCreative: T
        abstract val suggestedCreativeTracker: VastCreativeTracker
    }

    /**
     * Optimized ad for a rejected VastAd with a suggested VastCreativeTracker.
     */
    @Parcelize
    class Failure
        /**
         * Only the constructor properties are parceled.
         */
        internal constructor(
            val ad: VastAd,
            val suggestedCreative: Creative?,
            val suggestedCreativeTracker: VastCreativeTracker?,
        ) : OptimizedAdWithTracker(ad) {
            // These are fixed at false or 0, so they read the same after unparceling without being
            // written to the parcel.
            @IgnoredOnParcel
            override var isLinear: Boolean = false
                private set

            @IgnoredOnParcel
            override var linearHeight: Int = 0
                private set

            @IgnoredOnParcel
            override var linearWidth: Int = 0
                private set

            @IgnoredOnParcel
            override var linearBitrate: Int = 0
                private set

            @IgnoredOnParcel
            override var nonLinearHeight: Int = 0
                private set

            @IgnoredOnParcel
            override var nonLinearWidth: Int = 0
                private set
        }
}
