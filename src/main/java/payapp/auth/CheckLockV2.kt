package payapp.auth

/**
 * 잠금 상태 조회 결과
 *
 * @param secret 시크릿 값
 * @param isPayAppLock 잠금 여부 (true: 잠김, false: 정상)
 */
data class CheckLockV2(
    val secret: String,
    val isPayAppLock: Boolean
)
