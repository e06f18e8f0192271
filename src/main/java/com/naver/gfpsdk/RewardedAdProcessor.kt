/*
 * Rewarded-ad mediator that reports to the owning AbstractRewardedAd. When an adapter loads, it is
 * wrapped in a RewardedAdListener and attached through stateManager, which leads to the adapter's
 * ad request. Failures, event URLs, logs and rendered events are forwarded to the manager.
 * isAdLoaded, isAdInvalidated and showAd all work on the adapter that stateManager currently
 * holds.
 */
package com.naver.gfpsdk

import android.app.Activity
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import shadow.AdEvents

/**
 * RewardedAd Internal Processor
 */
internal class RewardedAdProcessor(
    context: Context, adParam: AdParam,
    private val rewardedAdManagerBase: AbstractRewardedAd,
) : AbstractAdMediator<GfpRewardedAdAdapter, RewardedAdMutableParam>(context, adParam) {
    companion object {
        private val LOG_TAG: String = RewardedAdProcessor::class.java.simpleName
    }

    override fun getProductType(): ProductType = ProductType.REWARDED

    /**
     * A positive loadTimeMillis on the manager wins. Zero or a negative value falls back to the
     * SDK's rewardedAdRequestTimeout, so 0 uses the SDK default and 5000 uses 5000.
     */
    override fun getTimeout(): Long {
            if (rewardedAdManagerBase.loadTimeMillis > 0L) {
                return rewardedAdManagerBase.loadTimeMillis
            }
            return GfpSdk.getSdkProperties().rewardedAdRequestTimeout
        }

    override fun onEventUrl(url: String?) {
        rewardedAdManagerBase.logMessage(url)
    }

    override fun onEventLog(url: String?, errorMessage: String?) {
        rewardedAdManagerBase.logEvent(url, errorMessage)
    }

    override fun onMediationFailed(error: GfpError) {
        NasLogger.w(
            LOG_TAG,
            "onFailed: code[%d] subCode[%s] message[%s]",
            error.errorCode, error.subCode, error.message
        )
        rewardedAdManagerBase.onLoadFailed(error)
    }

    /**
     * The event is recorded in listeners before the manager dispatches it.
     */
    override fun onRenderedAd(stateLog: AdEvents.AdEvent2) {
        listeners.add(stateLog)
        rewardedAdManagerBase.dispatchEvent(stateLog)
    }

    /**
     * Both checks read false when no adapter is held or it is not a GfpRewardedAdAdapter.
     */
    fun isAdInvalidated(): Boolean {
        return (stateManager.adapter as? GfpRewardedAdAdapter)?.isAdInvalidated ?: false
    }
    fun isAdLoaded(): Boolean {
        return (stateManager.adapter as? GfpRewardedAdAdapter)?.isLoaded ?: false
    }

    /**
     * options is the RewardedAdMutableParam that the listener hands to the adapter's requestAd.
     * The holder is set before attach so that attach has a holder to work on.
     */
    override fun onAdapterLoaded(adapter: GfpRewardedAdAdapter) {
        val mediationListener = RewardedAdListener(adapter, options, rewardedAdManagerBase)
        stateManager.setAdapterHolder(mediationListener)
        stateManager.attach()
    }

    /**
     * Returns the adapter's own result. It returns false when no rewarded adapter is held, or when
     * showAd throws. In that case the exception is not rethrown, and the manager receives a
     * REWARDED_RENDERING_ERROR through onShowFailed.
     */
    fun showAd(activity: Activity): Boolean {
        return runCatching {
            (stateManager.adapter as? GfpRewardedAdAdapter)?.showAd(activity)
        }.onFailure { e ->
            rewardedAdManagerBase.onShowFailed(
                GfpError.createWithStat(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    e.message
                )
            )
        }.getOrNull() ?: false
    }
}
