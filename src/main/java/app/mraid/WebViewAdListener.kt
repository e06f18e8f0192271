package app.mraid

import com.naver.ads.webview.AdWebViewErrorCode

/**
 * WebView 광고 상태 변경 이벤트 리스너
 */
interface WebViewAdListener {
    /** 광고가 unload 될 때 호출 */
    fun onAdUnloaded()

    /** 광고 단에서 클릭 이벤트 호출 */
    fun onAdClicked()

    /**
     * 광고 에러 발생시 호출
     *
     * @param errorCode [AdWebViewErrorCode] 에러 코드
     */
    fun onAdError(errorCode: AdWebViewErrorCode)
}
