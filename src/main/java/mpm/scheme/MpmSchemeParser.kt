package mpm.scheme

import android.net.Uri

/**
 * MPM 스킴 파싱 유틸리티
 */
object MpmSchemeParser {
    // Scheme 상수
    const val SEARCH_APP_SCHEME = "naversearchapp"
    const val NAVERPAY_APP_SCHEME = "naverpayapp"
    const val PAYMENTS_HOST = "payments"
    const val TYPE_PARAM = "type"
    const val MPM_TYPE = "mpm"
    const val RESERVE_ID_PARAM = "reserveId"
    const val PAY_TYPE_PARAM = "payType"
    const val QR_TYPE_PARAM = "qrType"
    const val QR_CODE_PARAM = "qrCode"
    const val COUNTRY_PARAM = "country"

    /**
     * MPM 스킴 문자열을 파싱하여 MpmScheme DTO로 반환합니다.
     * @param scheme MPM 스킴 문자열
     * @return 유효한 MPM 스킴인 경우 MpmScheme, 아니면 null
     */
    fun parse(scheme: String): MpmScheme? {
        // Any exception thrown while parsing becomes null, so callers see a single failure value.
        return runCatching {
            val uri = Uri.parse(scheme)

            // 스킴 및 호스트 검증
            if ((uri.scheme != NAVERPAY_APP_SCHEME && uri.scheme != SEARCH_APP_SCHEME) ||
                uri.host != PAYMENTS_HOST ||
                uri.getQueryParameter(TYPE_PARAM) != MPM_TYPE
            ) {
                // Scheme, host and type are compared case-sensitively, and any mismatch means this
                // is not an MPM link.
                return@runCatching null
            }

            // An absent reserveId or qrCode becomes an empty string, so a valid result can hold
            // blanks. Optional parameters stay null.
            MpmScheme(
                reserveId = uri.getQueryParameter(RESERVE_ID_PARAM).orEmpty(),
                qrCode = uri.getQueryParameter(QR_CODE_PARAM).orEmpty(),
                payType = uri.getQueryParameter(PAY_TYPE_PARAM),
                qrType = uri.getQueryParameter(QR_TYPE_PARAM),
                country = uri.getQueryParameter(COUNTRY_PARAM)
            )
        }.getOrNull()
    }
}
