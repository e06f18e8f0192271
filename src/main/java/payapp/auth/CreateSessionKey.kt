package payapp.auth

/**
 * 세션 키 생성 결과
 *
 * @param sessionKey 생성된 세션 키
 * @param url 전달받은 URL
 */
data class CreateSessionKey(
    val sessionKey: String,
    val url: String
)
