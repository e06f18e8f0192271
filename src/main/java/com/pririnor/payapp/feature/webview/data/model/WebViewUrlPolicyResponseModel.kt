/*
 * Wraps a WebViewUrlPolicyModel as the nullable result of a BaseResponse envelope carrying code,
 * message and tid strings.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class WebViewUrlPolicyResponseModel(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: WebViewUrlPolicyModel?,
) : BaseResponse<WebViewUrlPolicyModel>
