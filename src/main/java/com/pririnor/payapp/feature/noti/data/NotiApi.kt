/*
 * Declares the Retrofit HTTP endpoints for notification messages and for the push token's
 * register, activate and deactivate steps. Retrofit builds the implementation, resolving each
 * relative path against the configured base URL and decoding each reply into the declared response
 * model. Every function suspends, so callers must run it inside a coroutine. Message operations
 * return UpdateNotificationResponseModel, while token operations return token config models.
 */
package com.pririnor.payapp.feature.noti.data

import com.pririnor.payapp.feature.noti.data.model.NotiMessagesResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigCompletableResponseModel
import com.pririnor.payapp.feature.noti.data.model.TokenConfigResponseModel
import com.pririnor.payapp.feature.noti.data.model.UpdateNotificationResponseModel
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotiApi {
    /**
     * The raw String body is encoded by whichever converter the Retrofit instance is configured
     * with.
     */
    @POST("notification/push/message/reached")
    suspend fun reportPushReached(@Body track: String): UpdateNotificationResponseModel

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null serviceId or
     * lastMessageId is simply not sent. The Boolean flags are sent as true or false.
     */
    @GET("notification/messages")
    suspend fun getMessages(
        @Query("serviceId") serviceId: String?,
        @Query("pageSize") pageSize: String,
        @Query("pagingMode") pagingMode: String,
        @Query("lastMessageId") lastMessageId: String? = null,
        @Query("isUnread") isUnread: Boolean,
        @Query("readAll") readAll: Boolean,
    ): NotiMessagesResponseModel

    @POST("notification/token/register")
    suspend fun registerToken(
        @Body request: RegisterTokenRequest,
    ): TokenConfigResponseModel

    /**
     * Each path value is substituted into its braces and URL-encoded by Retrofit before the
     * request is sent.
     */
    @PATCH("notification/serviceId/{serviceId}/categories/{categoryId}/events/{eventId}/message/read")
    suspend fun markMessageRead(
        @Path("serviceId") serviceId: String,
        @Path("categoryId") categoryId: String,
        @Path("eventId") eventId: String,
        @Query("from") from: String,
    ): UpdateNotificationResponseModel

    @POST("notification/token/activate")
    suspend fun activateToken(
        @Body request: ActivateTokenRequest,
    ): TokenConfigResponseModel

    @PATCH("notification/messages/{messageId}")
    suspend fun updateMessage(
        @Path("messageId") messageId: String,
        @Query("from") from: String,
    ): UpdateNotificationResponseModel

    /**
     * All ids travel in one messageIds query value, so the caller must build that string before
     * calling.
     */
    @DELETE("notification/messages")
    suspend fun deleteMessages(
        @Query("messageIds") messageIds: String,
    ): UpdateNotificationResponseModel

    /**
     * Unlike activate and register, deactivation decodes into the completable variant of the token
     * response.
     */
    @POST("notification/token/deactivate")
    suspend fun deactivateToken(
        @Body request: DeactivateTokenRequest,
    ): TokenConfigCompletableResponseModel

    @DELETE("notification/messages/all")
    suspend fun deleteAllMessages(): UpdateNotificationResponseModel
}
