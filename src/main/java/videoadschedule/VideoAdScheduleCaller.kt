/*
 * Runs the ad schedule request built by a VideoAdScheduleRequest.Factory and turns the response
 * body into a VideoScheduleResponse.
 */
package videoadschedule

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import com.naver.gfpsdk.VideoScheduleResponse
import org.json.JSONObject

class VideoAdScheduleCaller(
    requestFactory: VideoAdScheduleRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseCaller<VideoScheduleResponse>(requestFactory, cancellationToken, tags) {
    /**
     * The body must be a JSON object, or the JSONObject constructor throws JSONException.
     */
    override fun parseResponse(body: String): VideoScheduleResponse? = VideoScheduleResponse.fromJson(JSONObject(body))
}
