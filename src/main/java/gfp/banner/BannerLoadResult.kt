/*
 * Models the outcome of a banner load: Success holds the rendered view and optional native-ad
 * info, and Failure holds the SDK error.
 */
package gfp.banner

import android.view.View
import com.naver.gfpsdk.BannerAd
import com.naver.gfpsdk.GfpError

sealed class BannerLoadResult {
    data class Success(
        val bannerView: View,
        val bannerInfo: BannerInfo? = null,
    ) : BannerLoadResult()

    data class Failure(
        val bannerAd: BannerAd?,
        val gfpError: GfpError?,
    ) : BannerLoadResult() {

        override fun toString(): String {
            val errorMessage = gfpError?.run {
                "Fail(${errorCode} / ${errorSubCode} / ${errorMessage})"
            }

            // A null gfpError yields plain "Fail" instead of the code / subcode / message form.
            return errorMessage ?: "Fail"
        }
    }
}
