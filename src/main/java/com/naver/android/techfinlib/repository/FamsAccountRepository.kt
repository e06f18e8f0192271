/*
 * Contract for loading the account list as a suspending call.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.scrap.model.FamsAccountInfo

interface FamsAccountRepository {
    suspend fun fetchAccounts(): List<FamsAccountInfo>
}
