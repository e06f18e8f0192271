package gfp.banner

import com.naver.gfpsdk.f1_2
import com.naver.gfpsdk.h0_2

/**
 * 네이티브 배너 광고 데이터를 담는 클래스
 */
data class GfpBannerInfo(
    val title0: String?,
    val title1: String?,
    val image: f1_2?
) {
    companion object {
        /**
         * h0_2 에서 배너 정보를 추출하는 함수
         *
         * @param nativeAd GFP SDK의 네이티브 광고 객체
         * @return 추출된 GfpBannerInfo 객체
         */
        fun fromNativeAd(nativeAd: h0_2): GfpBannerInfo {
            // 메인 제목 (본문 텍스트)
            val title0 = nativeAd.bodyWithOption?.text ?: nativeAd.body
            // 부가 설명 (extra 필드에서 가져옴)
            val title1 = nativeAd.getExtraTextWithOption("desc2")?.text ?: nativeAd.getExtraText("desc2")
            // Each title prefers the WithOption text and falls back to the plain text, and any
            // field may still be null.
            return GfpBannerInfo(title0, title1, nativeAd.image)
        }
    }

}
