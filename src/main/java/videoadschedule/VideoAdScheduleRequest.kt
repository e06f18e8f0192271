/*
 * Builds the GET request for one video ad schedule. The URL is the SDK network config's base URL,
 * plus the path vas/v1, plus five schedule parameters as query values. The Factory holds the
 * parameters, so the caller can make a fresh request for each cancellation token it is handed.
 */
package videoadschedule

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.gfpsdk.SdkConfig
import com.naver.gfpsdk.VideoAdScheduleParam
import naver.ads.nelo.NeloLogger

/**
 * Requests the ad schedule named by [param] from the ad server.
 */
class VideoAdScheduleRequest(
    private val param: VideoAdScheduleParam,
    cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {
    /**
     * The HttpRequest is built inside DeferredTask.call and held as a Deferred, not as a plain
     * value.
     */
    override val request: Deferred<HttpRequest> = DeferredTask.call {
        // The five query keys come from the param's fields, so the URI carries, for example,
        // schedule=<adScheduleId>&policy=<adSchedulePolicy> after the path.
        val uri = HttpUrlBuilder.parse(SdkConfig.NetworkConfig.getBaseUrl())
            .addPathSegments(PATH)
            .addQueryParameters(
                mapOf(
                    "schedule" to param.adScheduleId,
                    "policy" to param.adSchedulePolicy,
                    "channelType" to param.channelType,
                    "duration" to param.duration,
                    "contentStartOffset" to param.contentStartOffset,
                ),
            )
            .toUri()
        // checkNotNull throws IllegalStateException with this message when toUri() gave null, so
        // no request is built without a URI.
        HttpRequest.Builder()
            .uri(checkNotNull(uri) { "Invalid ad schedule uri." })
            .method(HttpMethod.GET)
            .header("User-Agent" to NeloLogger.getVersion())
            .build()
    }

    class Factory(private val param: VideoAdScheduleParam) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request = VideoAdScheduleRequest(param, cancellationToken)
    }

    companion object {
        /**
         * Relative path of the schedule endpoint, added after the base URL.
         */
        const val PATH = "vas/v1"
    }
}
