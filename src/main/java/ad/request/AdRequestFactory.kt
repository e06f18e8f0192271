/*
 * Builds caller objects for the SDK's network requests. Each method wraps its inputs in a request
 * factory and passes that factory to the matching caller type, together with an optional
 * cancellation token and a tags map. Where they are not given, the token defaults to null and the
 * tags to an empty map. The two shorter network methods, createNetworkRequest and
 * createNetworkRequestWithToken, both delegate to createNetworkRequestWithTags and differ only in
 * which arguments they forward.
 */
package ad.request

import android.os.Bundle
import androidx.annotation.RestrictTo
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.NetworkCaller
import com.naver.ads.network.RawRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.internal.services.adcall.AdCallCaller
import com.naver.gfpsdk.internal.services.adcall.AdCallRequest
import com.naver.gfpsdk.internal.services.initialization.InitializationCaller
import com.naver.gfpsdk.internal.services.initialization.InitializationRequest
import videoadschedule.VideoAdScheduleCaller
import videoadschedule.VideoAdScheduleRequest

/**
 * Restricted to the library group, so lint flags any use from outside it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AdRequestFactory {

    /**
     * The deferred signals bundle is not awaited here; it goes unchanged into the ad call request
     * factory, so building the caller never blocks.
     */
    @JvmStatic
    fun createAdCall(
        adParam: AdParam,
        signalsBundleDeferred: Deferred<Bundle>,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): AdCallCaller = AdCallCaller(
        AdCallRequest.RequestFactory(
            adParam,
            signalsBundleDeferred
        ),
        cancellationToken,
        tags
    )

    /**
     * Forwards with a null token and empty tags, so it builds the same caller as
     * createNetworkRequestWithTags with only the properties.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkRequest(
        httpRequestProperties: HttpRequestProperties
    ): NetworkCaller = createNetworkRequestWithTags(httpRequestProperties)

    @JvmStatic
    @JvmOverloads
    fun createNetworkRequestWithToken(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken?
    ): NetworkCaller = createNetworkRequestWithTags(
        httpRequestProperties,
        cancellationToken
    )

    @JvmStatic
    @JvmOverloads
    fun createNetworkRequestWithTags(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): NetworkCaller = NetworkCaller(
        RawRequest.Factory(httpRequestProperties),
        cancellationToken,
        tags
    )

    /**
     * The initialization request factory takes no arguments, so the token and tags are the only
     * inputs that differ between calls.
     */
    @JvmStatic
    fun createInitializationRequest(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf()
    ): InitializationCaller = InitializationCaller(
        InitializationRequest.InitializationRequestFactory(),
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
