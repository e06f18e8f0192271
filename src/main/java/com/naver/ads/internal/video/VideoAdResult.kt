/*
 * Accumulates the outcome of resolving an ad through its chain of wrappers. Success starts from an
 * inline ad, and Failure starts from a wrapper plus a load error. Each later wrapper ad is folded
 * in with applyAd, and buildResult then wraps the accumulated object as an AdResult. Success
 * appends list data from each wrapper, overwrites the wrapper flags and sequence, and re-resolves
 * all of its creative trackers against every new wrapper. Failure keeps only errors and
 * extensions.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.CommonUtils.ObjectsUtil
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.AdType

sealed class VideoAdResult {
    internal abstract fun applyAd(ad: AdImpl)

    internal abstract fun buildResult(): AdResult

    internal class Success(ad: AdImpl) : VideoAdResult() {

        /**
         * Declared first because every later field is read from inLine. The ad must carry an
         * InLine, which is checked here with the given message.
         */
        private val inLine: InLine = ObjectsUtil.requireNonNull(ad.inLine, "InLine is required parameter.")
        private val adId: String? = ad.id
        private var sequence: Int? = ad.sequence
        private val adType: AdType = ad.adType
        private val adServingId: String? = inLine.adServingId
        /**
         * Lists are copied with toMutableList so that wrapper data appended in applyAd does not
         * change the InLine's own lists.
         */
        private val categories: MutableList<Category> = inLine.categories.toMutableList()
        private val expires: Int? = inLine.expires
        private var viewableImpression: ViewableImpression? = inLine.viewableImpression
        private val adSystem: AdSystemImpl? = inLine.adSystem
        private val adTitle: String? = inLine.adTitle
        private val description: String? = inLine.description
        private val advertiser: Advertiser? = inLine.advertiser
        private val pricing: PricingInfo? = inLine.pricing
        private val survey: String? = inLine.survey
        private val errors: MutableList<String> = inLine.errors.toMutableList()
        private val impressions: MutableList<String> = inLine.impressions.toMutableList()
        private val processors: MutableList<BaseCreative<out CreativeModel.Creative>> = mutableListOf()
        private val extensions: MutableList<CreativeExtension> = inLine.extensions.toMutableList()
        private val adVerifications: MutableList<Verification> = inLine.adVerifications.toMutableList()
        /**
         * Starts empty: blocked categories come only from applied wrappers, not from the inline
         * ad.
         */
        private val blockedAdCategories: MutableSet<String> = mutableSetOf()
        /**
         * These defaults stand until the first applyAd replaces them with a wrapper's values.
         */
        private var followAdditionalWrappers: Boolean = true
        private var allowMultipleAds: Boolean = false
        private var fallbackOnNoAd: Boolean? = null

        init {
            inLine.creatives.forEach { processors.addAll(it.createTrackers()) }
        }

        fun getId(): String? {
            return adId
        }

        fun getSequence(): Int? {
            return sequence
        }

        fun getAdType(): AdType {
            return adType
        }

        fun getAdServingId(): String? {
            return adServingId
        }

        fun getCategories(): List<Category> {
            return categories
        }

        fun getExpires(): Int? {
            return expires
        }

        fun getViewableImpression(): ViewableImpression? {
            return viewableImpression
        }

        fun getAdSystem(): AdSystemImpl? {
            return adSystem
        }

        fun getAdTitle(): String? {
            return adTitle
        }

        fun getDescription(): String? {
            return description
        }

        fun getAdvertiser(): Advertiser? {
            return advertiser
        }

        fun getPricing(): PricingInfo? {
            return pricing
        }

        fun getSurvey(): String? {
            return survey
        }

        fun getErrors(): List<String> {
            return errors
        }

        /**
         * Returns the backing mutable list itself, so changes made by a caller show up in this
         * result.
         */
        fun getImpressions(): MutableList<String> {
            return impressions
        }

        fun getProcessors(): MutableList<BaseCreative<out CreativeModel.Creative>> {
            return processors
        }

        fun getExtensions(): List<CreativeExtension> {
            return extensions
        }

        fun getAdVerifications(): List<Verification> {
            return adVerifications
        }

        fun getBlockedAdCategories(): Set<String> {
            return blockedAdCategories
        }

        fun isFollowAdditionalWrappers(): Boolean {
            return followAdditionalWrappers
        }

        fun isAllowMultipleAds(): Boolean {
            return allowMultipleAds
        }

        fun getFallbackOnNoAd(): Boolean? {
            return fallbackOnNoAd
        }

        fun setSequence(sequence: Int?) {
            this.sequence = sequence
        }

        fun setViewableImpression(viewableImpression: ViewableImpression?) {
            this.viewableImpression = viewableImpression
        }

        fun setFollowAdditionalWrappers(followAdditionalWrappers: Boolean) {
            this.followAdditionalWrappers = followAdditionalWrappers
        }

        fun setAllowMultipleAds(allowMultipleAds: Boolean) {
            this.allowMultipleAds = allowMultipleAds
        }

        fun setFallbackOnNoAd(fallbackOnNoAd: Boolean?) {
            this.fallbackOnNoAd = fallbackOnNoAd
        }

        override fun buildResult(): AdResult {
            return AdResult.ResolvedAd(this)
        }

        override fun applyAd(ad: AdImpl) {
            // The ad must carry a wrapper. The ResolvedWrapper built from it gathers that
            // wrapper's creative data before anything is merged.
            val wrapper = ObjectsUtil.requireNonNull(ad.wrapper, "Wrapper is required parameter.")
            val resolvedWrapper = ResolvedWrapper(wrapper)
            // Overwritten, not merged. After several wrappers the sequence is that of the last ad
            // applied, and it may become null.
            sequence = ad.sequence
            errors.addAll(resolvedWrapper.errors)
            impressions.addAll(resolvedWrapper.impressions)
            extensions.addAll(resolvedWrapper.extensions)
            // Merged only when both sides exist. Example: if the wrapper has one and the current
            // value is null, the inner let yields null and the elvis keeps null. If the wrapper's
            // value is null, the current value stays unchanged.
            val resultViewableImpression = resolvedWrapper.viewableImpression
                ?.let { wrapperImpression ->
                    viewableImpression
                        ?.let { current -> mergeViewableImpression(current, wrapperImpression) }
                }
                ?: viewableImpression
            viewableImpression = resultViewableImpression
            // These three flags take the latest wrapper's values, and values from earlier wrappers
            // are lost.
            followAdditionalWrappers = resolvedWrapper.followAdditionalWrappers
            allowMultipleAds = resolvedWrapper.allowMultipleAds
            fallbackOnNoAd = resolvedWrapper.fallbackOnNoAd
            processors.addAll(resolvedWrapper.processors)
            // Runs over the whole list, so trackers from the inline creatives and from earlier
            // wrappers are all resolved again against this wrapper.
            processors.forEach { it.resolve(resolvedWrapper) }
            adVerifications.addAll(resolvedWrapper.adVerifications)
            blockedAdCategories.addAll(resolvedWrapper.blockedAdCategories)
        }

        private fun mergeViewableImpression(
            current: VastModel.ViewableImpression,
            viewableImpression: VastModel.ViewableImpression
        ): ViewableImpression {
            return ViewableImpression(
                viewable = current.viewable + viewableImpression.viewable,
                notViewable = current.notViewable + viewableImpression.notViewable,
                viewUndetermined = current.viewUndetermined + viewableImpression.viewUndetermined
            )
        }
    }

    internal class Failure(wrapper: VastWrapper, private val error: VideoAdLoadError) : VideoAdResult() {
        /**
         * Seeded from the wrapper given at construction; applyAd adds entries from each wrapper
         * applied later.
         */
        private val errors: MutableList<String> = wrapper.errors.toMutableList()
        private val extensions: MutableList<CreativeExtension> = wrapper.extensions.toMutableList()

        fun getError(): VideoAdLoadError {
            return error
        }

        fun getErrors(): List<String> {
            return errors
        }

        fun getExtensions(): List<CreativeExtension> {
            return extensions
        }

        override fun buildResult(): AdResult {
            return AdResult.AdLoadErrorResult(this)
        }

        /**
         * Only errors and extensions are gathered from the wrapper here. Its impressions, trackers
         * and flags are not used.
         */
        override fun applyAd(ad: AdImpl) {
            val wrapper = ObjectsUtil.requireNonNull(ad.wrapper, "Wrapper is required parameter.")
            val resolvedWrapper = ResolvedWrapper(wrapper)
            errors.addAll(resolvedWrapper.errors)
            extensions.addAll(resolvedWrapper.extensions)
        }
    }
}
