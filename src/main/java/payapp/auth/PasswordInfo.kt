package payapp.auth

/**
 * 비밀번호 등록 상태 조회 결과
 *
 * @param passwordEnable 비밀번호 등록 여부 (true: 등록됨, false: 미등록)
 */
data class PasswordInfo(
    val passwordEnable: Boolean
)
