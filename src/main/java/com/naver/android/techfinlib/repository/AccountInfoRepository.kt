package com.naver.android.techfinlib.repository

import api.AccountInfoService
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.AccountListApi
import com.naver.android.techfinlib.retrofit.model.AccountInfoResponse
import ql0.i0_2

class AccountInfoRepository {

    val accountApi: AccountInfoService = AccountListApi.INSTANCE.createApi()

    fun fetchAccountInfoList(): i0_2<ArrayList<AccountInfoResponse>> {
        return accountApi.getAccountList(ServerUrls.instance.bankAccountListUrl)
    }


}
