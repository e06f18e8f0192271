/*
 * Serves the notification feature's repository calls by forwarding each one to the remote data
 * source and converting raw responses into domain types. Paged message lists go through a Pager
 * built on NotiPagingSource, while direct calls use mappers to convert results. Token calls return
 * a TokenConfigResult or throw when the response carries no result data. Authentication checks
 * come from the AuthAware implementation.
 */
package com.pririnor.payapp.feature.noti.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import auth.AuthAware
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.noti.NotiLoadingIndicator
import com.pririnor.payapp.feature.noti.domain.entity.ActivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.DeactivateTokenRequest
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessageResponse
import com.pririnor.payapp.feature.noti.domain.entity.RegisterTokenRequest
import app.component.ComponentDefinition
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.noti.mapper.NotiMessagesResponseMapper
import app.noti.mapper.TokenConfigResultDataMapper
import repository.NotiRepository
import tokenconfig.TokenConfigResult

/**
 * @see NotiRepository
 * @see NotiPagingSource
 */
@ComponentDefinition
class NaverNotiRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: NotiApiContract,
    private val notiLoadingIndicator: NotiLoadingIndicator,
) : NotiRepository, AuthAware {

    /**
     * PagingSource 는 리모트 데이터 소스만 사용한다.
     */
    override fun getPagedMessages(): Flow<PagingData<NotiMessage>> {
        // The factory lambda builds a fresh NotiPagingSource each time Paging needs a new source,
        // for example after invalidation. Every source shares the same remoteDataSource and
        // notiLoadingIndicator. PAGE_SIZE sets the pager's page size, and the source also sends it
        // as the server page size.
        return Pager(config = PagingConfig(pageSize = NotiPagingSource.PAGE_SIZE),
            pagingSourceFactory = { NotiPagingSource(remoteDataSource, notiLoadingIndicator) }).flow
    }

    /**
     * All arguments pass through unchanged. The whole response, whatever its success state, is
     * converted by NotiMessagesResponseMapper.
     */
    override suspend fun getMessages(
        serviceId: String?,
        pageSize: String,
        pagingMode: String,
        lastMessageId: String?,
        isUnread: Boolean,
        readAll: Boolean,
    ): NotiMessageResponse {
        return remoteDataSource.getMessages(
            serviceId = serviceId,
            pageSize = pageSize,
            pagingMode = pagingMode,
            lastMessageId = lastMessageId,
            isUnread = isUnread,
            readAll = readAll,
        ).let { response ->
            NotiMessagesResponseMapper.map(response)
        }
    }

    /**
     * A response whose result or data is null becomes an IllegalArgumentException, so callers must
     * catch it. Otherwise the data model is mapped to a TokenConfigResult.
     */
    override suspend fun registerToken(request: RegisterTokenRequest): TokenConfigResult {
        remoteDataSource.registerToken(request = request).let { response ->
            return response.result?.data?.let { dataModel ->
                TokenConfigResultDataMapper.map(dataModel)
            } ?: throw IllegalArgumentException("Success but result data is null.")
        }
    }

    /**
     * Forwards the event to markMessageRead and returns nothing, so callers learn of failure only
     * through an exception.
     */
    override suspend fun reportEvent(
        serviceId: String,
        categoryId: String,
        eventId: String,
        from: String,
    ) {
        remoteDataSource.markMessageRead(
            serviceId = serviceId,
            categoryId = categoryId,
            eventId = eventId,
            from = from,
        )
    }

    /**
     * Follows the same rule as registerToken: missing result data throws IllegalArgumentException,
     * and present data is mapped.
     */
    override suspend fun activateToken(request: ActivateTokenRequest): TokenConfigResult {
        remoteDataSource.activateToken(request)
            .let { response ->
                return response.result?.data?.let { dataModel ->
                    TokenConfigResultDataMapper.map(dataModel)
                } ?: throw IllegalArgumentException("Success but result data is null.")
            }
    }

    /**
     * The response is discarded, so only a thrown exception signals failure.
     */
    override suspend fun deactivateToken(request: DeactivateTokenRequest) {
        remoteDataSource.deactivateToken(request = request)
    }

    override suspend fun readNotification(messageId: String, from: String) {
        // A single message is marked read through updateMessage.
        remoteDataSource.updateMessage(messageId = messageId, from = from)
    }

    override suspend fun deleteMessages(messageIds: List<String>) {
        // The ids are sent as one comma-separated string, so ["a", "b", "c"] becomes "a,b,c".
        remoteDataSource.deleteMessages(messageIds = messageIds.joinToString(","))
    }

    override suspend fun clearAllMessages() {
        // Needs no ids, because the remote call removes every message in one request.
        remoteDataSource.deleteAllMessages()
    }

    override suspend fun ensureAuthenticated() {
        // The qualified super call picks the AuthAware implementation explicitly.
        super<AuthAware>.ensureAuthenticated()
    }

    override suspend fun reachNotification(track: String) {
        // Forwards the push tracking value unchanged to reportPushReached.
        remoteDataSource.reportPushReached(track = track)
    }
}
