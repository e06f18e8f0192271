package app.payauth

import com.pririnor.payapp.core.payauth.PayUserStatus

/**
 * [PayUserStatus]를 가져올 수 있도록 하는 인터페이스.
 * */
interface PayUserStatusFetcher {
    /**
     * Nullable result; callers must handle a missing status.
     */
    suspend fun fetchPayUserStatus(): PayUserStatus?
}
