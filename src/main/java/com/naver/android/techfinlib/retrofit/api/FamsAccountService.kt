/*
 * Fetches a nullable list of FamsAccountInfo from a URL chosen per call; @Url resolves the
 * argument against the base URL, and an absolute URL replaces it.
 */
package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.scrap.model.FamsAccountInfo
import retrofit2.http.GET
import retrofit2.http.Url

interface FamsAccountService {

    @GET
    suspend fun getAccounts(@Url url: String): List<FamsAccountInfo>?

}
