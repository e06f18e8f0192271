package app.payauth

import com.pririnor.payapp.core.payauth.PayUserStatus

/**
 * [PayUserStatus]를 저장하고 동기화하는 인터페이스.
 * */
interface PayUserStatusStore {

    suspend fun saveUserStatus(userStatus: PayUserStatus)

    /**
     * The argument is a PayUserStatusFetcher despite its parameter name.
     */
    suspend fun syncUserStatus(userStatusStore: PayUserStatusFetcher)

    /** 저장된 사용자 상태가 존재하는지 여부를 반환합니다. */
    suspend fun hasUserStatus(): Boolean
}
