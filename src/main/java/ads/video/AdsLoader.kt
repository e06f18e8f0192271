/*
 * Declares the ad loading contract: requestAds starts a request, and the add and remove pairs
 * register listeners for loaded AdsManager results and for errors.
 */
package ads.video

import android.content.Context
import com.naver.ads.internal.video.AdsLoaderImpl
import com.naver.ads.video.player.AdError

interface AdsLoader {
    fun requestAds(adsRequest: VideoAdsRequest)

    fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener)
    fun removeAdsLoadedListener(adsLoadedListener: AdsLoadedListener)

    fun addAdErrorListener(adErrorListener: AdErrorListener2)
    fun removeAdErrorListener(adErrorListener: AdErrorListener2)

    fun release()

    fun interface AdsLoadedListener {
        fun onAdsLoaded(adsManager: AdsManager)
    }

    /**
     * The companion named factory lets Java call AdsLoader.create, which returns an AdsLoaderImpl
     * built from the context and the adDisplayContainer argument.
     */
    companion object factory {
        @JvmStatic
        fun create(context: Context, adDisplayContainer: AdError): AdsLoader =
            AdsLoaderImpl(context, adDisplayContainer)
    }
}
