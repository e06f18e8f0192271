package com.naver.gfpsdk.internal.mediation

/**
 * Receives the images and VASTs a [ResourceRequest] asked for, or why they could not be had.
 */
interface ResourceCallback {
    fun onResponse(request: ResourceRequest, response: ResourceResponse)

    fun onFailure(request: ResourceRequest, exception: Exception)
}
