/*
 * Holds policies keyed by string; getters look one up by a UrlPolicyType's key, falling back to an
 * empty UrlPolicy when absent.
 */
package com.pririnor.payapp.feature.webview.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class WebViewUrlPolicyData(
    val policies: Map<String, UrlPolicy> = emptyMap(),
) {
    fun getPolicy(type: UrlPolicyType): UrlPolicy =
        policies[type.key] ?: UrlPolicy()

    fun getExactUrls(type: UrlPolicyType): List<String> =
        getPolicy(type).exactUrls

    fun getPathPrefixes(type: UrlPolicyType): List<String> =
        getPolicy(type).pathPrefixes

    /**
     * Unlike getPolicy, distinguishes an absent key from one mapped to an empty policy.
     */
    fun hasPolicy(type: UrlPolicyType): Boolean =
        policies.containsKey(type.key)
}
