package payapp.auth

/**
 * 페이 인증 결과
 *
 * @property code 결과 코드
 * @property message 결과 메시지
 */
data class PayAuthResult(
    val code: String,
    val message: String
) {
    /** 성공 여부 (code == "00") */
    fun isSuccess(): Boolean = "00" == code
}
