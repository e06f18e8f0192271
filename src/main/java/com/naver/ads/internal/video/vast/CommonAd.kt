package com.naver.ads.internal.video.vast

import ads.vast.model.AdPodInfo
import ads.vast.model.Creative
import ads.vast.model.LinearCreative
import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdType
import vast.model.AdSystem
import vast.model.AdVerification
import vast.model.Advertiser
import vast.model.Category
import vast.model.Extension
import vast.model.Pricing
import vast.model.ViewableImpression

/**
 * The data of one resolved VAST ad: the inline ad's fields with its wrappers' URLs added, and the
 * ad's place in its pod.
 */
interface CommonAd : Parcelable {
    val id: String?
    val sequence: Int?
    val adPodInfo: AdPodInfo
    val adType: AdType
    val adServingId: String?
    val categories: List<Category>
    val expires: Int?
    val viewableImpression: ViewableImpression?
    val adSystem: AdSystem?
    val adTitle: String?
    val description: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val survey: String?
    val errorUrlTemplates: List<String>
    val impressionUrlTemplates: List<String>
    val creatives: List<Creative>
    val extensions: List<Extension>
    val adVerifications: List<AdVerification>
    val blockedAdCategories: List<String>
    val followAdditionalWrappers: Boolean
    val allowMultipleAds: Boolean
    val fallbackOnNoAd: Boolean?

    /** The click-through of the first linear creative's AdChoices icon, if it has one. */
    val adChoiceUrl: String?
        get() = creatives.filterIsInstance<LinearCreative>().firstOrNull()
            ?.icons?.firstOrNull { it.program == "AdChoices" }?.clickThroughUrlTemplate
}
