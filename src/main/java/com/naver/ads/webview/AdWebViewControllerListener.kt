package com.naver.ads.webview

/**
 * What an ad web view controller tells its owner: the markup loaded or unloaded, a click, a mute,
 * a size change, the ad's meta values, or an error.
 */
interface AdWebViewControllerListener {
    fun onAdLoaded()

    fun onAdUnloaded()

    fun onAdClicked()

    fun onAdMuted()

    fun onAdResize()

    fun onAdMetaChanged(params: Map<String, String>)

    fun onAdError(errorCode: AdWebViewErrorCode)
}
