/*
 * Holds what MarkupAdRenderer needs to build the web view controller. The click handler and
 * placement type go into the web view params, and the other fields, including the host parameter
 * and theme taken from the banner options, go into the rendering options.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import app.device.ClickThroughHandler

internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickThroughHandler,
    val mraidPlacementType: MraidPlacementType,
    val useJsTag: Boolean,
    val layoutType: BannerViewLayoutType,
    val bannerAdOptions: BannerAdOptions,
) : AdRenderingOptions
