package com.pririnor.payapp.feature.noti.data

import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigCompletableResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigResponseModel
import com.pririnor.payapp.feature.noti.data.model.UpdateNotificationResponseModel
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest

import gv0.a_2
import gv0.b_2
import gv0.f_2
import gv0.n
import gv0.o_2
import gv0.s_2
import gv0.t_2

/**
 * Every method suspends, so each call must run inside a coroutine. The paths are relative, with no
 * leading slash.
 */
internal interface NotiApi {
    @o_2("notification/push/message/reached")
    suspend fun reportPushReached(@a_2 track: String): UpdateNotificationResponseModel

    /**
     * lastMessageId defaults to null, so callers may leave it out. pageSize is sent as a String,
     * not a number.
     */
    @f_2("notification/messages")
    suspend fun getMessages(
        @t_2("serviceId") serviceId: String?,
        @t_2("pageSize") pageSize: String,
        @t_2("pagingMode") pagingMode: String,
        @t_2("lastMessageId") lastMessageId: String? = null,
        @t_2("isUnread") isUnread: Boolean,
        @t_2("readAll") readAll: Boolean,
    ): NotiMessagesResponseModel

    @o_2("notification/token/register")
    suspend fun registerToken(
        @a_2 request: RegisterTokenRequest,
    ): TokenConfigResponseModel

    /**
     * The brace names in this path match the serviceId, categoryId and eventId arguments exactly.
     * Renaming one side alone breaks the match.
     */
    @n("notification/serviceId/{serviceId}/categories/{categoryId}/events/{eventId}/message/read")
    suspend fun markMessageRead(
        @s_2("serviceId") serviceId: String,
        @s_2("categoryId") categoryId: String,
        @s_2("eventId") eventId: String,
        @t_2("from") from: String,
    ): UpdateNotificationResponseModel

    @o_2("notification/token/activate")
    suspend fun activateToken(
        @a_2 request: ActivateTokenRequest,
    ): TokenConfigResponseModel

    @n("notification/messages/{messageId}")
    suspend fun updateMessage(
        @s_2("messageId") messageId: String,
        @t_2("from") from: String,
    ): UpdateNotificationResponseModel

    /**
     * This shares its path with getMessages. It takes all ids in one String argument.
     */
    @b_2("notification/messages")
    suspend fun deleteMessages(
        @t_2("messageIds") messageIds: String,
    ): UpdateNotificationResponseModel

    @o_2("notification/token/deactivate")
    suspend fun deactivateToken(
        @a_2 request: DeactivateTokenRequest,
    ): TokenConfigCompletableResponseModel

    /**
     * This takes no arguments, unlike deleteMessages, which names the messages to remove.
     */
    @b_2("notification/messages/all")
    suspend fun deleteAllMessages(): UpdateNotificationResponseModel
}
