/*
 * Fetches exchange rates after first trying to reload the auth session. Each public call runs the
 * same sequence: refreshSession, then getExchangeRates, then an isSuccess check that throws
 * NowBriefFxApiException with the response code, message and tid. The calls differ only in what
 * they return: mapped rates, raw transfer objects, or a NowBriefFxDebugResult that turns failures
 * into data.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistItem
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistItemDto
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.toWatchlistItem
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class NowBriefFxRemoteDataSource @Inject constructor(
    private val api: NowBriefFxApi,
    private val authSession: AuthSession,
) : NowBriefFxDataSource {

    /**
     * An unsuccessful response throws. A null result or null data yields an empty list instead of
     * failing.
     */
    override suspend fun getRates(currencies: String?): List<NowBriefFxRate> {
        refreshSession()
        val response = api.getExchangeRates(currencies = currencies)
        if (!response.isSuccess) {
            throw NowBriefFxApiException(
                code = response.code,
                apiMessage = response.message,
                tid = response.tid,
            )
        }
        return response.result?.data.orEmpty().map { it.toRate() }
    }

    /**
     * Uses the same checks as getRates but skips mapping, so the currency info stays nested and a
     * null sale base rate stays null.
     */
    override suspend fun getRatesDto(currencies: String?): List<NowBriefFxRateDto> {
        refreshSession()
        val response = api.getExchangeRates(currencies = currencies)
        if (!response.isSuccess) {
            throw NowBriefFxApiException(
                code = response.code,
                apiMessage = response.message,
                tid = response.tid,
            )
        }
        return response.result?.data.orEmpty()
    }

    override suspend fun getRatesDebug(currencies: String?): NowBriefFxDebugResult {
        // Every exception except cancellation becomes a result instead of propagating, so callers can inspect
        // failures.
        return runCatching {
            // This runs first here as well. A failure from the fetch or from the isSuccess check
            // is caught below and is not propagated.
            refreshSession()
            val response = api.getExchangeRates(currencies = currencies)
            if (!response.isSuccess) {
                throw NowBriefFxApiException(
                    code = response.code,
                    apiMessage = response.message,
                    tid = response.tid,
                )
            }
            val rates = response.result?.data.orEmpty().map { it.toRate() }
            // Only the success path fills httpStatus, with 200, and requestUrl is null on every
            // path.
            NowBriefFxDebugResult(
                requestUrl = null,
                httpStatus = 200,
                code = response.code,
                message = response.message,
                tid = response.tid,
                rates = rates,
            )
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // An API-level failure keeps the server's code, message and tid, while httpStatus
            // stays null and rates stay empty.
            if (error is NowBriefFxApiException) {
                NowBriefFxDebugResult(
                    requestUrl = null,
                    httpStatus = null,
                    code = error.code,
                    message = error.apiMessage,
                    tid = error.tid,
                    rates = emptyList(),
                )
            } else {
                // Any other exception keeps only its message, which may itself be null.
                NowBriefFxDebugResult(
                    requestUrl = null,
                    httpStatus = null,
                    code = null,
                    message = error.message,
                    tid = null,
                    rates = emptyList(),
                )
            }
        }
    }

    // Failures are ignored; the request goes ahead with the current session.
    fun refreshSession() {
        // Each fetch calls this before the request, so the request sees the reloaded auth state
        // whenever the reload succeeds.
        runCatching { authSession.reloadAuthState() }
    }

    /**
     * Drops every entry whose toWatchlistItem returns null. As a member extension, it can only be
     * called where this class is the receiver in scope.
     */
    fun List<NowBriefWatchlistItemDto>.mapWatchlistItems(): List<NowBriefWatchlistItem> {
        return mapNotNull { it.toWatchlistItem() }
    }
}
