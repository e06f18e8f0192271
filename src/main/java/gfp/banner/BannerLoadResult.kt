package gfp.banner

import android.view.View
import com.naver.gfpsdk.b0_2
import com.naver.gfpsdk.v_2

sealed class BannerLoadResult {
    /**
     * bannerInfo is set only for native ads.
     */
    data class Success(
        val bannerView: View,
        val bannerInfo: BannerInfo? = null,
    ) : BannerLoadResult()

    data class Failure(
        val bannerAd: v_2?,
        val gfpError: b0_2?,
    ) : BannerLoadResult() {

        override fun toString(): String {
            // Falls back to plain "Fail" when there is no error.
            val errorMessage = gfpError?.run {
                "Fail(${j()} / ${m()} / ${l()})"
            }

            return errorMessage ?: "Fail"
        }
    }
}
