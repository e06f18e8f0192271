package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.scrap.model.FamsAccountInfo
import http.GetRequest
import http.RequestUrl

/**
 * The caller passes the full request URL on every call.
 */
interface FamsAccountService {

    /**
     * A null result means no list was returned.
     */
    @GetRequest
    suspend fun getAccounts(@RequestUrl url: String): List<FamsAccountInfo>?

}
