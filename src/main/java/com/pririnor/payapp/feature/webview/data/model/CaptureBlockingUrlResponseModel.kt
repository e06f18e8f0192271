/*
 * Wraps a nullable CaptureBlockingUrlModel as BaseResponse's result. The code, message and tid
 * fields have no defaults, so decoding needs all three keys present.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class CaptureBlockingUrlResponseModel(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: CaptureBlockingUrlModel?
): BaseResponse<CaptureBlockingUrlModel>
