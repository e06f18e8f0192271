/*
 * Mirrors the nine NotiApi endpoints as plain suspend functions with no HTTP annotations, so code
 * can depend on the contract rather than the Retrofit interface. Parameter names, order and return
 * models match NotiApi one for one. This interface does not extend NotiApi, so an implementation
 * has to forward each call itself.
 */
package com.pririnor.payapp.feature.noti.data

import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigCompletableResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigResponseModel
import com.pririnor.payapp.feature.noti.data.model.UpdateNotificationResponseModel
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest

interface NotiApiContract {
    suspend fun reportPushReached(track: String): UpdateNotificationResponseModel

    /**
     * The null default for lastMessageId is set here, and Kotlin forbids an override from
     * declaring it again, so every call made through this contract gets null when the argument is
     * left out.
     */
    suspend fun getMessages(
        serviceId: String?,
        pageSize: String,
        pagingMode: String,
        lastMessageId: String? = null,
        isUnread: Boolean,
        readAll: Boolean,
    ): NotiMessagesResponseModel

    suspend fun registerToken(
        request: RegisterTokenRequest,
    ): TokenConfigResponseModel

    suspend fun markMessageRead(
        serviceId: String,
        categoryId: String,
        eventId: String,
        from: String,
    ): UpdateNotificationResponseModel

    suspend fun activateToken(request: ActivateTokenRequest): TokenConfigResponseModel

    suspend fun updateMessage(
        messageId: String,
        from: String,
    ): UpdateNotificationResponseModel

    suspend fun deactivateToken(request: DeactivateTokenRequest): TokenConfigCompletableResponseModel

    suspend fun deleteAllMessages(): UpdateNotificationResponseModel

    suspend fun deleteMessages(messageIds: String): UpdateNotificationResponseModel
}
