/*
 * Turns a VAST source into a ResolvedVast. A source URI is fetched over HTTP, or given XML is
 * parsed. Wrapper ads are then followed down to inline ads, up to a redirect limit. parse runs the
 * work on a deferred task and delivers the outcome on the callback executor, while parseAsync runs
 * it on the calling worker thread. parseSource stores the source and the listener in fields that
 * reportErrors and the notify helpers read later, then hands the root document to a new
 * WrapperResolver. Within that resolver, collectAds picks ads, resolveAds and resolveWrapper fetch
 * and recurse through wrappers, and buildResponse reports failures and numbers the surviving ads.
 */
package com.naver.ads.internal.video

import androidx.annotation.WorkerThread
import androidx.annotation.VisibleForTesting
import ads.video.AdSource
import ads.video.OptimizationOptions
import ads.vast.model.Creative
import ads.vast.model.LinearCreative
import vast.VastAd
import ads.vast.model.VastParseListener
import vast.VastParser
import ads.vast.model.VastRequestOptions
import ads.vast.model.ResolvedVast
import android.net.Uri
import android.os.SystemClock
import app.device.Preconditions
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.RawResponse
import com.naver.ads.network.raw.sendRequest
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import naver.ads.nelo.NeloLogger
import vast.model.Extension
import vastmodel.Wrapper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * timeOffsetMillis goes into every resolved ad's pod info. A non-null preOptimizationOptions makes
 * buildResponse try to optimize each ad.
 */
class VastResolver(
    private val timeOffsetMillis: Long = 0,
    private val preOptimizationOptions: OptimizationOptions? = null,
) : VastParser {
    /**
     * Each parseSource call overwrites these three fields, so callbacks and error logs refer to
     * the most recent call.
     */
    private var source: AdSource? = null
    private var listener: VastParseListener? = null
    private var resolver: WrapperResolver? = null

    override fun parse(source: AdSource, options: VastRequestOptions, listener: VastParseListener) {
        // parseSource blocks on network and parsing, so it runs as a deferred task. Both outcomes
        // are posted to the callback executor.
        DeferredTask.supply { parseSource(source, options, listener) }
            .onSuccess({ parsed: ResolvedVast ->
                listener.onParsedResolvedVast(parsed)
            }, DeferredExecutors.callbackExecutor())
            .onFailure({ e: Exception ->
                val ex = when (e) {
                    is VideoAdLoadError -> e
                    else -> VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, e)
                }
                // Any exception that is not already a VideoAdLoadError is wrapped as
                // INTERNAL_ERROR. No extensions are available at this level.
                listener.onFailedToParse(ex, emptyList())
            }, DeferredExecutors.callbackExecutor())
    }

    @WorkerThread
    override fun parseAsync(source: AdSource, options: VastRequestOptions): ResolvedVast {
        // Because the listener is null, no progress callbacks fire, and reportErrors skips
        // onFailedToParse. Error tracking URLs and logging still happen.
        return parseSource(source, options, null)
    }

    @WorkerThread
    fun parseSource(source: AdSource, options: VastRequestOptions, listener: VastParseListener?): ResolvedVast {
        // Fails fast on the main thread, since a URI source is fetched synchronously.
        Preconditions.checkNotMainThread()
        this.source = source
        this.listener = listener
        // Clears the previous resolver before the new one is built.
        resolver = null

        // Both source kinds yield the root document at wrapper depth 0. XML sources carry no URI
        // into the parsed callback.
        val rootVast = when (source) {
            is AdSource.UriSource -> loadVast(source.sourceUri, options.loadTimeoutMillis)
            is AdSource.XmlSource -> parseXml(source.sourceXml)
        }
        // The resolver is stored before resolve() runs, so it is already set while resolution is
        // in progress.
        return WrapperResolver(rootVast, options).also {
            resolver = it
        }.resolve()
    }

    @VisibleForTesting
    fun fetchVastResponse(uri: Uri, vastLoadTimeout: Long, wrapperDepth: Int = 0, wrapper: Wrapper? = null): RawResponse {
        val uri = Uri.parse(uri.toString())
        // uptimeMillis is monotonic, so the elapsed time sent to onVastUriLoaded cannot go
        // negative if the wall clock changes.
        val startTimestamp = SystemClock.uptimeMillis()
        // The listener hears of the request before it is sent, together with the wrapper that
        // pointed here (null for the root).
        notifyWrapperRequested(uri, wrapperDepth, wrapper)
        return try {
            val request = HttpRequest(
                HttpRequestProperties.Builder()
                    .method(HttpMethod.GET)
                    .uri(uri)
                    .build()
            )
            val rawRepsponse = request.sendRequest(vastLoadTimeout)
            notifyWrapperLoaded(uri, wrapperDepth, SystemClock.uptimeMillis() - startTimestamp)
            rawRepsponse
        } catch (e: Throwable) {
            // Every failure of the request is reported under VAST_LOAD_TIMEOUT, whatever its
            // cause, with the original throwable attached.
            throw VideoAdLoadError(VideoAdErrorCode.VAST_LOAD_TIMEOUT, e.message, e)
        }
    }

    @VisibleForTesting
    fun parseXml(xml: String, uri: Uri? = null, wrapperDepth: Int = 0): VastImpl {
        return try {
            val xpp = xml.byteInputStream().use {
                XmlPullParserFactory.newInstance().newPullParser().apply {
                    // With namespace processing off, tag names are reported exactly as written,
                    // including any prefix.
                    setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    setInput(it, null)
                    nextTag() // move to the root tag
                }
            }
            val vast = VastImpl.PARSER.createFromXmlPullParser(xpp)
            notifyVastParsed(vast, uri, wrapperDepth)
            vast
        } catch (e: Throwable) {
            // The try also covers notifyVastParsed, so an exception thrown by the listener's
            // onRawVastLoaded surfaces as VAST_PARSING_ERROR.
            throw VideoAdLoadError(VideoAdErrorCode.VAST_PARSING_ERROR, e.message, e)
        }
    }

    fun loadVast(uri: Uri, vastLoadTimeout: Long, wrapperDepth: Int = 0, wrapper: Wrapper? = null): VastImpl {
        // The same URI and depth are passed to parseXml, so the parsed callback matches the
        // earlier load callbacks.
        return fetchVastResponse(uri, vastLoadTimeout, wrapperDepth, wrapper).bodyAsString().let {
            parseXml(it, uri, wrapperDepth)
        }
    }

    fun reportErrors(error: VideoAdLoadError, errorUrlTemplates: List<String>, extensions: List<Extension> = emptyList<Extension>()) {
        // Fires the error tracking URLs with the ERRORCODE macro filled in with the numeric error
        // code.
        TrackingUrlDispatcher.dispatch(errorUrlTemplates, mapOf("ERRORCODE" to error.errorCode.code.toString()))
        listener?.onFailedToParse(error, extensions)

        // The else branch covers a null source, meaning no parseSource call has happened yet. For
        // an XmlSource the whole XML string is logged.
        val requestSource = when (val source = source) {
            is AdSource.UriSource -> source.sourceUri.toString()
            is AdSource.XmlSource -> source.sourceXml
            else -> "Unknown"
        }
        NeloLogger.logError(
            NeloErrorCategory.VIDEO_ERROR,
            error,
            "requestSource" to requestSource
        )
    }

    private fun notifyWrapperRequested(uri: Uri, wrapperDepth: Int, wrapper: Wrapper?) {
        listener?.onWrapperParsed(uri, wrapperDepth, wrapper)
    }

    private fun notifyWrapperLoaded(uri: Uri, wrapperDepth: Int, elapsedTimeMillis: Long) {
        listener?.onVastUriLoaded(uri, wrapperDepth, elapsedTimeMillis)
    }

    private fun notifyVastParsed(vast: VastImpl, uri: Uri?, wrapperDepth: Int) {
        listener?.onRawVastLoaded(vast, uri, wrapperDepth)
    }

    /**
     * Inner, so it can call loadVast and reportErrors and read the outer constructor options.
     */
    inner class WrapperResolver(
        private val rootVast: VastImpl,
        private val options: VastRequestOptions,
    ) {
        private val maxWrapperDepth = options.maxRedirects
        private val allowMultipleAds = options.allowMultipleAds
        private val timeoutMillis = options.loadTimeoutMillis
        private val version = rootVast.version
        private val rootErrors = rootVast.errors
        /**
         * collectAds appends the error URLs of every wrapped document here. allErrors is
         * recomputed on each access, so a report includes whatever URLs have been gathered by that
         * moment.
         */
        val accumulatedErrors = mutableListOf<String>()
        private val allErrors: List<String>
            get() = rootErrors + accumulatedErrors

        fun resolve(): ResolvedVast {
            val response = buildResponse(collectAds(rootVast, 0, true, allowMultipleAds))
            // If no ad has a non-blank adChoiceUrl, first throws, runCatching records the failure,
            // and INVALID_ARGUMENTS is reported. The response is still returned.
            if (options.wrapperDepth == 1 && runCatching { response.ads.first { !it.adChoiceUrl.isNullOrBlank() } }.isFailure) {
                reportErrors(
                    error = VideoAdLoadError(
                        errorCode = VideoAdErrorCode.INVALID_ARGUMENTS,
                        message = "AdChoice is needed but it was empty.",
                    ),
                    errorUrlTemplates = allErrors,
                )
            }
            return response
        }

        private fun collectAds(
            vast: VastImpl,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
            allowMultipleAds: Boolean,
        ): List<VideoAdResult> {
            // Only the root document is grouped into ad sequences. A wrapped document instead
            // contributes its error URLs.
            val adPods = if (vast == rootVast) {
                AdSequence.FACTORY.create(vast.ads)
            } else {
                accumulatedErrors.addAll(vast.errors)
                null
            }
            // With multiple ads allowed, every ad of every sequence is kept in order. Otherwise
            // only the first ad is kept. For example, root sequences [A,B] and [C] give [A,B,C] or
            // just [A].
            val targetAds = if (allowMultipleAds) {
                buildList {
                    if (adPods != null) {
                        adPods.forEach {
                            addAll(it.ads)
                        }
                    } else {
                        addAll(vast.ads)
                    }
                }
            } else {
                buildList {
                    if (adPods != null) {
                        adPods.poll()?.ads?.getOrNull(0)?.let {
                            add(it)
                        }
                    } else {
                        vast.ads.getOrNull(0)?.let {
                            add(it)
                        }
                    }
                }
            }
            return resolveAds(targetAds, wrapperDepth, followAdditionalWrappers)
        }

        /**
         * Built results split into playable VastAd values and AdLoadResult failures. Each
         * failure's own error URLs are fired ahead of the document-level ones.
         */
        fun buildResponse(resolvedOrRejectedAdBuilders: List<VideoAdResult>): ResolvedVast {
            val results = resolvedOrRejectedAdBuilders.map { it.buildResult() }
            val ads = results.filterIsInstance<VastAd>().toMutableList()
            val errors = results.filterIsInstance<AdLoadResult>()

            // This tests all results, not only ads. If every result is a failure, each one is
            // reported separately and no empty-response report is made.
            if (results.isEmpty()) {
                reportErrors(
                    error = VideoAdLoadError(
                        errorCode = VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                        message = "No VAST response after one or more Wrappers.",
                    ),
                    errorUrlTemplates = allErrors,
                )
            } else {
                errors.forEach {
                    reportErrors(
                        error = it.error,
                        errorUrlTemplates = it.errorUrlTemplates + allErrors,
                        extensions = it.extensions,
                    )
                }

                val iterator = ads.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    if (ad.creatives.isEmpty()) {
                        reportErrors(
                            error = VideoAdLoadError(VideoAdErrorCode.VAST_EMPTY_RESPONSE, "Empty creatives after one or more Wrappers."),
                            errorUrlTemplates = ad.errorUrlTemplates + allErrors,
                            extensions = ad.extensions,
                        )
                        // Removing through the iterator avoids a concurrent modification. It also
                        // shrinks ads before ads.size is used for pod totals below.
                        iterator.remove()
                    }
                }
            }

            return ResolvedVast(
                ads = ads.mapIndexed { i, ad ->
                    var builder = ad
                    if (builder is ResolvedVastAd.ResolvedAd) {
                        // Pod positions are 1-based over the remaining ads. If three ads come in
                        // and the second has no creatives, the survivors get positions 1 of 2 and
                        // 2 of 2.
                        builder.setAdPodInfo(DefaultAdPodInfo(i + 1, ads.size, timeOffsetMillis))
                        builder.setAdChoiceUrl(findAdChoicesUrl(builder.creatives))
                    }

                    // Optimize the ad here when pre-optimization options are given.
                    if (preOptimizationOptions != null) {
                        // An optimization failure is reported as INTERNAL_ERROR, and the
                        // unoptimized ad is kept in its place.
                        runCatching {
                            OptimizedVastAd.createOptimized(builder, preOptimizationOptions)
                        }.onFailure {
                            reportErrors(
                                error = VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, it),
                                errorUrlTemplates = builder.errorUrlTemplates + allErrors,
                                extensions = builder.extensions,
                            )
                        }.getOrNull() ?: builder
                    } else {
                        builder
                    }
                },
                errors = allErrors,
                version = version,
            )
        }

        /**
         * Input order is kept. Inline ads succeed at once, wrappers expand into their resolved
         * children, and an ad with neither part is dropped without any report.
         */
        fun resolveAds(ads: List<AdImpl>, wrapperDepth: Int, followAdditionalWrappers: Boolean): List<VideoAdResult> {
            return buildList {
                ads.forEach {
                    if (it.inLine != null) {
                        add(VideoAdResult.Success(it))
                    } else if (it.wrapper != null) {
                        addAll(resolveWrapper(it, wrapperDepth, followAdditionalWrappers))
                    }
                }
            }
        }

        private fun resolveWrapper(
            ad: AdImpl,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
        ): List<VideoAdResult> {
            val wrapper = Preconditions.checkNotNull(ad.wrapper)
            // The root is depth 0. With maxRedirects of 2, the fetches reach depths 1 and 2, and a
            // wrapper found in the depth-2 document fails here without being fetched.
            if (wrapperDepth >= maxWrapperDepth) {
                return listOf(
                    VideoAdResult.Failure(
                        ad = wrapper,
                        error = VideoAdLoadError(
                            errorCode = VideoAdErrorCode.VAST_TOO_MANY_REDIRECTS,
                            message = "Wrapper too many redirect.",
                        ),
                    ),
                )
            } else if (!followAdditionalWrappers) {
                return listOf(
                    VideoAdResult.Failure(
                        ad = wrapper,
                        error = VideoAdLoadError(
                            errorCode = VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                            message = "FollowAdditionalWrappers is false. any wrappers received is ignored.",
                        ),
                    ),
                )
            }

            // A load or parse failure becomes a Failure tied to this wrapper instead of
            // propagating, so sibling ads still resolve.
            val vast = try {
                loadVast(Uri.parse(wrapper.vastAdTagUri), timeoutMillis, wrapperDepth + 1, wrapper)
            } catch (e: VideoAdLoadError) {
                return listOf(
                    VideoAdResult.Failure(
                        ad = wrapper,
                        error = e,
                    ),
                )
            }

            // Below version 3.0 multiple ads stay allowed; otherwise the wrapper decides.
            val result = collectAds(
                vast = vast,
                wrapperDepth = wrapperDepth + 1,
                followAdditionalWrappers = wrapper.followAdditionalWrappers,
                allowMultipleAds = options.allowMultipleAds &&
                    (
                        version?.toFloatOrNull()?.takeIf { it < 3.0f } != null ||
                            wrapper.allowMultipleAds
                        ),
            )

            // The version used for the multiple-ads rule above is the root document's, not the
            // wrapped one's. An empty result turns into a single failure for this wrapper.
            if (result.isEmpty()) {
                return listOf(
                    VideoAdResult.Failure(
                        ad = wrapper,
                        error = VideoAdLoadError(
                            errorCode = VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                            message = "No ads returned by the wrappedResponse.",
                        ),
                    ),
                )
            }

            // applyAd runs at each level as the recursion unwinds. A result nested under two
            // wrappers is given the inner wrapper ad first, then the outer one.
            return result.onEach { it.applyAd(ad) }
        }

        /**
         * Only the first LinearCreative is examined, because of firstOrNull after map. If its
         * icons lack an AdChoices program, the result is fallbackUrl even when a later linear
         * creative has one.
         */
        private fun findAdChoicesUrl(creatives: List<Creative>): String? {
            val url = creatives
                .filterIsInstance<LinearCreative>()
                .map { linear -> linear.icons.firstOrNull { it.program == "AdChoices" }?.clickThroughUrlTemplate }
                .firstOrNull()

            return (url ?: options.fallbackUrl)
        }
    }
}
