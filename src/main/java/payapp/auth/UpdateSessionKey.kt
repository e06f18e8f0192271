package payapp.auth

/**
 * 세션 키 갱신 결과
 *
 * @param sessionKey 세션 키
 */
data class UpdateSessionKey(
    val sessionKey: String
)
