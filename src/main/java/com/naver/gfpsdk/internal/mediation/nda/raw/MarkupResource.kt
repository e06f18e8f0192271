/*
 * Keeps markup text together with its base URL and response size under a resource key.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.webview.ResponseSize

data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: ResponseSize,
) : Resource
