package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.model.DefaultPolicyTermsResponse
import com.naver.android.techfinlib.model.PolicyTermsStatusResponse
import http.BodyParam
import http.GetRequest
import http.PostRequest

/**
 * Paths have no leading slash, so they resolve under the CSS gateway URL prefix.
 */
interface CssService {

    /**
     * A nullable return means callers must handle a missing body.
     */
    @GetRequest("common/provision/service-type/css-service/category/scrap/status")
    suspend fun getScrapStatus(): PolicyTermsStatusResponse?

    @PostRequest("common/provision")
    suspend fun postProvision(@BodyParam body: com.google.gson.l_2): DefaultPolicyTermsResponse?
}
