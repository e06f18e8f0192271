/*
 * Accumulates one VAST ad across a wrapper chain. A builder starts from an inline ad (Resolved) or
 * from a wrapper paired with a load error (Rejected). mergeWrapper is then called once for each
 * enclosing wrapper ad, and build produces the ResolvedOrRejectedAd. Each merge turns the wrapper
 * into a ResolvedWrapper and appends its lists after the builder's own, so data from the starting
 * ad comes first. Scalar wrapper settings are overwritten on each merge, so the last merged
 * wrapper decides them.
 */
package com.naver.ads.internal.video.vast

import com.naver.ads.internal.video.vast.raw.AdImpl
import com.naver.ads.internal.video.vast.raw.AdSystemImpl
import com.naver.ads.internal.video.vast.raw.AdvertiserImpl
import com.naver.ads.internal.video.vast.raw.CategoryImpl
import com.naver.ads.internal.video.vast.raw.ExtensionImpl
import com.naver.ads.internal.video.vast.raw.InLineImpl
import com.naver.ads.internal.video.vast.raw.PricingImpl
import com.naver.ads.internal.video.vast.raw.VerificationImpl
import com.naver.ads.internal.video.vast.raw.ViewableImpressionImpl
import com.naver.ads.internal.video.vast.raw.WrapperImpl
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.AdType
import com.naver.android.techfinlib.common.Validate
import ads.vast.model.Creative as VastElement
import vast.model.ViewableImpression

internal sealed class ResolvedOrRejectedAdBuilder {
    internal abstract fun mergeWrapper(ad: AdImpl)
    internal abstract fun build(): ResolvedOrRejectedAd

    /**
     * Builder for an ad whose resolution failed. It keeps only the error, the error URLs and the
     * extensions, and ignores impressions, creatives and the wrapper's other data.
     */
    internal class Rejected(
        wrapper: WrapperImpl,
        internal val error: VideoAdLoadError,
    ) : ResolvedOrRejectedAdBuilder() {
        /**
         * Seeded from the given wrapper; each mergeWrapper appends further wrappers' error URLs
         * after these, e.g. [e1] merged with a wrapper holding [e2, e3] gives [e1, e2, e3].
         */
        internal val errorUrlTemplates: MutableList<String> = wrapper.errors.toMutableList()
        internal val extensions: MutableList<ExtensionImpl> = wrapper.extensions.toMutableList()

        override fun mergeWrapper(ad: AdImpl) {
            val resolvedWrapper = ResolvedWrapper(Validate.checkNotNull(ad.wrapper, "Wrapper is required parameter."))
            errorUrlTemplates.addAll(resolvedWrapper.errorUrlTemplates)
            extensions.addAll(resolvedWrapper.extensions)
        }

        override fun build(): ResolvedOrRejectedAd = ResolvedOrRejectedAd.Rejected(this)
    }

    /**
     * Builder for an ad that ended in an inline element. The inline data forms the base, and every
     * merged wrapper adds to it.
     */
    internal class Resolved(
        ad: AdImpl,
    ) : ResolvedOrRejectedAdBuilder() {
        internal val id: String?
        internal var sequence: Int?
        internal val adType: AdType
        private val inLine: InLineImpl
        internal val adServingId: String?
        internal val categories: MutableList<CategoryImpl>
        internal val expires: Int?
        internal var viewableImpression: ViewableImpressionImpl?
        internal val adSystem: AdSystemImpl?
        internal val adTitle: String?
        internal val description: String?
        internal val advertiser: AdvertiserImpl?
        internal val pricing: PricingImpl?
        internal val survey: String?
        internal val errorUrlTemplates: MutableList<String>
        internal val impressionUrlTemplates: MutableList<String>
        internal val creativeBuilders: MutableList<ResolvedCreativeBuilder<out VastElement>>
        internal val extensions: MutableList<ExtensionImpl>
        internal val adVerifications: MutableList<VerificationImpl>
        internal val blockedAdCategories: MutableSet<String>
        internal var allowMultipleAds: Boolean
        internal var fallbackOnNoAd: Boolean?
        internal var followAdditionalWrappers: Boolean

        /**
         * The ad must carry an inline element. Its lists are copied with toMutableList, so merges
         * append to new lists rather than to the inline object's lists.
         */
        init {
            inLine = Validate.checkNotNull(ad.inLine, "InLine is required parameter.")
            id = ad.id
            sequence = ad.sequence
            adType = ad.adType
            adServingId = inLine.adServingId
            categories = inLine.categories.toMutableList()
            expires = inLine.expires
            viewableImpression = inLine.viewableImpression
            adSystem = inLine.adSystem
            adTitle = inLine.adTitle
            description = inLine.description
            advertiser = inLine.advertiser
            pricing = inLine.pricing
            survey = inLine.survey
            errorUrlTemplates = inLine.errors.toMutableList()
            impressionUrlTemplates = inLine.impressions.toMutableList()
            creativeBuilders = mutableListOf()
            extensions = inLine.extensions.toMutableList()
            adVerifications = inLine.adVerifications.toMutableList()
            blockedAdCategories = mutableSetOf()
            // These defaults hold until the first wrapper merge replaces them.
            allowMultipleAds = false
            fallbackOnNoAd = null
            followAdditionalWrappers = true
            // Each inline creative may expand to several builders, which are appended in creative
            // order before any wrapper data.
            inLine.creatives.forEach {
                creativeBuilders.addAll(it.toResolvedCreativeBuilders())
            }
        }

        override fun mergeWrapper(ad: AdImpl) {
            val resolvedWrapper = ResolvedWrapper(Validate.checkNotNull(ad.wrapper, "Wrapper is required parameter."))
            // Replaced by each merged wrapper ad's sequence, so the value from the last merged
            // wrapper is kept.
            sequence = ad.sequence
            errorUrlTemplates.addAll(resolvedWrapper.errorUrlTemplates)
            impressionUrlTemplates.addAll(resolvedWrapper.impressionUrlTemplates)
            extensions.addAll(resolvedWrapper.extensions)
            // When both the wrapper and the builder have a viewable impression, the two are
            // combined with the builder's URLs first, e.g. builder viewable [a] and wrapper
            // viewable [b] give [a, b]. When only one is present, that one is kept; when neither
            // is, the value stays null.
            viewableImpression = resolvedWrapper.viewableImpression?.let { wrapperViewableImpression ->
                viewableImpression?.let { merge(it, wrapperViewableImpression) } ?: wrapperViewableImpression
            } ?: viewableImpression
            // These three flags are overwritten, not combined, so the last merged wrapper's
            // settings win.
            followAdditionalWrappers = resolvedWrapper.followAdditionalWrappers
            allowMultipleAds = resolvedWrapper.allowMultipleAds
            fallbackOnNoAd = resolvedWrapper.fallbackOnNoAd
            // The wrapper's companion builders are appended first, so the loop below merges this
            // wrapper into them as well as into every earlier builder.
            creativeBuilders.addAll(resolvedWrapper.companionBuilders)
            creativeBuilders.forEach {
                it.merge(resolvedWrapper)
            }
            adVerifications.addAll(resolvedWrapper.adVerifications)
            // A set, so a category blocked by several wrappers is stored only once.
            blockedAdCategories.addAll(resolvedWrapper.blockedAdCategories)
        }

        // Concatenates the URL lists of both viewable impressions.
        private fun merge(
            wrapperViewableImpression: ViewableImpression,
            nextWrapperViewableImpression: ViewableImpression,
        ): ViewableImpressionImpl = ViewableImpressionImpl(
            viewable = wrapperViewableImpression.viewable + nextWrapperViewableImpression.viewable,
            notViewable = wrapperViewableImpression.notViewable + nextWrapperViewableImpression.notViewable,
            viewUndetermined = wrapperViewableImpression.viewUndetermined + nextWrapperViewableImpression.viewUndetermined,
        )

        override fun build(): ResolvedOrRejectedAd = ResolvedOrRejectedAd.Resolved(this)
    }
}
