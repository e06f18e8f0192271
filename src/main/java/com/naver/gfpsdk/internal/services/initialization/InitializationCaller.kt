/*
 * Parses the initialization endpoint's response: the shared caller runs the request from the
 * factory and passes the body text here as a JSON object.
 */
package com.naver.gfpsdk.internal.services.initialization

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

class InitializationCaller(
    requestFactory: InitializationRequest.InitializationRequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseCaller<InitializationResponse>(requestFactory, cancellationToken, tags) {
    override fun parseResponse(body: String): InitializationResponse? {
        return InitializationResponse.fromJson(JSONObject(body))
    }
}
