/*
 * Implements FamsAccountRepository by asking FamsAccountService for the list at the unified
 * account URL.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.FamsAccountService
import com.naver.android.techfinlib.scrap.model.FamsAccountInfo

class FamsAccountRepositoryImpl(
    private val famsAccountService: FamsAccountService
) : FamsAccountRepository {

    /**
     * A null service result becomes an empty list, so callers never get null.
     */
    override suspend fun fetchAccounts(): List<FamsAccountInfo> =
        famsAccountService.getAccounts(ServerUrls.uniAccountListUrl) ?: emptyList()
}
