/*
 * Turns an ad response into a native simple ad inside a deferred task. resolve builds render
 * options from the simple-ad theme with a media view enabled, then getResolvedAd chooses the path
 * by ad style: banner-image ads resolve straight from the native data with fixed image and video
 * request factories, while other styles go through NativeNormalAd.resolve and keep that normal ad.
 * The resolved ad, the optional normal ad and the parsed slot style feed a NativeSimpleAdRenderer.
 * The renderer's resolve result travels with any failure as a NativeAdResolveException.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.annotation.VisibleForTesting
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.gfpsdk.NativeSimpleAdOptions as AdOptions
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.provider.NativeAdResolveResult
import app.device.Preconditions
import app.image2.DownsamplingDecoder

/**
 * The renderer's resolve result is read once here and handed to the base class together with the
 * renderer itself.
 */
class NativeSimpleAd(
    resolvedAd: ResolvedAd,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer
) : NativeAd<NativeSimpleAdRenderingOptions>(
    resolvedAd,
    renderer.getResolveResult(),
    expireTimeMillis,
    mediaAltText,
    renderer
) {
    companion object {
        /**
         * Shared by every resolution but used only on the banner-image path: a density factor of
         * 2.0 and a downsampling decoder built with requiresInSampleSize false.
         */
        private val NS_IMAGE_REQUEST_FACTORY = ImageRequestFactory(
            densityFactor = 2.0,
            decoderFactory = DownsamplingDecoder.DownsamplingDecoderFactory(requiresInSampleSize = false)
        )

        /**
         * Blocks the calling thread on one deferred and returns the resolved ad paired with the
         * NativeNormalAd from the non-banner path, or with null for banner-image ads.
         */
        @VisibleForTesting
        @WorkerThread
        internal fun getResolvedAd(
            context: Context,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int,
            nativeData: NativeData,
            nativeAdOptions: NativeRenderOptions
        ): Pair<ResolvedAd, NativeNormalAd?> {
            var normalAdForCurrAd: NativeNormalAd? = null
            val resolvedAd =
                if (adInfo.getAdStyleType() == AdStyleType.BANNER_IMAGE) {
                    // Video on this path is always requested as autoplaying and muted; only the
                    // redirect limit comes from the caller, and autoPlayConfig is not used here.
                    val videoAdsRequestFactory = VideoAdsRequestFactory(
                        adWillAutoPlay = true,
                        adWillPlayMuted = true,
                        maxRedirects = vastMaxRedirect
                    )

                    DeferredTask.await(
                        nativeData.resolveAdForNativeSimpleAd(
                            NS_IMAGE_REQUEST_FACTORY,
                            videoAdsRequestFactory
                        )
                    )
                } else {
                    // The also block records the normal ad even when it is null, and the safe call
                    // then yields a null resolved ad.
                    DeferredTask.await(
                        NativeNormalAd.resolve(
                            context,
                            adInfo,
                            nativeAdOptions,
                            autoPlayConfig,
                            vastMaxRedirect
                        )
                    ).also { normalAdForCurrAd = it }?.resolvedAd
                }

            // Either path may produce a null resolved ad, so it goes through
            // Preconditions.checkNotNull before pairing.
            return Preconditions.checkNotNull(resolvedAd) to normalAdForCurrAd
        }

        internal fun resolve(
            context: Context,
            adInfo: AdInfo,
            nativeSimpleAdOptions: AdOptions,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int,
        ): Deferred<NativeSimpleAd> {
            return DeferredTask.call {
                // Stays NOT_PREMIUM until the renderer exists, so a failure before that point is
                // reported with NOT_PREMIUM.
                var resolveResult =
                    NativeAdResolveResult.NOT_PREMIUM
                try {
                    val theme: ThemeSetting = NdaUtils.getTheme(nativeSimpleAdOptions)
                    val nativeData = adInfo.getNativeData()

                    val nativeRenderOptions = NativeRenderOptions.Builder()
                        .setTheme(theme)
                        .setHasMediaView(true)
                        .build()
                    // Resolves synchronously inside the task; getResolvedAd is marked for worker
                    // threads because it awaits.
                    val resolvedAdAndNormalAd = getResolvedAd(
                        context,
                        adInfo,
                        autoPlayConfig,
                        vastMaxRedirect,
                        nativeData,
                        nativeRenderOptions
                    )

                    val adStyleSlots = adInfo.getAdStyleSlots()
                    // A missing slots object passes a null type to parse.
                    val adStyle = AdStyleSlotsType.parse(adStyleSlots?.type)
                    val nativeSimpleAdRenderer = NativeSimpleAdRenderer(
                        adInfo,
                        resolvedAdAndNormalAd.first,
                        context,
                        nativeRenderOptions,
                        theme,
                        resolvedAdAndNormalAd.second,
                        adStyle
                    )
                    // The background option from the native data's ext is applied before the
                    // resolve result is read.
                    nativeSimpleAdRenderer.setBackgroundOption(nativeData.ext)
                    resolveResult = nativeSimpleAdRenderer.getResolveResult()
                    return@call NativeSimpleAd(
                        resolvedAdAndNormalAd.first,
                        adInfo.getExpireTimeMillis(),
                        nativeData.getMediaAltText(),
                        nativeSimpleAdRenderer
                    )
                } catch (e: Exception) {
                    // Any exception, including ones raised while awaiting, is rethrown with the
                    // latest resolve result and the original cause.
                    throw NativeAdResolveException(resolveResult, e)
                }
            }
        }
    }
}
