/*
 * Tells the mediation layer what the NDA provider supports. Banner, native, native-simple and
 * rewarded requests each map to an NDA adapter class, while interstitial, video and combined ads
 * have none (null). No setup is needed: initialize reports success right away, and the status
 * reports that initialization is not supported.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

internal class NdaProviderConfiguration : ProviderConfiguration() {

    companion object {
        private val LOG_TAG = NdaProviderConfiguration::class.java.simpleName
    }

    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        // Success is reported synchronously; if no listener is given, nothing happens.
        initializationListener?.onInitializationSucceeded()
    }

    override val currentInitializationStatus: InitializationStatus
        get() = InitializationStatus.NOT_SUPPORT_INITIALIZATION
    /**
     * No SDK version is reported for this provider.
     */
    override val sdkVersion: String?
        get() = null
    override val providerType: ProviderType
        get() = ProviderType.NDA
    override val bannerAdAdapter: Class<out GfpBannerAdAdapter>
        get() = NdaBannerAdapter::class.java
    override val nativeAdAdapter: Class<out GfpNativeAdAdapter>
        get() = NdaNativeNormalAdapter::class.java
    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>
        get() = NdaNativeSimpleAdapter::class.java
    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?
        get() = null
    override val videoAdAdapter: Class<out GfpVideoAdAdapter>?
        get() = null
    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>
        get() = NdaRewardedAdapter::class.java
    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?
        get() = null
}
