package welritec.payments.model

/**
 * 결제 인증 결과를 담는 모델 클래스
 */
data class WelriTecPaymentAuthResult(
    /**
     * 인증 버전
     */
    val authVersion: String,

    /**
     * 인증 토큰
     */
    val authToken: String
)
