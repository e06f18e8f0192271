package ai.pelvenia.vision.ccr

/**
 * CCR 모듈을 초기화할 때 설정할 수 있는 옵션.
 *
 * @property serverPath CCR 모듈 서버 주소.
 * @property networkTimeoutMs 서버 connect, read timeout.
 */
data class CCROptions constructor(
    var serverPath: String = "",
    var networkTimeoutMs: Long = 10000L
)
