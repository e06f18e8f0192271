/*
 * Represents the outcome of resolving one VAST ad: either a resolved ad holding all of its inline
 * data, or a rejection holding an error plus error URL templates and extensions. A resolved ad is
 * built from a builder, or copied from an existing ad with a new creative list, and can be written
 * to and rebuilt from an Android Parcel. writeToParcel and createFromParcel must handle the same
 * fields in the same order, because the parcel holds no field names. A rejection copies three
 * values from its builder when it is constructed.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.AdType

import ads.vast.model.AdPodInfo
import ads.vast.model.Creative
import com.naver.ads.internal.video.vast.CommonAd as VastAd

import vast.model.AdSystem
import vast.model.Advertiser
import vast.model.Category
import vast.model.Extension
import vast.model.AdVerification as LoadingAdapter
import vast.model.Pricing
import vast.model.ViewableImpression

/**
 * Two subtypes are declared below: Resolved for a usable ad and Rejected for a failure with its
 * error.
 */
sealed class ResolvedOrRejectedAd {

    /**
     * A data class, so equals, hashCode and copy cover every constructor property, including the
     * mutable adPodInfo. Neither secondary constructor passes adPodInfo, so it starts as a fresh
     * ResolvedAdPodInfoImpl until it is reassigned.
     */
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
        override val adVerifications: List<LoadingAdapter>,
        override val blockedAdCategories: List<String>,
        override val followAdditionalWrappers: Boolean,
        override val allowMultipleAds: Boolean,
        override val fallbackOnNoAd: Boolean?,
        override var adPodInfo: AdPodInfo = ResolvedAdPodInfoImpl()
    ) : ResolvedOrRejectedAd(), VastAd {

        /**
         * Builds each creative by calling build() on the builder's creative builders.
         * blockedAdCategories is copied with toList(), so later changes to the builder's
         * collection do not reach this ad. The other lists are passed as the builder's own
         * references.
         */
        constructor(builder: ResolvedOrRejectedAdBuilder.Resolved) : this(
            id = builder.id,
            sequence = builder.sequence,
            adType = builder.adType,
            adServingId = builder.adServingId,
            categories = builder.categories,
            expires = builder.expires,
            viewableImpression = builder.viewableImpression,
            adSystem = builder.adSystem,
            adTitle = builder.adTitle,
            description = builder.description,
            advertiser = builder.advertiser,
            pricing = builder.pricing,
            survey = builder.survey,
            errorUrlTemplates = builder.errorUrlTemplates,
            impressionUrlTemplates = builder.impressionUrlTemplates,
            creatives = builder.creativeBuilders.map { it.build() },
            extensions = builder.extensions,
            adVerifications = builder.adVerifications,
            blockedAdCategories = builder.blockedAdCategories.toList(),
            followAdditionalWrappers = builder.followAdditionalWrappers,
            allowMultipleAds = builder.allowMultipleAds,
            fallbackOnNoAd = builder.fallbackOnNoAd
        )

        /**
         * Copies every field of ad except creatives, which is replaced by newCreatives. adPodInfo
         * is not copied; it falls back to the default.
         */
        constructor(
            ad: VastAd,
            newCreatives: List<Creative>
        ) : this(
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
            fallbackOnNoAd = ad.fallbackOnNoAd
        )

        /**
         * Zero signals that the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            // A nullable Int is written as a presence flag and then the value. For example,
            // sequence 3 writes 1 then 3, while null writes only 0. createFromParcel reads the
            // flag first.
            sequence?.also {
                writeInt(1)
                writeInt(sequence)
            } ?: run {
                writeInt(0)
            }
            // The enum is stored by name. Reading it back with valueOf fails if the name is
            // missing or matches no AdType constant.
            writeString(adType.name)
            writeString(adServingId)
            // List elements are written as a count followed by each element, and the reader loops
            // over that count.
            writeInt(categories.size)
            categories.forEach {
                writeParcelable(it, flags)
            }
            expires?.also {
                writeInt(1)
                writeInt(expires)
            } ?: run {
                writeInt(0)
            }
            // writeParcelable records null itself, so nullable objects such as viewableImpression
            // need no separate flag.
            writeParcelable(viewableImpression, flags)
            writeParcelable(adSystem, flags)
            writeString(adTitle)
            writeString(description)
            writeParcelable(advertiser, flags)
            writeParcelable(pricing, flags)
            writeString(survey)
            // A string list is read back with createStringArrayList()!!, which relies on a
            // non-null list having been written here.
            writeStringList(errorUrlTemplates)
            writeStringList(impressionUrlTemplates)
            writeInt(creatives.size)
            creatives.forEach {
                writeParcelable(it, flags)
            }
            writeInt(extensions.size)
            extensions.forEach {
                // Each extension must actually implement Parcelable; otherwise this cast throws
                // ClassCastException.
                writeParcelable(it as Parcelable, flags)
            }
            writeInt(adVerifications.size)
            adVerifications.forEach {
                writeParcelable(it as Parcelable, flags)
            }
            writeStringList(blockedAdCategories)
            // Booleans are stored as 1 or 0, and a nonzero value reads back as true.
            writeInt(if (followAdditionalWrappers) 1 else 0)
            writeInt(if (allowMultipleAds) 1 else 0)
            // There are three states: null writes 0, true writes 1 then 1, and false writes 1 then
            // 0.
            fallbackOnNoAd?.also {
                writeInt(1)
                writeInt(if (fallbackOnNoAd) 1 else 0)
            } ?: run {
                writeInt(0)
            }
            // adPodInfo is written last, and the reader asserts that it is non-null.
            writeParcelable(adPodInfo, flags)
        }

        companion object CREATOR : Parcelable.Creator<Resolved> {
            /**
             * Kotlin evaluates named arguments in the order they appear, so this list must follow
             * the write order exactly. Each read consumes the next value from the parcel.
             */
            override fun createFromParcel(parcel: Parcel): Resolved = with(parcel) {
                Resolved(
                    id = readString(),
                    sequence = if (readInt() != 0) readInt() else null,
                    adType = AdType.valueOf(readString()!!),
                    adServingId = readString(),
                    categories = mutableListOf<Category>().apply {
                        // Every nested Parcelable is loaded with Resolved's class loader. A null
                        // element fails the !! assertion.
                        repeat(readInt()) {
                            add(readParcelable(Resolved::class.java.classLoader)!!)
                        }
                    },
                    expires = if (readInt() != 0) readInt() else null,
                    viewableImpression = readParcelable(Resolved::class.java.classLoader),
                    adSystem = readParcelable(Resolved::class.java.classLoader),
                    adTitle = readString(),
                    description = readString(),
                    advertiser = readParcelable(Resolved::class.java.classLoader),
                    pricing = readParcelable(Resolved::class.java.classLoader),
                    survey = readString(),
                    errorUrlTemplates = createStringArrayList()!!,
                    impressionUrlTemplates = createStringArrayList()!!,
                    creatives = mutableListOf<Creative>().apply {
                        repeat(readInt()) {
                            add(readParcelable(Resolved::class.java.classLoader)!!)
                        }
                    },
                    extensions = mutableListOf<Extension>().apply {
                        repeat(readInt()) {
                            add(readParcelable(Resolved::class.java.classLoader)!!)
                        }
                    },
                    adVerifications = mutableListOf<LoadingAdapter>().apply {
                        repeat(readInt()) {
                            add(readParcelable(Resolved::class.java.classLoader)!!)
                        }
                    },
                    blockedAdCategories = createStringArrayList()!!,
                    followAdditionalWrappers = readInt() != 0,
                    allowMultipleAds = readInt() != 0,
                    fallbackOnNoAd = if (readInt() != 0) readInt() != 0 else null,
                    adPodInfo = readParcelable(Resolved::class.java.classLoader)!!
                )
            }

            /**
             * Required by Parcelable.Creator for array creation; the slots start as null.
             */
            override fun newArray(size: Int): Array<Resolved?> = arrayOfNulls(size)
        }

    }

    /**
     * This is not a data class, so two instances are equal only if they are the same object.
     */
    internal class Rejected(
        builder: ResolvedOrRejectedAdBuilder.Rejected
    ) : ResolvedOrRejectedAd(), RejectedAd {

        /**
         * error, errorUrlTemplates and extensions are read from the builder once, at construction.
         */
        override val error: VideoAdLoadError = builder.error

        override val errorUrlTemplates: List<String> = builder.errorUrlTemplates

        override val extensions: List<Extension> = builder.extensions

    }

}
