/*
 * Fetches the bank account list by calling the service from AccountListApi.createApi with
 * ServerUrls.bankAccountListUrl, and returns that Single unchanged for the caller to subscribe.
 */
package com.naver.android.techfinlib.repository

import api.AccountInfoService
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.AccountListApi
import com.naver.android.techfinlib.retrofit.model.AccountInfoResponse
import io.reactivex.Single

class AccountInfoRepository {

    val accountApi: AccountInfoService = AccountListApi.createApi()

    fun fetchAccountInfoList(): Single<ArrayList<AccountInfoResponse>> {
        return accountApi.getAccountList(ServerUrls.bankAccountListUrl)
    }


}
