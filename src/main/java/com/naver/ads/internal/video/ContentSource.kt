/*
 * Represents the result of loading video ad content as a closed pair of outcomes: a resolved VAST
 * ad or a load error. Resolved is built either from a ResolvedAdBuilder, whose processors each
 * produce one Creative, or by copying an existing VastAd with a replacement creative list.
 * AdLoadErrorResult reads its error, error URL templates and extensions from an AdLoadErrorBuilder
 * once, at construction.
 */
package com.naver.ads.internal.video

import android.os.Parcelable
import com.naver.ads.internal.video.ContentSourceBuilder.AdLoadErrorBuilder
import com.naver.ads.internal.video.ContentSourceBuilder.ResolvedAdBuilder
import com.naver.ads.internal.video.RawVast.AdSystem
import com.naver.ads.internal.video.RawVast.AdVerification
import com.naver.ads.internal.video.RawVast.Advertiser
import com.naver.ads.internal.video.RawVast.Category
import com.naver.ads.internal.video.RawVast.Extension
import com.naver.ads.internal.video.RawVast.Pricing
import com.naver.ads.internal.video.RawVast.ViewableImpression
import com.naver.ads.internal.video.ResolvedVast.AdPodInfo
import com.naver.ads.internal.video.ResolvedVast.Creative
import com.naver.ads.internal.video.ResolvedVast.VastAd
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.AdType
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a `when` over ContentSource can be exhaustive with just Resolved
 * and AdLoadErrorResult, and adding a subclass makes each such `when` handle it.
 */
internal sealed class ContentSource {

    /**
     * Parcelize writes every primary-constructor property to the parcel, including the mutable
     * adChoiceUrl and adPodInfo. Since this is a data class, equals and hashCode also depend on
     * those two vars, so changing them after the object goes into a hash-based collection changes
     * its hash.
     */
    @Parcelize
    internal data class Resolved(
        override val id: String?,
        override val sequence: Int?,
        override val adType: AdType,
        override val adServingId: String?,
        override val categories: List<Category>,
        override val expires: Int?,
        override val viewableImpression: ViewableImpression?,
        override val adSystem: AdSystem?,
        override val adTitle: String?,
        override val description: String?,
        override val advertiser: Advertiser?,
        override val pricing: Pricing?,
        override val survey: String?,
        override val errorUrlTemplates: List<String>,
        override val impressionUrlTemplates: List<String>,
        override val creatives: List<Creative>,
        override val extensions: List<Extension>,
        override val adVerifications: List<AdVerification>,
        override val blockedAdCategories: List<String>,
        override val followAdditionalWrappers: Boolean,
        override val allowMultipleAds: Boolean,
        override val fallbackOnNoAd: Boolean?,
        override var adChoiceUrl: String? = null,
        override var adPodInfo: AdPodInfo = DefaultAdPodInfo(),
    ) : ContentSource(), VastAd, Parcelable {
        /**
         * adChoiceUrl and adPodInfo are not passed here, so they start as null and a new
         * DefaultAdPodInfo. Each processor's build() result is cast to Creative, and a
         * ClassCastException is thrown if one returns anything else. The creatives and
         * blockedAdCategories lists are new lists, so later changes to the builder's collections
         * do not reach them.
         */
        constructor(adBuilder: ResolvedAdBuilder): this(
            id = adBuilder.id,
            sequence = adBuilder.sequence,
            adType = adBuilder.adType,
            adServingId = adBuilder.adServingId,
            categories = adBuilder.categories,
            expires = adBuilder.expires,
            viewableImpression = adBuilder.viewableImpression,
            adSystem = adBuilder.adSystem,
            adTitle = adBuilder.adTitle,
            description = adBuilder.description,
            advertiser = adBuilder.advertiser,
            pricing = adBuilder.pricing,
            survey = adBuilder.survey,
            errorUrlTemplates = adBuilder.errorUrlTemplates,
            impressionUrlTemplates = adBuilder.impressionUrlTemplates,
            creatives = adBuilder.processors.map { it.build() as Creative }.toMutableList(),
            extensions = adBuilder.extensions,
            adVerifications = adBuilder.adVerifications,
            blockedAdCategories = adBuilder.blockedAdCategories.toList(),
            followAdditionalWrappers = adBuilder.isFollowAdditionalWrappers,
            allowMultipleAds = adBuilder.isAllowMultipleAds,
            fallbackOnNoAd = adBuilder.fallbackOnNoAd,
        )

        /**
         * Copies every field of the given ad except the creatives, which are replaced by
         * newCreatives. adChoiceUrl is carried over, but adPodInfo is not passed, so it resets to
         * a new DefaultAdPodInfo. An ad that had pod info therefore yields a copy with default pod
         * info.
         */
        constructor(ad: VastAd, newCreatives: List<Creative>): this(
            id = ad.id,
            sequence = ad.sequence,
            adType = ad.adType,
            adServingId = ad.adServingId,
            categories = ad.categories,
            expires = ad.expires,
            viewableImpression = ad.viewableImpression,
            adSystem = ad.adSystem,
            adTitle = ad.adTitle,
            description = ad.description,
            advertiser = ad.advertiser,
            pricing = ad.pricing,
            survey = ad.survey,
            errorUrlTemplates = ad.errorUrlTemplates,
            impressionUrlTemplates = ad.impressionUrlTemplates,
            creatives = newCreatives,
            extensions = ad.extensions,
            adVerifications = ad.adVerifications,
            blockedAdCategories = ad.blockedAdCategories,
            followAdditionalWrappers = ad.followAdditionalWrappers,
            allowMultipleAds = ad.allowMultipleAds,
            fallbackOnNoAd = ad.fallbackOnNoAd,
            adChoiceUrl = ad.adChoiceUrl,
        )
    }

    /**
     * Unlike Resolved, this is neither a data class nor Parcelable, so instances compare by
     * identity and cannot be written to a Parcel.
     */
    internal class AdLoadErrorResult(builder: AdLoadErrorBuilder) : ContentSource(), VideoAdLoadResult {
        override val error: VideoAdLoadError = builder.error
        /**
         * The error URL templates come from the builder's `errors` list, and the value is read
         * once here, when the object is constructed.
         */
        override val errorUrlTemplates: List<String> = builder.errors
        override val extensions: List<Extension> = builder.getExtensions()
    }
}
