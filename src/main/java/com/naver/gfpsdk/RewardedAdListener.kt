/*
 * Relays a rewarded-ad adapter's callbacks to two receivers. The owning AbstractRewardedAd is told
 * about clicks, closes, rewards, impressions, the loaded state and show failures. The attached
 * AdEventListener2 gets load, render, click and error events. Attaching a listener is what starts
 * the adapter's ad request.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.RewardedAdapterListener
import shadow.AdEvents

internal class RewardedAdListener(
    adapter: GfpRewardedAdAdapter,
    val rewardedAdMutableParam: RewardedAdMutableParam,
    val rewardedAdManager: AbstractRewardedAd,
) : AdAdapterHolder<GfpRewardedAdAdapter>(adapter), RewardedAdapterListener {

    override fun attachListener(
        adapterProcessorListener: AdEventListener2,
    ) {
        // The parent sets listener first, so callbacks from requestAd find it already set, even
        // immediate ones.
        super.attachListener(adapterProcessorListener)
        adapter.requestAd(rewardedAdMutableParam, this)
    }

    override fun onAdAvailable(stateLog: AdEvents.AdEvent2) {
        rewardedAdManager.dispatchEvent(stateLog)
        listener?.onRendered(stateLog)
    }

    override fun onAdClicked(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyAdClicked()
        listener?.onAdClicked()
    }

    /**
     * Close, reward and start events go only to the manager. The attached listener is not told
     * about them.
     */
    override fun onAdClosed(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyAdClosed()
    }

    override fun onAdCompleted(adapter: GfpRewardedAdAdapter, rewardItem: RewardItem) {
        rewardedAdManager.notifyAdRewarded()
    }

    /**
     * A load failure goes only to the listener, while a show failure below goes to both receivers.
     */
    override fun onAdFailedToLoad(adapter: GfpRewardedAdAdapter, error: GfpError) {
        listener?.onAdFailed(error)
    }

    override fun onAdFailedToShow(adapter: GfpRewardedAdAdapter, error: GfpError) {
        rewardedAdManager.onShowFailed(error)
        listener?.onAdError(error)
    }

    /**
     * The manager's state is updated before the listener receives that same manager as the loaded
     * ad.
     */
    override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onLoaded()
        listener?.onAdLoaded(rewardedAdManager)
    }

    override fun onAdStarted(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyAdImpression()
    }
}
