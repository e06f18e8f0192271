/*
 * Runs ad mediation for one ad request. It gets an ad-call response, either by enqueuing the
 * ad-call service in execute() or from a caller-supplied response in loadAds(). It then queues the
 * response's ads, creates an adapter for the head of the queue, and reports each outcome to the
 * AdAdapterListener. Request time, response time, the pending queue, the shared extras Bundle and
 * the current EventReporter are mutable state that these steps read in order. Each stage also
 * writes a breadcrumb and a state log, and a main-looper timeout fails the load if no later call
 * cancels it.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.device.Preconditions
import app.device.TimeoutAction
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.Caller
import com.naver.ads.network.CallerState
import com.naver.ads.network.NetworkResponse
import com.naver.ads.network.RequestException
import com.naver.ads.network.UnmarshallException
import com.naver.ads.network.raw.HttpRequest
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.EventTracking
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import com.naver.gfpsdk.internal.services.adcall.SubRenderType
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.Provider
import ad.request.AdRequestFactory
import shadow.AdEvents
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.CancellationException

internal class MediationProcessor<T : GfpAdAdapter>(
    private val context: Context,
    private val adParam: AdParam
) {
    /**
     * The token from this source is passed to both the result deferred and the ad-call service, so
     * cancel() stops both with one call.
     */
    private val cancellationSource = CancellationTokenSource()
    private val cancellationToken = cancellationSource.token
    /**
     * Holds the provider signal Bundle that execute() fills in the background; the ad-call service
     * receives its deferred when it is built.
     */
    private val resultDeferred = DeferredCompletionSource<Bundle>(cancellationToken)

    @VisibleForTesting
    val adCallService = AdRequestFactory.createAdCall(adParam, resultDeferred.deferred, cancellationToken)

    /**
     * Stays null until loadAds() or execute() passes validation. While it is null, the timeout
     * reports a response time of 0 and no ad-call response time is computed.
     */
    private var requestStartTime: Long? = null
    /**
     * Milliseconds from request start to a non-empty ad-call response; it stays 0 until then, and
     * trackStateEvent leaves out a 0 value.
     */
    private var adCallResponseTime: Long = 0

    @VisibleForTesting
    var eventTracking: EventTracking? = null
    @VisibleForTesting
    var eventReporter: EventReporter? = null
    private var logListener: AdLogCallback? = null

    @VisibleForTesting
    var productType: ProductType? = null
    @VisibleForTesting
    var adapterClasses: Set<Class<out T>> = emptySet()
    @VisibleForTesting
    var disabledRenderTypes: Set<RenderType> = emptySet()

    /**
     * FIFO queue of ads from the latest non-empty response; renderNextAd removes one ad per
     * attempt.
     */
    @VisibleForTesting
    val pendingAds: Queue<Ad> = LinkedList()
    /**
     * Runs the request timeout on the main looper. Nothing in this class cancels it after a
     * success; only cancel() and clearDispatcher() call dispatcher.cancel().
     */
    @VisibleForTesting
    val dispatcher = TimeoutAction(Handler(Looper.getMainLooper()))
    /**
     * One Bundle instance is filled from the response and passed to every adapter constructor, so
     * all adapters share it and clear() empties it for them too.
     */
    @VisibleForTesting
    val extras = Bundle()
    /**
     * Each log* helper appends its event here and also forwards it to logListener.
     */
    private val stateLogs = mutableListOf<AdEvents.StateLog>()

    @VisibleForTesting
    var mediationListener: AdAdapterListener<T>? = null

    fun setMediationLogListener(mediationLogListener: AdLogCallback) {
        logListener = mediationLogListener
    }

    /**
     * Only while the ad call has not FINISHED does this cancel the shared token and send
     * onAdCallCompleted. The queue, timeout and extras are cleared in every case, and dropping the
     * listeners makes any later callback do nothing.
     */
    fun cancel() {
        InternalGfpSdk.addBreadcrumb(
            "mediationProcessor.cancel", mapOf(
                "productType" to productType?.productTypeName,
                "adUnitId" to adParam.adUnitId,
                "adCallResTime" to adCallResponseTime
            )
        )
        if (CallerState.FINISHED != adCallService.state) {
            cancellationSource.cancel()
            mediationListener?.onAdCallCompleted()
        }
        pendingAds.clear()
        dispatcher.cancel()
        extras.clear()

        logListener = null
        mediationListener = null
        eventTracking = null
        eventReporter = null
    }

    /**
     * Builds the breadcrumb name from the state in lowercase, so "REQUESTED_AD_CALL" becomes
     * "mediationProcessor.requested_ad_call". Error code, sub code and message are added only when
     * an error is given.
     */
    @VisibleForTesting
    fun trackStateEvent(state: String, error: GfpError? = null) {
        val metaData = mutableMapOf<String, Any?>(
            "productType" to productType?.productTypeName,
            "adUnitId" to adParam.adUnitId,
        )
        if (adCallResponseTime != 0L) {
            metaData["adCallResTime"] = adCallResponseTime
        }
        if (error != null) {
            metaData["errorCode"] = error.errorCode
            metaData["errorSubCode"] = error.subCode
            metaData["errorMessage"] = error.message
        }

        InternalGfpSdk.addBreadcrumb("mediationProcessor.${state.lowercase(Locale.ROOT)}", metaData)
    }

    private fun logAdPicked(ad: Ad) {
        trackStateEvent("TRIED_TO_PICK_ADAPTER")
        val event = AdEvents.adPickedEvent(ad)
        stateLogs.add(event)

        logListener?.onRenderedAd(event)
    }

    private fun logAdCallReceived(adCallResponse: AdCallResponse) {
        trackStateEvent("RECEIVED_AD_CALL_RESPONSE")
        val event = AdEvents.adCallReceivedEvent(adCallResponse)
        stateLogs.add(event)

        logListener?.onRenderedAd(event)
    }

    private fun logAdCallRequested(queries: Map<String, String>, adapterClasses: Set<Class<out T>>) {
        trackStateEvent("REQUESTED_AD_CALL")
        val event = AdEvents.adCallRequestedEvent(queries, adapterClasses)
        stateLogs.add(event)

        logListener?.onRenderedAd(event)
    }

    private fun logMediationState(state: String, error: GfpError) {
        trackStateEvent(state, error)
        val event = AdEvents.stateEvent(state, error)
        stateLogs.add(event)

        logListener?.onRenderedAd(event)
    }

    /**
     * Called by the dispatcher when requestTimeoutMillis runs out. It measures the elapsed time
     * from requestStartTime (for example 5000 ms after a start at t gives 5000), sends it with the
     * load error, and then fails the whole request.
     */
    @VisibleForTesting
    internal fun reachedToRequestTimeout() {
        val error = GfpError.createWithStat(
            GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR,
            "GFP_REQUEST_TIMEOUT",
            statType = EventTrackingStatType.TIMEOUT
        )

        eventReporter?.sendLoadError(
            EventReporterQueries(
                error = error,
                responseTimeMillis = requestStartTime?.let { System.currentTimeMillis() - it } ?: 0L,
                adCallResTimeMillis = adCallResponseTime,
            )
        )

        notifyError(error)
    }

    /**
     * Handles an ad whose render type is EMPTY as a no-fill. It sends the attached, rendered,
     * viewable and ack events through that ad's reporter, then calls onAdapterError rather than
     * onAdapterFailed.
     */
    @VisibleForTesting
    fun reportEmptyRenderType() {
        val error = GfpError.createWithStat(
            GfpErrorType.LOAD_NO_FILL_ERROR,
            "GFP_NO_FILL",
            "Empty render type."
        )

        logMediationState("REACHED_TO_EMPTY_RENDER_TYPE", error)

        eventReporter?.let { eventReporter ->
            // One builder serves all events; the ack impression adds the timings to it.
            val queriesBuilder = EventReporterQueries.Builder()
            eventReporter.sendAttached(queriesBuilder.build())
            eventReporter.sendRenderedImpression(queriesBuilder.build())
            eventReporter.sendViewableImpression(queriesBuilder.build())
            eventReporter.sendAckImpression(
                queriesBuilder.setResponseTimeMillis(0)
                    .setAdCallResTimeMillis(adCallResponseTime)
                    .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                    .build()
            )
        }

        mediationListener?.onAdapterError(error)
    }

    @VisibleForTesting
    fun renderNextAd() {
        val ad: Ad
        val info: AdInfo
        val renderType: RenderType
        val creativeType: CreativeType
        val productType: ProductType
        val subRenderType: SubRenderType
        try {
            // poll() removes the head of the queue, so a failure below still uses up that ad. The
            // reporter is created right after picking, so handleMediationError reports through
            // this ad's trackers.
            ad = Preconditions.checkNotNull(pendingAds.poll(), "Ad is null.")
            logAdPicked(ad)
            eventReporter = createEventReporter(ad)
            info = Preconditions.checkNotNull(ad.adInfo, "AdInfo is null.")
            renderType = Preconditions.checkNotNull(
                RenderType.valueOfRenderTypeName(ad.renderType),
                "Invalid render type."
            )
            creativeType = Preconditions.checkNotNull(
                CreativeType.valueOfCreativeTypeName(ad.creativeType),
                "Invalid creative type."
            )
            productType = Preconditions.checkNotNull(this.productType, "Invalid product type.")
            subRenderType = Preconditions.checkNotNull(
                SubRenderType.fromTypeName(info.sdkRequestInfo?.get("c2sSubRenderType")),
                "Invalid sub render type."
            )
        } catch (e: Exception) {
            // An exception from any check above becomes an internal error, and its message becomes
            // the error message.
            handleMediationError(
                GfpError.createWithStat(
                    GfpErrorType.INTERNAL_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.message
                )
            )
            return
        }
        // EMPTY is checked only after every property has passed validation.
        if (RenderType.EMPTY == renderType) {
            reportEmptyRenderType()
            return
        }
        // The eventReporter was set in the try block above, so it is non-null here. Adapter
        // exceptions from createAdapter go to the same error path as invalid properties.
        try {
            mediationListener?.onAdapterLoaded(
                createAdapter(
                    context, adParam, ad, renderType, creativeType, productType, subRenderType,
                    eventReporter!!
                )
            )
        } catch (e: AbstractAdapterException) {
            NasLogger.info(LOG_TAG, e.message ?: "Not found adapter.")
            handleMediationError(e.error)
        }
    }

    /**
     * Unlike notifyError, this also sends a load error through the current ad's reporter and calls
     * onAdapterError (the next ad is tried) instead of onAdapterFailed.
     */
    @VisibleForTesting
    fun handleMediationError(error: GfpError) {
        logMediationState("OCCURRED_MEDIATION_ERROR", error)

        eventReporter?.sendLoadError(
            EventReporterQueries.Builder()
                .setError(error)
                .setResponseTimeMillis(0)
                .setAdCallResTimeMillis(adCallResponseTime)
                .build()
        )

        mediationListener?.onAdapterError(error)
    }

    @VisibleForTesting
    fun notifyError(error: GfpError) {
        logMediationState("OCCURRED_MEDIATION_ERROR", error)
        mediationListener?.onAdapterFailed(error)
    }

    @VisibleForTesting
    fun handleAdCallResponse(adCallResponse: AdCallResponse) {

        // Runs before the emptiness check, so the cached init response is invalidated even for a
        // response with no ads.
        InternalGfpSdk.invalidateCachedInitResponse(adCallResponse.config)

        // A response whose ads are null or empty becomes null here and takes the no-fill path at
        // the end.
        val adCallResponse = adCallResponse.takeIf { !it.ads.isNullOrEmpty() }

        if (adCallResponse != null) {
            logAdCallReceived(adCallResponse)

            eventTracking = adCallResponse.eventTracking
            // Clearing first replaces any earlier queue, so ads from a previous response are never
            // mixed with these.
            pendingAds.clear()
            pendingAds.addAll(adCallResponse.ads)

            requestStartTime?.let {
                adCallResponseTime = System.currentTimeMillis() - it
            }

            // Filled before onAdCallResponse and dispatchAds, so the first adapter created already
            // sees these values. Config-based entries are written only when the response has a
            // config.
            extras.let {
                it.putLong("adcall_response_time", adCallResponseTime)
                it.putInt("gfp_no", adCallResponse.randomNumber)
                it.putInt("video_skip_min", adCallResponse.videoSkipMin)
                it.putInt("video_skip_after", adCallResponse.videoSkipAfter)
                adCallResponse.config?.let { config ->
                    it.putParcelable(
                        "active_vew_impression_type", ActiveViewImpressionType
                            .fromAdCallConfig(config.viewableImpConfig)
                    )
                    config.autoPlayConfig?.let { autoPlayConfig ->
                        it.putParcelable("video_auto_play_config", autoPlayConfig)
                    }
                    it.putInt("video_adchoice", config.adChoice)
                }
            }
            mediationListener?.onAdCallResponse(adCallResponse)
            // Starts rendering the first queued ad.
            dispatchAds()
            return
        }

        NasLogger.info(LOG_TAG, EMPTY_ADS_MESSAGE)
        notifyError(
            GfpError.createWithStat(
                GfpErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL",
                EMPTY_ADS_MESSAGE
            )
        )
    }

    /**
     * Same setup as execute(), but for a response that has already been fetched. The request is
     * logged with empty queries, the timeout is scheduled, and the response is handled
     * synchronously.
     */
    fun loadAds(
        productType: ProductType, adCallResponse: AdCallResponse, adapterClasses: Set<Class<out T>>,
        requestTimeoutMillis: Long, mediationListener: AdAdapterListener<T>
    ) {
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            this.disabledRenderTypes = computeDisabledRenderTypes()
            this.requestStartTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            NasLogger.info(LOG_TAG, e.message)
            notifyError(e.error)
            return
        }

        // report request
        logAdCallRequested(emptyMap(), adapterClasses)

        // set timeout
        dispatcher.schedule(requestTimeoutMillis, ::reachedToRequestTimeout)

        handleAdCallResponse(adCallResponse)
    }

    /**
     * Validates inputs, starts the timeout, collects provider signals in the background, and then
     * enqueues the ad call. Its callbacks log the real query string, map failures to errors, and
     * hand the body to handleAdCallResponse.
     */
    fun execute(
        productType: ProductType, adapterClasses: Set<Class<out T>>,
        requestTimeoutMillis: Long, mediationListener: AdAdapterListener<T>
    ) {
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            this.disabledRenderTypes = computeDisabledRenderTypes()
            this.requestStartTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            NasLogger.info(LOG_TAG, e.message)
            notifyError(e.error)
            return
        }

        // set timeout
        dispatcher.schedule(requestTimeoutMillis, ::reachedToRequestTimeout)

        // collect provider signals
        DeferredTask.call {
            // Signals are collected only for the validated adapter classes. trySetResult has no
            // effect if the deferred is already complete or cancelled.
            resultDeferred.trySetResult(Providers.collectSignalsWithTargetAdapters(context, adapterClasses))
        }

        InternalGfpSdk.addBreadcrumb(
            "mediationProcessor.request", mapOf(
                "productType" to productType.productTypeName,
                "adapterClasses" to adapterClasses.joinToString(",") { it.name },
                "adUnitId" to adParam.adUnitId,
                "requestTimeoutMillis" to requestTimeoutMillis
            )
        )

        // request ad-call
        adCallService.enqueue(object : Caller.Callback<AdCallResponse> {

            override fun onPrepareRequest(rawRequest: HttpRequest) {
                // Turns the request's query into a map for the request log, for example "a=1&b"
                // becomes {a=1, b=""}. "a=1=2" keeps only "1", a repeated key keeps its last
                // value, and a parse failure or missing query gives an empty map.
                val queries = rawRequest.properties.uri
                    .query?.split("&")?.let { keyValues ->
                        runCatching {
                            keyValues.associate { keyVal ->
                                val split = keyVal.split("=")

                                when {
                                    split.size == 1 -> split[0] to ""
                                    split.size >= 2 -> split[0] to split[1]
                                    else -> "" to ""
                                }
                            }
                        }.getOrDefault(emptyMap())
                    }
                    ?: emptyMap()

                logAdCallRequested(queries, adapterClasses)
            }

            override fun onFailure(caller: Caller<AdCallResponse>, exception: Exception) {
                // Server errors and cancellations map to the waterfall request error, parse errors
                // to the parse error, and every other exception to a network error; each of these
                // fails the request through notifyError.
                val (errorCode, errorSubCode) = when (exception) {
                    is RequestException -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
                    is UnmarshallException -> GfpErrorType.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
                    is CancellationException -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
                    else -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
                }
                NasLogger.info(LOG_TAG, exception.message)
                notifyError(GfpError.createWithStat(errorCode, errorSubCode, exception.message))
            }

            override fun onResponse(caller: Caller<AdCallResponse>, response: NetworkResponse<AdCallResponse>) {
                handleAdCallResponse(response.body)
            }
        })
    }

    fun clearPendingAds() {
        pendingAds.clear()
    }

    fun clearDispatcher() {
        dispatcher.cancel()
    }

    /**
     * Rejects disabled render types before searching. It then takes the first class, in set order,
     * whose provider matches all four types, and builds it through the five-argument constructor.
     */
    @VisibleForTesting
    @Throws(NotFoundAdapterException::class, DisabledAdapterException::class)
    fun createAdapter(
        context: Context,
        adParam: AdParam,
        ad: Ad,
        renderType: RenderType,
        creativeType: CreativeType,
        productType: ProductType,
        subRenderType: SubRenderType,
        eventReporter: EventReporter
    ): T {
        try {
            if (disabledRenderTypes.contains(renderType)) {
                throw DisabledAdapterException(renderType, creativeType, productType)
            }

            val adapterClass = adapterClasses.firstOrNull {
                it.matchesAdapterClass(renderType, creativeType, productType, subRenderType)
            } ?: throw NotFoundAdapterException(renderType, creativeType, productType, subRenderType)
            return adapterClass.getDeclaredConstructor(
                Context::class.java, AdParam::class.java,
                Ad::class.java, EventReporter::class.java, Bundle::class.java
            ).newInstance(context, adParam, ad, eventReporter, extras)
        } catch (e: AbstractAdapterException) {
            throw e
        } catch (e: Throwable) {
            NasLogger.debug(LOG_TAG, "failed to create adapter. cause: %s", e)
            throw NotFoundAdapterException(renderType, creativeType, productType)
        }
    }

    @VisibleForTesting
    @Throws(GfpException::class)
    fun validateAdapterClasses(adapterClasses: Set<Class<out T>>): Set<Class<out T>> {
        // Returns the same set when it is not empty; an empty set throws, and the caller turns
        // that into a failed request.
        return adapterClasses.ifEmpty {
            throw GfpException(
                "There is no adapter available.",
                GfpErrorType.INTERNAL_ERROR,
                "GFP_NOT_REGISTERED_PROVIDER"
            )
        }
    }

    /**
     * An empty queue means every ad has been tried or none arrived, so the request fails as
     * no-fill; otherwise the next ad is tried.
     */
    fun dispatchAds() {
        if (pendingAds.isEmpty()) {
            val error = GfpError.createWithStat(
                GfpErrorType.LOAD_NO_FILL_ERROR,
                "GFP_NO_FILL",
                EMPTY_ADS_MESSAGE
            )

            notifyError(error)
            return
        }

        renderNextAd()
    }

    // Render types of providers that are configured but not enabled.
    private fun computeDisabledRenderTypes(): Set<RenderType> {
        // Providers without a c2sRenderType are dropped. A render type in this set blocks
        // createAdapter even when a registered class matches it.
        return (Providers.providerConfigurations - Providers.enabledProviderConfigurations)
            .mapNotNull { provider -> provider.providerType.c2sRenderType }
            .toSet()
    }

    /**
     * @param ad The ad from Ad-Call response.
     * @return A tracking event reporter.
     */
    @VisibleForTesting
    fun createEventReporter(ad: Ad): EventReporter {
        // Response-level trackers take this ad's encrypted value as a postfix, while provider
        // trackers come from the ad itself. Either one falls back to an empty container.
        val gfpEventTrackers = eventTracking?.trackingMap?.withPostfix(ad.encrypted) ?: EventTrackerContainer()
        val providerEventTrackers = (ad.eventTracking?.trackingMap ?: let {
            NasLogger.debug(LOG_TAG, "ad.eventTracking is null")
            EventTrackerContainer()
        })
        // The bridge captures logListener as it is now, so a reporter created earlier keeps its
        // listener after cancel() sets the field to null.
        return EventReporter(gfpEventTrackers, providerEventTrackers, MediationLogBridge(logListener))
    }

    /**
     * Sends each tracking URL result to the log callback: failures go with their message to
     * onEventLog, and successes go to onEventUrl.
     */
    internal class MediationLogBridge(private val logListener: AdLogCallback?) : EventReporter.EventLogListener {

        override fun onFailure(uri: String?, message: String?) {
            logListener?.onEventLog(uri, message)
        }

        override fun onSuccess(uri: String?) {
            logListener?.onEventUrl(uri)
        }
    }

    companion object {

        const val EMPTY_ADS_MESSAGE: String = "Ads is empty."

        private val LOG_TAG: String = MediationProcessor::class.java.simpleName

        /**
         * A null provider never matches. Render and creative types must be in the provider's
         * collections, while product type and sub render type must be equal.
         */
        private fun Provider?.matchesProvider(
            renderType: RenderType, creativeType: CreativeType,
            productType: ProductType, subRenderType: SubRenderType
        ): Boolean {
            return this?.let { provider ->
                // check: renderType
                renderType in provider.renderType
                        // check: creativeType
                        && creativeType in provider.creativeType
                        // check: productType
                        && provider.productType == productType
                        // check: subRenderType
                        && provider.renderSubType == subRenderType
            } ?: false
        }

        /**
         * Looks up the provider declared for this adapter class and matches the requested types
         * against it.
         */
        private fun Class<out GfpAdAdapter>.matchesAdapterClass(
            renderType: RenderType, creativeType: CreativeType,
            productType: ProductType, subRenderType: SubRenderType
        ): Boolean {
            return Providers.getAdapterProvider(this).matchesProvider(
                renderType, creativeType, productType, subRenderType
            )
        }
    }
}
