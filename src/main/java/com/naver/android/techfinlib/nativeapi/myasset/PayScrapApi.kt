/*
 * Pay scraping contract: a Flow of Long results for a pay list, plus a suspending account-info
 * send.
 */
package com.naver.android.techfinlib.nativeapi.myasset

import com.naver.android.techfinlib.scrap.model.PayScrapResult
import kotlinx.coroutines.flow.Flow

interface PayScrapApi {
    fun observePayList(paylist: String): Flow<PayScrapResult<Long>>

    suspend fun sendAccountInfo(accountInfo: String): PayScrapResult<String>
}
