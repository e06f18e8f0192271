package welritec.payments.model

/**
 * FDS 본인 확인
 *
 * @param url 본인확인 요청 URL
 * @param secret 본인확인 요청과 매칭될 수 있는 토큰
 * @param authLevel 본인확인 레벨
 * @param fdsUuid 본인확인 요청을 식별하기기 위한 Key
 * @param sessionKey 본인확인 요청 시 인증되어야 하는 요청 세션의 Key
 */
public data class WelriTecPaymentsFdsVerification(
    val secret: String,
    val authLevel: String,
    val fdsUuid: String,
    val sessionKey: String,
    val url: String,
)
