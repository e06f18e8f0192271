package ads.vast.model

import com.naver.ads.internal.video.vast.CommonAd
import com.naver.ads.video.player.TrackingProvider

/**
 * A VAST ad resolved for playing: its creatives and the size of its linear creative.
 */
interface VastAd : TrackingProvider, CommonAd {
    val isLinear: Boolean

    val linearWidth: Int

    val linearHeight: Int

    override val creatives: List<Creative>

    companion object {
        /**
         * Width over height of the ad's linear creative, or -1 when a side is not positive.
         */
        @JvmStatic
        fun linearAspectRatio(ad: VastAd): Float =
            if (ad.linearWidth > 0 && ad.linearHeight > 0) ad.linearWidth.toFloat() / ad.linearHeight else -1f
    }
}
