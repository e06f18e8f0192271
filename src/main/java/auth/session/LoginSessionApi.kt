package auth.session

import app.verification.model.VerificationResult
import okhttp3.RequestBody

/**
 * 세션 정보를 가져오기 위한 최소 API
 */
interface LoginSessionApi {
    /**
     * 서버로부터 세션 정보 조회
     */
    suspend fun fetchSession(
        cookie: String,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody
    ): VerificationResult

    /**
     * idNumber 존재 여부 확인
     * @param id ID
     * @param idNo ID 번호
     * @return 존재 여부
     */
    fun hasIdNumber(id: String, idNo: String): Boolean

    /**
     * 세션 키 반환
     * @return 세션 키
     */
    fun getSessionKey(): String

    /**
     * ID 유효성 검사
     * @param id ID
     * @return 유효 여부
     */
    fun isIdValid(id: String): Boolean

    /**
     * ID 정보 저장
     * @param id ID
     * @param idNo ID 번호
     * @param value 저장할 값
     */
    fun saveIdNumber(id: String, idNo: String, value: String)
}
