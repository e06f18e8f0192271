package ads.bootstrap

import com.naver.ads.network.BaseCaller
import com.naver.ads.network.RawResponse

internal class NeloRequestCaller(
    requestFactory: LogUploadRequest.LogUploadRequestFactory
) : BaseCaller<RawResponse>(requestFactory, null) {

    /**
     * The body is kept as raw text without parsing.
     */
    override fun parseResponse(body: String): RawResponse {
        return RawResponse(body)
    }

    companion object {

        /**
         * Callable as a static method from Java.
         */
        @JvmStatic
        fun create(neloUrl: String, requestBody: String) = NeloRequestCaller(
            requestFactory = LogUploadRequest.LogUploadRequestFactory(neloUrl, requestBody)
        )

    }

}
