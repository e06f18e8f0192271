/*
 * Describes the NDA provider: it reports no SDK version and no initialization support, and it
 * lists the adapter classes for each ad format. Banner, native, native simple and rewarded formats
 * have NDA adapters. Interstitial, video and combined formats have none.
 */
package com.naver.gfpsdk.provider

import android.content.Context

class NdaProviderConfiguration : ProviderConfiguration() {

    override fun getProviderType() = ProviderType.NDA

    override fun getSdkVersion(): String? = null

    override fun getCurrentInitializationStatus(): InitializationStatus =
        InitializationStatus.NOT_SUPPORT_INITIALIZATION

    /**
     * Nothing needs initializing, so the callback completes at once; a null callback is skipped.
     */
    override fun initialize(context: Context, callback: InitializationCallback?) {
        callback?.onComplete()
    }

    override val bannerAdAdapter = NdaBannerAdapter::class.java
    /**
     * A null class means this provider offers no adapter for that ad format.
     */
    override val interstitialAdAdapter: Class<out BaseInterstitialAdapter>? = null
    override val videoAdAdapter: Class<out BaseVideoAdapter>? = null
    override val nativeAdAdapter = NdaNativeNormalAdapter::class.java
    override val nativeSimpleAdAdapter = NdaNativeSimpleAdapter::class.java
    override val rewardedAdAdapter = NdaRewardedAdapter::class.java
    override val combinedAdAdapter: Class<out CombinedAdAdapter>? = null

    companion object {
        private const val LOG_TAG = "NdaProviderConfiguration"
    }
}
