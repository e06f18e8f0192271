/*
 * Declares the controller for a loaded set of ads. It extends PlayerAdController, takes rendering
 * options through initialize, offers start, pause, skip, resume and rewind, and keeps separate
 * event and error listener lists through its add and remove pairs. The current ad and its player
 * and companion views are nullable, so readers must handle null.
 */
package ads.video

import android.content.Context
import com.naver.ads.internal.video.AdsManagerImpl
import com.naver.ads.internal.video.QueuedAdsRequestState
import com.naver.ads.video.player.AdError
import com.naver.ads.video.player.CompanionAdViewGroup
import com.naver.ads.video.player.PlayerAdController
import com.naver.ads.video.player.PlayerAdViewGroup
import ads.vast.model.ResolvedVast
import ads.vast.model.VastAd

interface AdsManager : PlayerAdController {
    fun initialize(adsRenderingOptions: AdRenderingOptions)
    fun addAdEventListener(adEventListener: VideoAdEvent.VideoAdEventListener)
    fun removeAdEventListener(adEventListener: VideoAdEvent.VideoAdEventListener)
    fun addAdErrorListener(adErrorListener: AdErrorListener2)
    fun removeAdErrorListener(adErrorListener: AdErrorListener2)
    fun destroy()

    fun start()
    fun pause()
    fun skip()
    fun resume()
    fun rewind()

    val currentAdControllerView: PlayerAdViewGroup?
    val currentCompanionAdControllerView: CompanionAdViewGroup?

    val currentAd: VastAd?

    companion object factory {
        // Wraps the request and the resolved VAST's ads in a QueuedAdsRequestState, then also
        // hands the request itself and the display container straight to AdsManagerImpl.
        @JvmStatic
        fun create(
            context: Context,
            adsRequest: VideoAdsRequest,
            resolvedVast: ResolvedVast,
            adDisplayContainer: AdError,
        ): AdsManager =
            AdsManagerImpl(
                context,
                QueuedAdsRequestState(adsRequest, resolvedVast.ads),
                adsRequest,
                adDisplayContainer,
            )
    }
}
