package gfp.banner

import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.NativeAd2

/**
 * 네이티브 배너 광고 데이터를 담는 클래스
 */
data class BannerInfo(
    val title0: String?,
    val title1: String?,
    val image: ImageAsset?
) {
    companion object {
        /**
         * NativeAd2 에서 배너 정보를 추출하는 함수
         *
         * @param nativeAd GFP SDK의 네이티브 광고 객체
         * @return 추출된 BannerInfo 객체
         */
        fun fromNativeAd(nativeAd: NativeAd2): BannerInfo {
            // 메인 제목 (본문 텍스트)
            val title0 = nativeAd.bodyWithOption?.text ?: nativeAd.body
            // 부가 설명 (extra 필드에서 가져옴)
            val title1 = nativeAd.getExtraTextWithOption("desc2")?.text ?: nativeAd.getExtraText("desc2")
            // Each title prefers the WithOption text and falls back to the plain text, and any
            // field may still be null.
            return BannerInfo(title0, title1, nativeAd.image)
        }
    }

}
