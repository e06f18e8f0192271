/*
 * Reads defaults from the NdaProviderOptions singleton and from per-ad options for the Nda
 * mediation code. Every theme lookup follows the same order: the ad's own setting first, then the
 * provider options, then ResolvedTheme.LIGHT. The video helpers set the out-stream player cache
 * from the provider's size setting and write the ad's creative id into QoE tracking info.
 * getAdMuteFeedbacks builds mute reasons from string resources.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.ads.video.player.BaseVideoPlayer as VideoCacheConfig
import com.naver.ads.video.player.VideoPlayerCache
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.mediation.NdaProviderOptions
import com.naver.gfpsdk.mediation.nda.R

object NdaUtils {

    private const val THEME_KEY = "theme"

    @JvmStatic
    fun configureOutStreamVideoCache() {
        // With no provider options, -1 is used. Only a positive size such as 100 turns caching on;
        // 0 or -1 leaves it off.
        val cacheSizeMb = NdaProviderOptions.instance?.outStreamVideoCacheSizeMb ?: -1
        VideoCacheConfig.cacheEnabled = cacheSizeMb > 0
        // The size is assigned even when it is 0 or -1. If getInstance returns null, the
        // assignment is skipped.
        VideoPlayerCache.getInstance()?.cacheSizeMb = cacheSizeMb
    }

    @JvmStatic
    internal fun getAdMuteFeedbacks(context: Context, muteUrl: String): List<AdMuteReason> {
        val resources = context.resources
        // Pairs each feedback code with its description, up to the shorter of the two.
        return resources.getStringArray(R.array.gfp__ad__ad_mute_feedback_codes).zip(
            listOf(
                R.string.gfp__ad__ad_mute_feedback_desc_one,
                R.string.gfp__ad__ad_mute_feedback_desc_two,
                R.string.gfp__ad__ad_mute_feedback_desc_three,
                R.string.gfp__ad__ad_mute_feedback_desc_four,
                R.string.gfp__ad__ad_mute_feedback_desc_five,
                R.string.gfp__ad__ad_mute_feedback_desc_six
            )
        ) { code: String, descResId: Int ->
            AdMuteReason(muteUrl, code, resources.getString(descResId), descResId)
        }.toList()
    }

    @JvmStatic
    internal fun getTheme(bannerAdOptions: BannerAdOptions): ThemeSetting {
        val hostParam = bannerAdOptions.hostParam
        // The value is read only when the meta params hold the key. A null hostParam or metaParam
        // gives null.
        val themeKey = hostParam?.metaParam?.takeIf { it.containsKey(THEME_KEY) }?.get(THEME_KEY)

        // When ThemeSetting.parse returns null, the theme comes from the provider options, and
        // then LIGHT.
        return ThemeSetting.parse(themeKey) ?: getThemeFromProviderOptions()
    }

    private fun getThemeFromProviderOptions(): ThemeSetting {
        return NdaProviderOptions.instance?.theme ?: ResolvedTheme.LIGHT
    }

    @JvmStatic
    internal fun safeGetHostParam(bannerAdOptions: BannerAdOptions): HostParam {
        // A supplied host param is returned unchanged, even if it has no theme entry. Only when
        // none is supplied is a new one built, carrying just the fallback theme's key.
        return bannerAdOptions.hostParam
            ?: HostParam.Builder()
                .addMetaParam(THEME_KEY, getThemeFromProviderOptions().resolvedTheme.key)
                .build()
    }

    internal fun getGfpNativeVideoOptions(
        adInfo: AdInfo?,
        nativeAdOptions: NativeRenderOptions,
    ): GfpNativeVideoOptions {
        val gfpNativeVideoOptions = nativeAdOptions.videoOptions
        // The creative id is written into the tracking info of the object read from videoOptions,
        // and that same object is returned. A null adInfo sets creativeId to null, and a null
        // qoeTrackingInfo is left alone.
        gfpNativeVideoOptions.qoeTrackingInfo?.apply {
            creativeId = adInfo?.creativeId
        }
        return gfpNativeVideoOptions
    }

    @JvmStatic
    internal fun getTheme(nativeSimpleAdOptions: NativeSimpleAdOptions): ThemeSetting {
        // When the options carry no theme, the provider theme is used, and then LIGHT.
        return nativeSimpleAdOptions.theme ?: getThemeFromProviderOptions()
    }

    @JvmStatic
    internal fun getTheme(nativeAdOptions: NativeRenderOptions): ThemeSetting {
        return nativeAdOptions.theme ?: getThemeFromProviderOptions()
    }
}
