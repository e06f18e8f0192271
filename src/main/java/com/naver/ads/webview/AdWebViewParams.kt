package com.naver.ads.webview

import app.device.ClickThroughHandler
import com.naver.ads.webview.mraid.MraidPlacementType

/**
 * What an ad web view is made from: the markup's base URL, the size (dp) the server answered,
 * where the ad is placed and who opens its clicks.
 */
data class AdWebViewParams(
    val baseUrl: String,
    val responseSize: ResponseSize,
    val mraidPlacementType: MraidPlacementType,
    val clickHandler: ClickThroughHandler,
)
