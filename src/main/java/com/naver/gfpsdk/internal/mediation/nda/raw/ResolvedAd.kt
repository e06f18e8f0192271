/*
 * Exposes a parsed native ad as lookups by key: labels, images, videos, markup, properties,
 * trackers and media requests, plus views of the ad per slot template. The extension below adapts
 * any such ad to the NativeAssetProvider contract. It maps each fixed asset getter to a string key
 * and reads the label text, label style or image stored under that key. The adapter keeps no state
 * of its own, and every getter queries the ad again, so results reflect whatever the ad's lookups
 * return at call time.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import annotations.PublicApi
import com.naver.gfpsdk.BackgroundColorProvider
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.NativeTextStyle
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.mediation.NativeAssetProvider
import ads.video.VideoAdsRequest
import image2.ImageRequest as ImageRequest2

/**
 * Each getter returns null when nothing is stored under the key, and slots lists the ad's per-slot
 * template views.
 */
interface ResolvedAd {
    val mediaType: NativeAsset.MediaType?
    val slotsType: AdStyleSlotsType?
    fun getImageRequest(key: String): ImageRequest2?
    fun getVideoAdsRequest(key: String): VideoAdsRequest?
    fun getLinkableResource(key: String): LinkableResource?
    fun getResolvedImageResource(key: String): ImageResource?
    fun getResolvedLabelResource(key: String): LabelResource?
    fun getResolvedMarkupResource(key: String): MarkupResource?
    fun getResolvedPropertyResource(key: String): PropertyResource?
    fun getResolvedTrackingResource(key: String): TrackingResource?
    fun getResolvedVideoResource(key: String): VideoResource?

    val slots: List<ResolvedAdForTemplate>

    companion object {
        // Because of JvmStatic, Java code can call this as a static method that takes the ad as
        // its first argument.
        @JvmStatic
        @PublicApi
        fun ResolvedAd.toNativeAssetProvider(): NativeAssetProvider {
            // The anonymous object captures the receiver, so the private helpers below resolve
            // getResolvedLabelResource and getResolvedImageResource against that ad.
            return object : NativeAssetProvider {
                override fun getTitle(): String? =
                    getTextOfLabelResource("title")
                override fun getAdvertiserName(): String? =
                    getTextOfLabelResource("advertiser")
                override fun getSocialContext(): String? =
                    getTextOfLabelResource("social_context")

                override fun getBody(): String? =
                    getTextOfLabelResource("body")

                override fun getCallToAction(): String? =
                    getTextOfLabelResource("call_to_action")

                override fun getNotice(): String? =
                    getTextOfLabelResource("notice")

                /**
                 * The main image and icon come from the image resources under "main_image" and
                 * "icon". A missing key gives null.
                 */
                override fun getImage(): ImageAsset? =
                    getImageOfImageResource("main_image")

                override fun getIcon(): ImageAsset? =
                    getImageOfImageResource("icon")

                override fun getTitleWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("title")
                override fun getAdvertiserNameWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("advertiser")
                override fun getSocialContextWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("social_context")
                override fun getBodyWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("body")
                override fun getCallToActionWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("call_to_action")
                override fun getNoticeWithOption(): NativeTextStyle? =
                    getLabelOptionOfLabelResource("notice")

                /**
                 * Always null, so this adapter supplies no background color for the ad style.
                 */
                override fun getAdStyleOption(): BackgroundColorProvider? =
                    null

                /**
                 * Extra keys share the lookup used by the fixed getters, so getExtraText("title")
                 * returns the same value as getTitle().
                 */
                override fun getExtraText(key: String): String? {
                    return getTextOfLabelResource(key)
                }

                override fun getExtraTextWithOption(key: String): NativeTextStyle? {
                    return getLabelOptionOfLabelResource(key)
                }

                override fun getExtraImage(key: String): ImageAsset? {
                    return getImageOfImageResource(key)
                }

                /**
                 * A key with no label resource yields null, and the same holds for the style and
                 * image helpers below.
                 */
                private fun getTextOfLabelResource(key: String): String? {
                    return getResolvedLabelResource(key)?.text
                }

                private fun getLabelOptionOfLabelResource(key: String): NativeTextStyle? {
                    return getResolvedLabelResource(key)?.labelOption
                }

                private fun getImageOfImageResource(key: String): ImageAsset? {
                    return getResolvedImageResource(key)?.image
                }
            }
        }
    }
}
