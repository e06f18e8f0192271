package com.naver.gfpsdk.mediation

import android.content.Context

/**
 * Configuration of a provider that bids in the ad call: before the call it collects bidding
 * signals, which are sent with the call.
 */
abstract class RtbProviderConfiguration : ProviderConfiguration() {
    /**
     * Collects the signals and reports them, or a failure, to [signalListener] exactly once.
     */
    abstract fun collectSignals(context: Context, signalListener: SignalListener)

    /**
     * Whether one of this provider's adapters is among [adapterClasses], so its signals matter for
     * a request that may use only those adapters.
     */
    fun checkAdapters(adapterClasses: Set<Class<out GfpAdAdapter>>): Boolean =
        listOfNotNull(
            bannerAdAdapter, interstitialAdAdapter, videoAdAdapter, nativeAdAdapter, nativeSimpleAdAdapter,
            combinedAdAdapter, rewardedAdAdapter,
        ).any { it in adapterClasses }
}
