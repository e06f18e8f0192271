/*
 * Single-method callback, so a lambda can handle a VideoAdError.
 */
package ads.video

import com.naver.ads.video.VideoAdError

fun interface AdErrorListener2 {
    fun onAdError(error: VideoAdError)
}
