/*
 * Plugs ad call parsing into BaseCaller: the response body text is turned into a JSONObject and
 * mapped to an AdCallResponse.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

class AdCallCaller(
    requestFactory: AdCallRequest.RequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseCaller<AdCallResponse>(requestFactory, cancellationToken, tags) {
    override fun parseResponse(body: String): AdCallResponse? {
        // A body that is not a JSON object makes the JSONObject constructor throw here.
        return AdCallResponse.fromJson(JSONObject(body))
    }
}
