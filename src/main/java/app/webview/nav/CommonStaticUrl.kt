package app.webview.nav

import android.net.Uri

object CommonStaticUrl {
  const val listPath = "list?svc=payappbf&cancelUrl=exampleapp%3A%2F%2Fclosewindow"
  const val offlineUsagePath = "usage/offline"

  /**
   * baseUrl에 countryCode와 partnerCode 쿼리 파라미터를 추가해 URL을 생성합니다.
   * @param baseUrl 기본 URL
   * @param countryCode 국가 코드
   * @param partnerCode 파트너 코드. null/빈 값일 경우 파라미터 생략
   */
  fun buildUrl(baseUrl: String, countryCode: String, partnerCode: String? = null): String {
    // Query parameters already in baseUrl are kept, and the builder percent-encodes the appended
    // values.
    return Uri.parse(baseUrl)
      .buildUpon()
      .appendQueryParameter("countryCode", countryCode)
      .apply {
        // An empty partnerCode is left out, not sent as an empty value.
        if (!partnerCode.isNullOrEmpty()) {
          appendQueryParameter("partnerCode", partnerCode)
        }
      }
      .build()
      .toString()
  }

  /**
   * baseUrl with only the countryCode query parameter added; the offline usage pages take no partner code.
   */
  fun buildOfflineUrl(baseUrl: String, countryCode: String): String = buildUrl(baseUrl, countryCode)
}
