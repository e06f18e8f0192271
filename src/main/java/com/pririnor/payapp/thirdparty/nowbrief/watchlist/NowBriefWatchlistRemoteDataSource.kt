package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import com.pririnor.payapp.core.auth.AuthSession
import javax.inject.Inject

class NowBriefWatchlistRemoteDataSource @Inject constructor(
    private val api: WatchlistApi,
    private val authSession: AuthSession,
) : WatchlistRepository {
    override suspend fun getMyWatchlist(): List<NowBriefWatchlistItem> {
        // Any failure getting the token is swallowed, and the request is sent anyway.
        runCatching { authSession.getVtoken() }
        val response = api.fetchInterestedStocks()
        // A non-success body becomes an exception carrying its code, message and tid.
        if (!response.isSuccess) {
            throw NowBriefWatchlistApiException(
                code = response.codeValue,
                apiMessage = response.messageValue,
                tid = response.tidValue,
            )
        }

        // A missing result or item list yields an empty list, not an error.
        val items = response.resultValue?.items.orEmpty()
        return mapItems(items)
    }

    override suspend fun getMyWatchlistDebug(): NowBriefWatchlistDebugResult {
        // Never throws: each failure becomes a result, with fewer fields filled the less is known.
        return try {
            runCatching { authSession.getVtoken() }
            val response = api.fetchInterestedStocks()
            if (!response.isSuccess) {
                throw NowBriefWatchlistApiException(
                    code = response.codeValue,
                    apiMessage = response.messageValue,
                    tid = response.tidValue,
                )
            }

            val items = response.resultValue?.items.orEmpty()
            // 200 is filled in only on this success path.
            NowBriefWatchlistDebugResult(
                httpStatusCode = 200,
                bizCode = response.codeValue,
                bizMessage = response.messageValue,
                tid = response.tidValue,
                items = mapItems(items),
            )
        } catch (e: NowBriefWatchlistApiException) {
            NowBriefWatchlistDebugResult(
                bizCode = e.code,
                bizMessage = e.apiMessage,
                tid = e.tid,
            )
        } catch (t: Throwable) {
            NowBriefWatchlistDebugResult(
                bizMessage = t.message,
            )
        }
    }

    override suspend fun getMyWatchlistDto(): List<NowBriefWatchlistItemDto> {
        runCatching { authSession.getVtoken() }
        val response = api.fetchInterestedStocks()
        if (!response.isSuccess) {
            throw NowBriefWatchlistApiException(
                code = response.codeValue,
                apiMessage = response.messageValue,
                tid = response.tidValue,
            )
        }

        val stockMainUrl = response.resultValue?.stockMainUrlValue
        val items = response.resultValue?.items.orEmpty()
        // Copies the response-level URL onto each item in place; null when result is absent.
        items.forEach { it.stockMainUrl = stockMainUrl }
        return items
    }

    private fun mapItems(items: List<NowBriefWatchlistItemDto>): List<NowBriefWatchlistItem> {
        // Items the mapper returns null for are dropped, so output can be shorter.
        return items.mapNotNull { NowBriefWatchlistItemMapper.toWatchlistItem(it) }
    }
}
