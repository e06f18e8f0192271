/*
 * Supplies one shared CssService whose base URL is read from ServerUrls each time getBaseUrl runs,
 * so it follows that setting rather than a literal.
 */
package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.ServerUrls

object CssApi : RetrofitApi<CssService>() {
    override fun getBaseUrl(): String {
        return ServerUrls.cssApiGatewayUrl
    }

    override fun createApi(): CssService {
        return retrofit.create(CssService::class.java)
    }
}
