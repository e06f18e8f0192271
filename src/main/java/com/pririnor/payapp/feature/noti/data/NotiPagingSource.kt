/*
 * Loads notification messages from the remote source in forward-only pages. Each page's key is the
 * id of the last message on the previous page. load stores its key in the shared
 * PushTokenHolder.pushToken, and getRefreshKey later reads that value back, so a refresh restarts
 * from the most recent load's key. The loading indicator is shown only for the first page, and
 * finishLoading runs after every load.
 */
package com.pririnor.payapp.feature.noti.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pririnor.payapp.feature.noti.NotiLoadingIndicator
import com.pririnor.payapp.feature.noti.data.model.NotiMessagesDataModel
import com.pririnor.payapp.feature.noti.domain.entity.NotiMessage
import com.pririnor.payapp.feature.noti.domain.exception.NaverNotiPagingException
import javax.inject.Inject
import logging.Logger
import app.noti.mapper.NotiMessagesDataMapper

/**
 * PagingSource<String, NotiMessage> 은 [String] 키를 가진 [NotiMessage] 데이터 타입을 다룬다는 의미이다.
 */
class NotiPagingSource @Inject constructor(
    private val remoteDataSource: NotiApiContract,
    private val notiLoadingIndicator: NotiLoadingIndicator,
) : PagingSource<String, NotiMessage>() {

    /**
     * PAGE_SIZE is both the Pager's page size and the size sent to the server. NEXT_KEY is sent as
     * the paging mode.
     */
    companion object {
        const val PAGE_SIZE = 10
        const val NEXT_KEY = "next"
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NotiMessage> {
        return runCatching {
            val next: String? = params.key
            // Writing the key before the request lets getRefreshKey return the key of the latest
            // load. The first load writes null here.
            PushTokenHolder.pushToken = next

            // Only the initial load, which has no key, shows the loading indicator; appends do
            // not.
            if (next == null) {
                notiLoadingIndicator.showLoading()
            }

            Logger.debug("[Push] load(next=${next}).")
            // The request asks for PAGE_SIZE messages following lastMessageId across all services
            // (serviceId null), with isUnread false.
            remoteDataSource.getMessages(
                serviceId = null,
                pageSize = PAGE_SIZE.toString(),
                pagingMode = NEXT_KEY,
                lastMessageId = next,
                isUnread = false,
                readAll = true,
            ).let { response ->
                if (response.isSuccessful.not()) {
                    // An unsuccessful response hides the indicator and ends the load with an error
                    // page.
                    notiLoadingIndicator.hideLoading()
                    return@runCatching LoadResult.Error(throwable = NaverNotiPagingException("Failed to inquiryNotificationService."))
                }
                val dataModel: NotiMessagesDataModel? = response.result?.data
                if (dataModel == null) {
                    // On this path hideLoading is not called; only finishLoading in the also block
                    // runs.
                    return@runCatching LoadResult.Error(throwable = NaverNotiPagingException("No more data."))
                } else {
                    Logger.debug("[Push] Fetched messages(size=${dataModel.messages.size}).")
                    NotiMessagesDataMapper.map(dataModel).let { data ->
                        if (data.messages.isEmpty()) {
                            // An empty page is reported as an error rather than as a Page with a
                            // null nextKey.
                            return@runCatching LoadResult.Error(throwable = NaverNotiPagingException("No more data."))
                        }
                        // prevKey is null because paging only moves forward. If a page holds ids
                        // m1 to m10, the next load sends lastMessageId "m10".
                        return@runCatching LoadResult.Page(
                            data = data.messages,
                            prevKey = null,
                            nextKey = data.messages.last().messageId,
                        )
                    }
                }
            }
        }.onFailure { error ->
            Logger.error("[Push] Failed to inquiryNotificationService.(${error})")
            // Any exception thrown inside runCatching is logged, and the indicator is hidden
            // before getOrElse replaces the exception with a generic error.
            notiLoadingIndicator.hideLoading()
        }.getOrElse {
            LoadResult.Error(throwable = NaverNotiPagingException("Failed to inquiryNotificationService."))
        }.also {
            // Runs once per load on every path, including the early returns from runCatching.
            notiLoadingIndicator.finishLoading()
        }
    }

    override fun getRefreshKey(state: PagingState<String, NotiMessage>): String? {
        // A stored key takes priority. If the last load used "m10", the refresh requests the
        // messages after "m10" again.
        if (PushTokenHolder.pushToken != null) {
            val oldKey = PushTokenHolder.pushToken
            Logger.debug("[Push] NotiPagingSource.getRefreshKey() Old: ${oldKey}/${state.anchorPosition}")
            return oldKey
        }

        // With no stored key, the refresh uses the nextKey of the page closest to the anchor
        // position, or null when there is no anchor.
        val newKey = state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey
        }
        Logger.debug("[Push] NotiPagingSource.getRefreshKey() New: ${newKey}/${state.anchorPosition}")
        // Stores the computed key so the next refresh can reuse it, although the following load
        // overwrites it with its own key.
        PushTokenHolder.pushToken = newKey
        return newKey
    }
}
