/*
 * Uploads a log body to a given URL through BaseCaller and returns the raw response text as is.
 */
package ads.bootstrap

import com.naver.ads.network.BaseCaller

internal class NeloRequestCaller(
    requestFactory: LogUploadRequest.LogUploadRequestFactory
) : BaseCaller<String>(requestFactory, null) {

    /**
     * There is no parsing step, so callers get the response body string unchanged.
     */
    override fun parseResponse(body: String): String {
        return body
    }

    companion object {

        @JvmStatic
        fun create(neloUrl: String, requestBody: String) = NeloRequestCaller(
            requestFactory = LogUploadRequest.LogUploadRequestFactory(neloUrl, requestBody)
        )

    }

}
