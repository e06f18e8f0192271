/*
 * Declares the Retrofit calls that fetch web view URL resources. Both use the same resource/get
 * endpoint with resourceOnly set to true and differ only in the default area query, so callers
 * normally pass no arguments.
 */
package com.pririnor.payapp.feature.webview.data

import com.pririnor.payapp.feature.webview.data.model.CaptureBlockingUrlResponseModel
import com.pririnor.payapp.feature.webview.data.model.WebViewUrlPolicyResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

interface WebViewResourceDataApi {
    /**
     * The deprecation points callers to getWebViewUrlPolicy(), which returns the newer policy
     * model.
     */
    @Deprecated(message = "getWebViewUrlPolicy() 으로 대체함")
    @GET("resource/get")
    suspend fun getCaptureBlockingUrl(
        @Query("service") service: String = "mobile",
        @Query("area") area: String = "payapp-prevent-capture-url",
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): CaptureBlockingUrlResponseModel

    @GET("resource/get")
    suspend fun getWebViewUrlPolicy(
        @Query("service") service: String = "mobile",
        @Query("area") area: String = "payapp-url-management",
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): WebViewUrlPolicyResponseModel
}
