/*
 * Builds a normal native ad in one of two ways: asynchronously from a server AdInfo, or directly
 * from an already resolved template ad. The AdInfo path runs inside a DeferredTask. It checks the
 * style type, then parses and validates the optional slots. Next it waits for the native data to
 * resolve into a ResolvedAd, builds a NativeNormalAdRenderer and confirms it has a media renderer.
 * Finally it gathers the alt texts and style and constructs the ad. Slot parsing failures become
 * NativeAdResolveException with a specific errorSubType. The renderer stays private to the ad, and
 * the ad's resolveResult is taken from it.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.provider.NativeAdResolveResult
import com.naver.gfpsdk.mediation.nda.R

import app.device.Preconditions

/**
 * `일반형 네이티브 광고`를 나타낸다.
 */
class NativeNormalAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    iconAltText: String?,
    renderer: NativeNormalAdRenderer,
    styleInNativeData: Style?,
) : NativeAd<NativeNormalAdRenderingOptions>(
    resolvedAd, resolveResult, expireTimeMillis, mediaAltText, renderer
) {

    /**
     * In the AdInfo path this is never null or blank, because it falls back to a localized
     * description; in the template path it is null when the template has no "icon" image or no alt
     * text for it.
     */
    val iconAltText: String?

    private val renderer: NativeNormalAdRenderer

    /**
     * Copied from the native data's ext style in the AdInfo path, and always null in the template
     * path.
     */
    val styleInNativeData: Style?

    init {
        this.iconAltText = iconAltText
        this.renderer = renderer
        this.styleInNativeData = styleInNativeData
    }

    companion object {
        /**
         * 주어진 AdInfo 및 Options 을 사용하여 객체 생성 및 필드 할당에 필요한 처리를 수행하고,
         * 객체 생성 작업 중 오류가 발생하는 경우 `NativeAdResolveException` 을 throw 할 수 있도록 해당 계산 결과를 `Deferred` 에 저장한다.
         *
         *
         * AdStyleType.BANNER_NATIVE 혹은 AdStyleType.FEED_NATIVE 인 광고에 대해서만 본 메서드를 호출할 수 있다.
         *
         * @param context     AdInfo 에 대한 해석 작업에 사용할 Context
         * @param adInfo      해석 대상 AdInfo
         * @param nativeAdOptions 유저 입력
         * @param autoPlayConfig 비디오 광고 자동 재생 설정
         * @param vastMaxRedirect 비디오 광고 VAST 최대 Redirect 회수
         * @return 해석 결과(NativeAdResolveResult 및 객체 생성 결과 포함)를 내포하는 Deferred
         * @see AdStyleType
         */
        @JvmStatic
        internal fun resolve(
            context: Context,
            adInfo: AdInfo,
            nativeAdOptions: NativeRenderOptions,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int
        ): Deferred<NativeNormalAd> {
            // The method doc states that exceptions thrown in this block, including
            // NativeAdResolveException, are kept in the returned Deferred rather than thrown to
            // the caller.
            return DeferredTask.call {
                val adStyleType = adInfo.getAdStyleType()
                // Any style type other than BANNER_NATIVE or FEED_NATIVE is rejected before any
                // resolution work starts.
                Preconditions.checkArgument(
                    AdStyleType.BANNER_NATIVE == adStyleType || AdStyleType.FEED_NATIVE == adStyleType, "Not supported ad style type. ${adStyleType}."
                )

                val adStyleSlots = adInfo.getAdStyleSlots()

                // Stays null when the AdInfo has no slots type; then the slots list stays empty
                // and both are passed on unchanged.
                var slotsType: AdStyleSlotsType? = null
                val slots: MutableList<ResolvedAdForTemplateImpl> = mutableListOf()
                adStyleSlots?.type?.let {
                    // Each failure is mapped to its own sub type: a null parse result fails
                    // checkNotNull and becomes GFP_NOT_SUPPORTED_SLOTS_TYPE, and a false validator
                    // result fails checkState and becomes GFP_INVALID_SLOTS_RESPONSE.
                    val resolvedSlotsType = try {
                        val id = adInfo.adStyle?.id
                        Preconditions.checkNotNull(AdStyleSlotsType.parse(it, id)).apply {
                            // Assigned before validation so the invalid-response message can name
                            // the parsed type.
                            slotsType = this
                            Preconditions.checkState(slotsValidator.invoke(adInfo.slots) as Boolean)
                        }
                    } catch (npe: NullPointerException) {
                        throw NativeAdResolveException(
                            "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                            "Not supported slots type. $it"
                        )
                    } catch (ise: IllegalStateException) {
                        throw NativeAdResolveException(
                            "GFP_INVALID_SLOTS_RESPONSE",
                            "Invalid slots response for $slotsType."
                        )
                    }

                    // The slots type's own selector chooses which ads become slots, and each
                    // chosen ad is resolved into a template with the current theme.
                    slots.addAll(resolvedSlotsType.slotsSelector.invoke(adInfo.slots).map { ad: Ad ->
                        ad.getResolvedAdTemplate(
                            NdaUtils.getTheme(nativeAdOptions), resolvedSlotsType
                        )
                    })
                }

                // The ad is clickable unless the media is explicitly marked unclickable; a missing
                // nativeData, media or flag all count as clickable.
                val isClickable = adInfo.nativeData?.media?.unclickable != true
                val videoAdsRequestFactory = VideoAdsRequestFactory(
                    true,
                    true,
                    vastMaxRedirect,
                    isClickable == true
                )

                val nativeData = adInfo.getNativeData()
                // Waits inside this task for the native data to resolve, so the renderer below
                // always receives a finished ResolvedAd; a null result fails the check.
                val resolvedAd = Preconditions.checkNotNull(
                    DeferredTask.await(
                        nativeData.resolveAdForNativeNormalAd(
                            nativeAdOptions,
                            DEFAULT_IMAGE_REQUEST_FACTORY,
                            videoAdsRequestFactory,
                            slotsType,
                            slots.toList()
                        )
                    )
                )

                val renderer = NativeNormalAdRenderer(
                    adInfo,
                    resolvedAd,
                    context,
                    nativeAdOptions,
                    autoPlayConfig,
                    vastMaxRedirect,
                    NdaUtils.getTheme(nativeAdOptions),
                    slotsType
                )
                // If the options ask for a media view but no media renderer could be chosen, this
                // throws and no ad is created.
                renderer.checkMediaRenderer(nativeAdOptions)

                val resolveResult = renderer.getResolveResult()
                val expireTimeMillis = adInfo.expireTime
                val mediaAltText = nativeData.getMediaAltText()
                var iconAltText = nativeData.getIconAltText()
                // Example: null or "  " becomes the localized image description, while "Logo" is
                // kept as it is.
                iconAltText = if (iconAltText != null) {
                    iconAltText.takeIf { txt -> txt.isNotBlank() } ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
                } else {
                    context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
                }

                var styleInNativeData: Style? = null
                nativeData.ext?.style?.let {
                    styleInNativeData = it
                }

                return@call NativeNormalAd(
                    resolvedAd,
                    resolveResult,
                    expireTimeMillis,
                    mediaAltText,
                    iconAltText,
                    renderer,
                    styleInNativeData
                )
            }
        }

        /**
         * 주어진 ResolvedAdForTemplate 및 NativeRenderOptions 을 사용하여 객체를 생성한다.
         */
        @JvmStatic
        internal fun resolve(
            context: Context,
            resolvedAdForTemplate: ResolvedAdForTemplate,
            nativeAdOptions: NativeRenderOptions
        ): NativeNormalAd {
            // Alt texts come from the template's image resources named "main_image" and "icon",
            // and are null when either image is absent.
            val mainAltText = resolvedAdForTemplate.getResolvedImageResource("main_image")?.altText

            val iconAltText = resolvedAdForTemplate.getResolvedImageResource("icon")?.altText
            // With a null autoPlayConfig and slotsType, the renderer's media selection can only
            // produce an ImageRenderer or null. Expiry is -1 and the result is NOT_PREMIUM. Unlike
            // the AdInfo path, checkMediaRenderer is not called here.
            return NativeNormalAd(
                resolvedAdForTemplate,
                NativeAdResolveResult.NOT_PREMIUM,
                -1L,
                mainAltText,
                iconAltText,
                NativeNormalAdRenderer(
                    null /* adInfo */,
                    resolvedAdForTemplate,
                    context,
                    nativeAdOptions,
                    null,
                    0,
                    NdaUtils.getTheme(nativeAdOptions),
                    null
                ),
                styleInNativeData = null
            )
        }
    }
}
