/*
 * Fetches a video ad schedule once and passes the outcome to GfpVideoAdScheduleManager. The
 * request is built at construction with the token of a cancellation source, so cancel() acts on
 * that request. request() may be called only once and enqueues it asynchronously. A schedule with
 * ad breaks goes to createAdBreakManager, while failures and empty schedules are reported through
 * notifyScheduleError.
 */
package com.naver.gfpsdk

import ad.request.AdRequestFactory
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.network.Caller
import com.naver.ads.network.NetworkResponse
import com.naver.ads.network.RequestException
import com.naver.ads.network.UnmarshallException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import videoadschedule.VideoAdScheduleCaller as VideoScheduleRequest

/**
 * Request video ad schedule.
 */
internal class VideoScheduleLoader(
    videoAdScheduleParam: VideoAdScheduleParam,
    private val videoAdScheduleManager: GfpVideoAdScheduleManager,
) {

    /**
     * Keeps the same request from being enqueued twice.
     */
    private val requested = AtomicBoolean(false)

    private val handle = CancellationTokenSource()

    private val result = handle.token

    /**
     * Created in the constructor, so the cancellation token is bound before any request is sent.
     */
    @VisibleForTesting
    val request: VideoScheduleRequest =
        AdRequestFactory.createVideoAdScheduleRequest(videoAdScheduleParam, result)

    fun cancel() {
        handle.cancel()
    }

    /**
     * Request Video ad schedule.
     *
     * If you try to make a request twice, an IllegalStateException will be thrown.
     * because the request to fetch Schedule is already tried.
     *
     * @see com.naver.gfpsdk.GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR
     */
    @Throws(IllegalStateException::class)
    fun request() {
        // compareAndSet lets only the first caller through, even when two threads call at once;
        // every later call throws IllegalStateException.
        check(requested.compareAndSet(false, true)) {
            "You have already requested the VideoSchedule."
        }
        request.enqueue(object : Caller.Callback<VideoScheduleResponse> {
            override fun onFailure(caller: Caller<VideoScheduleResponse>, exception: Exception) {
                // A RequestException maps to GFP_SERVER_ERROR, an unmarshalling failure or
                // cancellation to GFP_INTERNAL_ERROR, and any other exception to
                // GFP_NETWORK_ERROR; the exception message is passed along too.
                videoAdScheduleManager.notifyScheduleError(
                    GfpError.createWithMessage(
                        GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                        when(exception) {
                            is RequestException -> "GFP_SERVER_ERROR"
                            is UnmarshallException, is CancellationException -> {
                                "GFP_INTERNAL_ERROR"
                            }
                            else -> "GFP_NETWORK_ERROR"
                        },
                        exception.message
                    )
                )
            }

            override fun onResponse(
                caller: Caller<VideoScheduleResponse>,
                response: NetworkResponse<VideoScheduleResponse>
            ) {
                val videoAdSchedule = response.body
                // An empty adBreaks list is reported as GFP_AD_SCHEDULE_EMPTY instead of creating
                // an ad break manager with nothing to schedule.
                if (videoAdSchedule.adBreaks.isNotEmpty()) {
                    videoAdScheduleManager.createAdBreakManager(videoAdSchedule)
                } else {
                    NasLogger.info(tag, "videoAdSchedule is empty.")
                    videoAdScheduleManager.notifyScheduleError(
                        GfpError.createWithMessage(
                            GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                            "GFP_AD_SCHEDULE_EMPTY",
                            "videoAdSchedule is empty."
                        )
                    )
                }
            }
        })
    }

    companion object {
        private val tag = VideoScheduleLoader::class.java.simpleName
    }
}
