package com.naver.gfpsdk.internal.mediation.nda.banner

import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.ResolvedTheme

/**
 * How the banner's web view shows its markup: whether the page itself says when it has loaded
 * (the JS tag), how the banner view is laid out, the host's meta values and the theme.
 */
internal data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: BannerViewLayoutType,
    val hostParam: HostParam,
    val theme: ResolvedTheme,
)
