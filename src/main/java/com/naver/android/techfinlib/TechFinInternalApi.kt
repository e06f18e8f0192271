/*
 * Fetches the FAMS account list on the IO dispatcher inside a global-scope coroutine and hands the
 * caller a Result, so failures arrive as values rather than thrown exceptions.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.model.FamsAccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TechFinInternalApi {
    const val TAG = "TechFinInternalApi"

    /**
     * Resolved on first use, so FinScrapContext.finGraph must be ready before the first fetch;
     * later calls reuse the same repository.
     */
    private val famsAccountRepository by lazy { FinScrapContext.finGraph.famsAccountRepository() }

    /**
     * Loads the FAMS account list off the calling thread and passes the result to [callback].
     */
    fun getFamsAccountList(callback: (Result<List<FamsAccountInfo>>) -> Unit) =
        launchInGlobalScope {
            // runCatching wraps the IO switch, so an exception from fetchAccounts becomes a failed
            // Result instead of escaping the coroutine.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    famsAccountRepository.fetchAccounts()
                }
            }
            // Runs back on the launching coroutine's context, not the IO dispatcher.
            callback(result)
        }


}
