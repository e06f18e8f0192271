/*
 * Groups the banner, native and native simple option objects with an optional click handler and
 * interest listener. Each derived property pairs one of the option objects with those two shared
 * optional values. The result is a per-format mutable param, so every format sees the same handler
 * and listener.
 */
package com.naver.gfpsdk.internal.mediation

import app.device.ClickThroughHandler
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.InterestListener
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.NativeSimpleAdOptions

data class UnifiedAdMutableParam @JvmOverloads constructor(
    val bannerAdOptions: BannerAdOptions,
    val nativeAdOptions: NativeRenderOptions,
    val nativeSimpleAdOptions: NativeSimpleAdOptions,
    val clickHandler: ClickThroughHandler? = null,
    val userShowInterestListener: InterestListener? = null,
) {
    /**
     * These are computed getters, so each read builds a new param object; a later change in this
     * data class, made through copy, appears only in params read afterwards.
     */
    val bannerAdMutableParam
        get() = BannerAdMutableParam(
            bannerAdOptions,
            clickHandler,
            userShowInterestListener,
        )
    val nativeAdMutableParam
        get() = NativeAdMutableParam(
            nativeAdOptions,
            clickHandler,
            userShowInterestListener,
        )
    val nativeSimpleAdMutableParam
        get() = NativeSimpleAdMutableParam(
            nativeSimpleAdOptions,
            clickHandler,
            userShowInterestListener,
        )
}
