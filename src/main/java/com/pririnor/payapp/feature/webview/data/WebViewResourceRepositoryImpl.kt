/*
 * Maps data-source models into domain entities for the web view feature. Capture-blocking URL maps
 * pass through unchanged. Each URL policy's exactUrls and pathPrefixes arrive as strings holding
 * JSON arrays, and they are decoded into string lists with this class's Json instance.
 */
package com.pririnor.payapp.feature.webview.data

import app.component.ComponentDefinition
import dispatcher.di.DefaultDispatcher
import com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository
import com.pririnor.payapp.feature.webview.data.model.UrlPolicyItemModel
import com.pririnor.payapp.feature.webview.data.model.WebViewUrlPolicyModel
import com.pririnor.payapp.feature.webview.domain.entity.CaptureBlockingUrlData
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicy
import com.pririnor.payapp.feature.webview.domain.entity.WebViewUrlPolicyData
import javax.inject.Inject
import kotlinx.serialization.json.Json

@ComponentDefinition
class WebViewResourceRepositoryImpl @Inject constructor(
    @DefaultDispatcher
    private val remoteDataSource: WebViewResourceDataSource,
) : WebViewRepository {

    /**
     * Unknown keys are ignored, and decodeStringList uses this instance.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun getCaptureBlockingUrl(): CaptureBlockingUrlData {
        val model = remoteDataSource.getCaptureBlockingUrl()
        return CaptureBlockingUrlData(model.mapExactUrl, model.mapPathPrefix)
    }

    override suspend fun getWebViewUrlPolicy(): WebViewUrlPolicyData {
        val model = remoteDataSource.getWebViewUrlPolicy()
        return model.toDomain()
    }

    /**
     * mapValues keeps each policy key and converts only the item.
     */
    private fun WebViewUrlPolicyModel.toDomain(): WebViewUrlPolicyData {
        return WebViewUrlPolicyData(
            policies = policies.mapValues { (_, item) ->
                item.toDomain()
            }
        )
    }

    /**
     * A null field gives an empty list. For example, exactUrls "[\"a\",\"b\"]" becomes ["a", "b"],
     * while a non-array string such as "a" also becomes empty.
     */
    private fun UrlPolicyItemModel.toDomain(): UrlPolicy {
        return UrlPolicy(
            exactUrls = exactUrls?.decodeStringList() ?: emptyList(),
            pathPrefixes = pathPrefixes?.decodeStringList() ?: emptyList(),
        )
    }

    // Parses a JSON array of strings; malformed input yields an empty list.
    private fun String.decodeStringList(): List<String> {
        // runCatching catches every exception thrown by decoding, so a bad entry empties only that
        // one list and the other policies are kept.
        return runCatching {
            json.decodeFromString<List<String>>(this)
        }.getOrDefault(emptyList())
    }
}
