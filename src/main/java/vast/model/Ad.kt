/*
 * Read-only view of one VAST ad that carries either inline or wrapper content.
 */
package vast.model

import com.naver.ads.video.vast.raw.AdType

interface Ad {
    val id: String?
    val sequence: Int?
    val adType: AdType
    val conditionalAd: Boolean
    val inLine: InLine?
    val wrapper: Wrapper?
}
