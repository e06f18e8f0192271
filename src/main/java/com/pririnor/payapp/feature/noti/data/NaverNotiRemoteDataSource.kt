/*
 * Forwards each notification request unchanged to the injected NotiApi and returns its response
 * only after checkResponse has accepted it. Every override follows the same path: call the
 * matching api method, run checkResponse inside also, then hand back the same response object. A
 * caller therefore gets either a successful model or a NaverNotiApiException carrying the server's
 * codes. The injected api is the only state the class holds.
 */
package com.pririnor.payapp.feature.noti.data

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigCompletableResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigResponseModel
import com.pririnor.payapp.feature.noti.data.model.UpdateNotificationResponseModel
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest
import com.pririnor.payapp.feature.noti.domain.exception.NaverNotiApiException
import javax.inject.Inject
import response.BaseResponse
import response.ResponseFailure

@ComponentDefinition
class NaverNotiRemoteDataSource @Inject constructor(
    private val naverNotiApi: NotiApi
) : NotiApiContract {
    
    /**
     * serviceId and lastMessageId may be null and are passed on as null; this layer adds no
     * defaults or checks on the paging values.
     */
    override suspend fun getMessages(
        serviceId: String?,
        pageSize: String,
        pagingMode: String,
        lastMessageId: String?,
        isUnread: Boolean,
        readAll: Boolean
    ): NotiMessagesResponseModel = naverNotiApi.getMessages(
        serviceId,
        pageSize,
        pagingMode,
        lastMessageId,
        isUnread,
        readAll
    ).also { checkResponse(it) }
    
    override suspend fun registerToken(
        request: RegisterTokenRequest
    ): TokenConfigResponseModel = naverNotiApi.registerToken(request)
        .also { checkResponse(it) }
    
    override suspend fun activateToken(
        request: ActivateTokenRequest
    ): TokenConfigResponseModel = naverNotiApi.activateToken(request)
        .also { checkResponse(it) }
    
    /**
     * This returns a different model type from the other token calls, but it goes through the same
     * checkResponse path.
     */
    override suspend fun deactivateToken(
        request: DeactivateTokenRequest
    ): TokenConfigCompletableResponseModel = naverNotiApi.deactivateToken(request)
        .also { checkResponse(it) }
    
    override suspend fun updateMessage(
        messageId: String,
        from: String
    ): UpdateNotificationResponseModel = naverNotiApi.updateMessage(messageId, from)
        .also { checkResponse(it) }
    
    override suspend fun markMessageRead(
        serviceId: String,
        categoryId: String,
        eventId: String,
        from: String
    ): UpdateNotificationResponseModel = naverNotiApi.markMessageRead(
        serviceId,
        categoryId,
        eventId,
        from
    ).also { checkResponse(it) }
    
    /**
     * messageIds is one String that is passed through as given; it is not split or validated here.
     */
    override suspend fun deleteMessages(messageIds: String): UpdateNotificationResponseModel = naverNotiApi
        .deleteMessages(messageIds)
        .also { checkResponse(it) }
    
    override suspend fun deleteAllMessages(): UpdateNotificationResponseModel = naverNotiApi
        .deleteAllMessages()
        .also { checkResponse(it) }
    
    override suspend fun reportPushReached(
        track: String
    ): UpdateNotificationResponseModel = naverNotiApi.reportPushReached(track)
        .also { checkResponse(it) }
    
    // Throws when the server reports a failed response.
    fun checkResponse(response: BaseResponse<out ResponseFailure?>) {
        // Success is decided by isSuccessful alone; the result field plays no part in the check.
        if (!response.isSuccessful) {
            // When result is null, both failCode and the failure message become null, so only the
            // response code and message describe the failure.
            throw NaverNotiApiException(
                responseCode = response.code,
                responseMessage = response.message,
                exceptionMessageCode = response.result?.failCode,
                exceptionMessage = response.result?.message
            )
        }
    }
}
