// Stand-in for the ad SDK's DFP provider module (a separate adapter package of the ad SDK that no public registry
// serves and the tree does not hold). The SDK finds it by the name in AvailableProviderConfigurations; it offers a
// native adapter, DfpNativeAdapter, which shows the native assets the ad call answered with, and a banner adapter,
// DfpBannerAdapter, which shows the answered banner markup.
package com.naver.gfpsdk.mediation

import android.content.Context

class DfpProviderConfiguration : ProviderConfiguration() {
    override val providerType = ProviderType.DFP
    override val sdkVersion: String? = null
    override val currentInitializationStatus = InitializationStatus.NOT_SUPPORT_INITIALIZATION
    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> = DfpBannerAdapter::class.java
    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>? = null
    override val videoAdAdapter: Class<out GfpVideoAdAdapter>? = null
    override val nativeAdAdapter: Class<out GfpNativeAdAdapter> = DfpNativeAdapter::class.java
    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>? = null
    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>? = null
    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>? = null

    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        initializationListener?.onInitializationSucceeded()
    }
}
