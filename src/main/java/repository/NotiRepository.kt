/*
 * Declares the notification server's calls: the message box, push-token registration and
 * activation, event and read reports, and deletion. Token registration and activation both answer
 * with TokenConfigResult; deactivation and the reports return nothing.
 */
package repository

import androidx.paging.PagingData
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessageResponse
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest
import kotlinx.coroutines.flow.Flow
import tokenconfig.TokenConfigResult

/** Notification box and push-token registration on the notification server. */
interface NotiRepository {

    /**
     * A Paging flow for a scrolling list. getMessages below fetches one page by hand and takes the
     * page size and paging mode as strings.
     */
    fun getPagedMessages(): Flow<PagingData<NotiMessage>>

    suspend fun getMessages(
        serviceId: String?,
        pageSize: String,
        pagingMode: String,
        lastMessageId: String?,
        isUnread: Boolean,
        readAll: Boolean,
    ): NotiMessageResponse

    suspend fun registerToken(request: RegisterTokenRequest): TokenConfigResult

    suspend fun reportEvent(serviceId: String, categoryId: String, eventId: String, from: String)

    suspend fun activateToken(request: ActivateTokenRequest): TokenConfigResult

    suspend fun deactivateToken(request: DeactivateTokenRequest)

    suspend fun readNotification(messageId: String, from: String)

    suspend fun reachNotification(track: String)

    /**
     * Deletes only the given ids. clearAllMessages takes no ids.
     */
    suspend fun deleteMessages(messageIds: List<String>)

    suspend fun clearAllMessages()
}
