/*
 * Fetches web view URL resources through the API and turns a response that is not successful into
 * a WebViewResourceApiException. Each public method calls the API, then checkResponse, and only
 * then reads result, so no failed payload is returned. A missing result is replaced by empty
 * values.
 */
package com.pririnor.payapp.feature.webview.data

import app.component.ComponentDefinition
import response.BaseResponse
import response.ResponseFailure
import com.pririnor.payapp.feature.webview.data.model.CaptureBlockingUrlModel
import com.pririnor.payapp.feature.webview.data.model.WebViewUrlPolicyModel
import com.pririnor.payapp.feature.webview.domain.exception.WebViewResourceApiException
import javax.inject.Inject
import kotlinx.serialization.json.Json

@ComponentDefinition
class WebViewResourceRemoteDataSource @Inject constructor(
    private val api: WebViewResourceDataApi,
) : WebViewResourceDataSource {

    private val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getCaptureBlockingUrl(): CaptureBlockingUrlModel {
        val response = api.getCaptureBlockingUrl()
        checkResponse(response)

        // A successful response with a null result or null maps still yields a model with empty
        // maps.
        return CaptureBlockingUrlModel(
            mapExactUrl = response.result?.mapExactUrl ?: emptyMap(),
            mapPathPrefix = response.result?.mapPathPrefix ?: emptyMap(),
        )
    }

    override suspend fun getWebViewUrlPolicy(): WebViewUrlPolicyModel {
        val response = api.getWebViewUrlPolicy()

        checkResponse(response)

        // A null result gives a default-constructed model instead of an error.
        return response.result ?: WebViewUrlPolicyModel()
    }

    /**
     * The wildcard type lets both response types share this check. The backend failCode and
     * message come from result when it is present, otherwise null.
     */
    private fun checkResponse(response: BaseResponse<out ResponseFailure?>) {
        if (!response.isSuccessful) {
            throw WebViewResourceApiException(
                code = response.code,
                message = response.message,
                beCode = response.result?.failCode,
                beMessage = response.result?.message
            )
        }
    }
}
