package ad.request

import android.os.Bundle
import androidx.annotation.RestrictTo
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.f_2
import com.naver.ads.network.g_2
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.internal.services.adcall.AdCallRequest
import com.naver.gfpsdk.internal.services.adcall.b_2
import com.naver.gfpsdk.internal.services.initialization.a_2
import videoadschedule.VideoAdScheduleCaller
import videoadschedule.VideoAdScheduleRequest

/**
 * Restricted to the same library group, so code outside that group should not call these
 * factories.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AdRequestFactory {

    @JvmStatic
    fun createAdCall(
        adParam: AdParam,
        signalsBundleDeferred: Deferred<Bundle>,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): b_2 = b_2(
        AdCallRequest.b_2(
            adParam,
            signalsBundleDeferred
        ),
        cancellationToken,
        tags
    )

    @JvmStatic
    @JvmOverloads
    fun createNetworkRequest(
        httpRequestProperties: HttpRequestProperties
    ): f_2 = createNetworkRequestWithTags(httpRequestProperties)

    @JvmStatic
    @JvmOverloads
    fun createNetworkRequestWithToken(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken?
    ): f_2 = createNetworkRequestWithTags(
        httpRequestProperties,
        cancellationToken
    )

    /**
     * The other two network factories delegate here, so every network request gets a null token
     * and empty tags unless they are given.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkRequestWithTags(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): f_2 = f_2(
        g_2.a_2(httpRequestProperties),
        cancellationToken,
        tags
    )

    @JvmStatic
    fun createInitializationRequest(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): a_2 = a_2(
        com.naver.gfpsdk.internal.services.initialization.b_2.b_3(),
        cancellationToken,
        tags
    )

    @JvmStatic
    fun createVideoAdScheduleRequest(
        videoAdScheduleParam: VideoAdScheduleParam,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): VideoAdScheduleCaller = VideoAdScheduleCaller(
        VideoAdScheduleRequest.Factory(videoAdScheduleParam),
        cancellationToken,
        tags
    )
}
