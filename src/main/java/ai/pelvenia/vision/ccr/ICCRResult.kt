package ai.pelvenia.vision.ccr

import androidx.annotation.Keep

/**
 * 카드 번호 정보.
 *
 */
interface ICCRResult {
    /**
     * 결과 상태.
     *
     */
    val code: Code

    /**
     * 카드 번호 정보.
     *
     */
    val card: CCRCard?

    @Keep
    enum class Code {
        // These are the status values carried by ICCRResult.code and CCRError.errorCode; @Keep
        // stops code shrinking from renaming or removing them.
        SUCCESS,                            // 성공
        ERROR_UNKNOWN,                      // unknown 오류
        ERROR_API_ERROR,                    // 인증(CLIENT_ID)오류, Network오류 등
        ERROR_FAIL_TO_ESTABLISH_SESSION,    // 세션 생성 실패
        ERROR_NETWORK_TIMEOUT,              // 서버통신 실패
        ERROR_FAIL_TO_ENCRYPT,              // 이미지 암호화 실패
        ERROR_FAIL_TO_DECRYPT,              // 문자열 복호화 실패
        ERROR_FAIL_TO_RECOGNIZE_CARD_INFO   // 카드 정보 인식 실패
    }
}
