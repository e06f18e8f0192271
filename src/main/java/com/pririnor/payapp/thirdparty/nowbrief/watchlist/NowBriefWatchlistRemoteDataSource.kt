/*
 * Implements WatchlistRepository with a single API call, fetchInterestedStocks, which each method
 * makes after asking the auth session to reload its state. getWatchlistItems and getRawItems throw
 * NowBriefWatchlistApiException on an unsuccessful response. getDebugResult turns success and
 * failure alike into a result object. A missing result or data list counts as empty.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import com.pririnor.payapp.core.auth.AuthSession
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class NowBriefWatchlistRemoteDataSource @Inject constructor(
    private val api: WatchlistApi,
    private val authSession: AuthSession,
) : WatchlistRepository {
    override suspend fun getWatchlistItems(): List<NowBriefWatchlistItem> {
        // Reload runs before every request; any exception it throws is swallowed so the request
        // still goes out.
        runCatching { authSession.reloadAuthState() }
        val response = api.fetchInterestedStocks()
        if (!response.isSuccess) {
            throw NowBriefWatchlistApiException(
                code = response.code,
                apiMessage = response.message,
                tid = response.tid,
            )
        }

        // A null result or null data list yields an empty list, not an error.
        val items = response.result?.data.orEmpty()
        return mapItems(items)
    }

    override suspend fun getDebugResult(): NowBriefWatchlistDebugResult {
        // Throws only on cancellation: each other failure becomes a result, with fewer fields filled the less is known.
        return try {
            runCatching { authSession.reloadAuthState() }
            val response = api.fetchInterestedStocks()
            if (!response.isSuccess) {
                throw NowBriefWatchlistApiException(
                    code = response.code,
                    apiMessage = response.message,
                    tid = response.tid,
                )
            }

            val items = response.result?.data.orEmpty()
            NowBriefWatchlistDebugResult(
                requestUrl = null,
                httpStatus = 200,
                code = response.code,
                message = response.message,
                tid = response.tid,
                items = mapItems(items),
            )
        } catch (e: NowBriefWatchlistApiException) {
            // An unsuccessful API response ends here, keeping its code, message and tid but no
            // items.
            NowBriefWatchlistDebugResult(
                requestUrl = null,
                httpStatus = null,
                code = e.code,
                message = e.apiMessage,
                tid = e.tid,
                items = emptyList(),
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of becoming a result; this catch must
            // stay above the Throwable one.
            throw e
        } catch (t: Throwable) {
            // Any other throwable keeps only its message; code, tid and status stay null.
            NowBriefWatchlistDebugResult(
                requestUrl = null,
                httpStatus = null,
                code = null,
                message = t.message,
                tid = null,
                items = emptyList(),
            )
        }
    }

    override suspend fun getRawItems(): List<NowBriefWatchlistItemDto> {
        runCatching { authSession.reloadAuthState() }
        val response = api.fetchInterestedStocks()
        if (!response.isSuccess) {
            throw NowBriefWatchlistApiException(
                code = response.code,
                apiMessage = response.message,
                tid = response.tid,
            )
        }

        val stockMainUrl = response.result?.stockMainUrl
        val items = response.result?.data.orEmpty()
        // Mutates the returned DTOs, giving each the response-level stockMainUrl, which may be
        // null.
        items.forEach { it.stockMainUrl = stockMainUrl }
        return items
    }

    private fun mapItems(items: List<NowBriefWatchlistItemDto>): List<NowBriefWatchlistItem> {
        // DTOs whose toWatchlistItem returns null are dropped, so the output can be shorter than
        // the input.
        return items.mapNotNull { it.toWatchlistItem() }
    }
}
