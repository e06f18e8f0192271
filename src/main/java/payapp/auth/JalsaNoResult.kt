package payapp.auth

/**
 * 네이티브 인증 결과
 *
 * @property code 인증 결과 코드 ("00": 성공, 그 외: 실패)
 * @property message 인증 결과 메시지
 */
data class JalsaNoResult(
    val code: String,
    val message: String
) {
    /** 인증 성공 여부 */
    fun isSuccess(): Boolean = "00" == code
}
