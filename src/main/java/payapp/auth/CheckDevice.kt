package payapp.auth

/**
 * 디바이스 등록 여부 조회 결과
 *
 * @param isPayAppRegisteredDevice 디바이스 등록 여부 (true: 등록됨, false: 미등록)
 * @param url URL
 * @param token 토큰
 * @param isTestID 테스트 아이디 여부 (true: 테스트 아이디, false: 일반 아이디)
 */
data class CheckDevice(
    val isPayAppRegisteredDevice: Boolean,
    val url: String = "",
    val token: String = "",
    val isTestID: Boolean = false
)
