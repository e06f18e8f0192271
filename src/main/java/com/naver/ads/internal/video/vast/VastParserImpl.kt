/*
 * Fetches or takes a VAST XML document, parses it into a VastImpl and follows wrapper ads through
 * further fetches until inline ads are reached or a wrapper is rejected. parse runs
 * parseAsyncInternal on a deferred task and reports the outcome on the callback executor, while
 * parseAsync runs it on the calling thread with no listener. parseAsyncInternal stores the
 * listener in a field, parses the root document and hands it to a new VastResolver. The resolver
 * recurses through internalResolve, resolveAds and resolveWrappers, then toResolvedVast builds the
 * ads, fires error trackers for rejected or empty ads and attaches pod positions.
 */
package com.naver.ads.internal.video.vast

import android.net.Uri
import android.os.SystemClock
import ads.video.OptimizationOptions as StockRankingRepository
import ads.video.AdSource as VastSource
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.DeferredTask as Deferreds
import com.naver.ads.internal.video.vast.raw.AdImpl
import com.naver.ads.internal.video.vast.raw.VastImpl
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.RawResponse
import com.naver.ads.network.raw.executeSync
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import app.device.Preconditions
import ads.vast.model.VastRequestOptions as CouponAttachListener
import ads.vast.model.VastParseListener as LoadState
import ads.vast.model.VastParser as MessageAdapter
import ads.vast.model.ResolvedVast
import com.naver.ads.internal.video.vast.CommonAd as VastAd
import vast.model.Extension
import vast.model.Wrapper as VastWrapper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

internal class VastParserImpl(
    private val timeOffsetMillis: Long = 0L,
    private val preOptimizationOptions: StockRankingRepository? = null
) : MessageAdapter {
    /**
     * Set at the start of every parseAsyncInternal call, so progress and error callbacks go to the
     * listener of the latest call; it is null for parseAsync.
     */
    private var listener: LoadState? = null
    /**
     * Reset to null at the start of each call and then replaced by the resolver built for that
     * call's root document.
     */
    private var vastResolver: VastResolver? = null

    @Throws(VideoAdLoadError::class)
    private fun fetchAndParseVast(
        vastUri: Uri,
        vastLoadTimeoutMillis: Long,
        redirectLevel: Int = 0,
        wrapperImpl: VastWrapper? = null,
    ): VastImpl {
        // The fetch and the parse each throw VideoAdLoadError, so a failure in either stops the
        // whole chain for this URI.
        val response = fetchVast(vastUri, vastLoadTimeoutMillis, redirectLevel, wrapperImpl)
        val vastAsString = response.readText()
        return parseVast(vastAsString, vastUri, redirectLevel)
    }

    private fun onError(error: VideoAdLoadError, errorTrackerUrlTemplates: List<String>, extensions: List<Extension> = emptyList()) {
        // The macro map carries the numeric error code as text under ERRORCODE, for example code
        // 303 becomes "303".
        val macroValues = mapOf("ERRORCODE" to error.errorCode.code.toString())
        VastCommon.trackUrls(errorTrackerUrlTemplates, macroValues)
        // Trackers fire before the listener is told, and the extensions of the failing ad, if any,
        // are passed along.
        listener?.onFailedToParse(error, extensions)
    }

    private fun onFetched(vastUri: Uri?, redirectLevel: Int, fetchingLatency: Long) {
        vastUri?.let { listener?.onVastUriLoaded(it, redirectLevel, fetchingLatency) }
    }

    private fun onFetching(vastUri: Uri, redirectLevel: Int, wrapperImpl: VastWrapper?) {
        listener?.onWrapperParsed(vastUri, redirectLevel, wrapperImpl)
    }

    private fun onParsed(vast: VastImpl, sourceUri: Uri?, redirectLevel: Int) {
        listener?.onRawVastLoaded(vast, sourceUri, redirectLevel)
    }

    @Throws(VideoAdLoadError::class)
    internal fun fetchVast(uri: Uri, vastLoadTimeoutMillis: Long, redirectLevel: Int = 0, wrapperImpl: VastWrapper? = null): RawResponse {
        // The request is built from a fresh Uri parsed from the given one's string form, and that
        // copy is what the callbacks report.
        val finalUri = Uri.parse(uri.toString())
        // uptimeMillis is monotonic, so the latency passed to onFetched is not affected by
        // wall-clock changes.
        val startTimeMillis = SystemClock.uptimeMillis()
        // Fired before the request goes out, so the listener sees each wrapper URI even when its
        // fetch fails.
        onFetching(finalUri, redirectLevel, wrapperImpl)
        return kotlin.runCatching {
            val request = HttpRequest.Builder().apply {
                method(HttpMethod.GET)
                uri(finalUri)
            }.build()
            val response = request.executeSync(vastLoadTimeoutMillis)
            // Reached only on success; a failed fetch reports no latency.
            onFetched(finalUri, redirectLevel, SystemClock.uptimeMillis() - startTimeMillis)
            response
        }.getOrElse { e ->
            throw VideoAdLoadError(VideoAdErrorCode.VAST_LOAD_TIMEOUT, e.message, e)
        }
    }

    @Throws(VideoAdLoadError::class)
    internal fun parseVast(xml: String, sourceUri: Uri? = null, redirectLevel: Int = 0): VastImpl {
        return kotlin.runCatching {
            val inputStream = xml.byteInputStream(Charsets.UTF_8)

            // The stream is closed once the parser has been positioned on the root tag.
            val preparedParser = inputStream.use { stream ->
                val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
                // Namespace processing is off, so tags are matched by their plain names as
                // written.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                // A null encoding lets the pull parser detect it from the XML itself.
                parser.setInput(stream, null)
                // Moves to the first start tag, which createFromXmlPullParser expects as its
                // starting position.
                parser.nextTag()
                parser
            }

            VastImpl.createFromXmlPullParser(preparedParser).also { vast ->
                onParsed(vast, sourceUri, redirectLevel)
            }
        }.getOrElse {
            // Errors from the parser, from createFromXmlPullParser or from the onParsed callback
            // all surface as VAST_PARSING_ERROR.
            throw VideoAdLoadError(VideoAdErrorCode.VAST_PARSING_ERROR, it.message, it)
        }
    }

    override fun parse(source: VastSource, options: CouponAttachListener, listener: LoadState) {
        // The work runs off the main thread, which parseAsyncInternal requires.
        Deferreds.call { parseAsyncInternal(source, options, listener) }.apply {
            val executor = DeferredExecutors.callbackExecutor()

            onSuccess({
                listener.onParsedResolvedVast(it)
            }, executor)

            onFailure({
                // Failures that are not already VideoAdLoadError, such as the main-thread
                // precondition failing, are wrapped as INTERNAL_ERROR.
                val videoAdLoadError = if (it is VideoAdLoadError) it else VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, it)
                listener.onFailedToParse(videoAdLoadError, emptyList())
            }, executor)
        }
    }

    @Throws(VideoAdLoadError::class)
    override fun parseAsync(
        source: VastSource,
        options: CouponAttachListener,
    ): ResolvedVast {
        return parseAsyncInternal(source, options, null)
    }

    @Throws(VideoAdLoadError::class)
    private fun parseAsyncInternal(
        source: VastSource,
        options: CouponAttachListener,
        listener: LoadState?,
    ): ResolvedVast {
        // This throws on the main thread because the fetches below block.
        Preconditions.checkNotMainThread()

        this.listener = listener
        vastResolver = null

        // A root document that cannot be fetched or parsed throws from here, before any resolver
        // exists, so no error trackers fire for it.
        val vast = when (source) {
            is VastSource.XmlSource -> parseVast(source.xml)
            is VastSource.UriSource -> fetchAndParseVast(source.uri, options.loadTimeoutMillis)
        }

        val vastResolver = VastResolver(vast, options).also {
            vastResolver = it
        }
        return vastResolver.resolve()
    }

    inner class VastResolver(
        private val rootVast: VastImpl,
        private val options: CouponAttachListener,
    ) {
        /**
         * Wrappers found at redirect level maxRedirects or deeper are rejected instead of fetched.
         */
        private val maxRedirects = options.maxRedirects
        private var allowMultipleAds = options.allowMultipleAds

        private val vastLoadTimeout: Long = options.loadTimeoutMillis
        private val vastVersion: String? = rootVast.version

        private val rootErrorUrlTemplates = rootVast.errors
        /**
         * Collects the Error URLs of every fetched wrapper document, and it is shared across the
         * whole resolution.
         */
        val errorUrlTemplates: MutableList<String> = ArrayList()

        private val mergedErrorUrlTemplates: List<String>
            get() = errorUrlTemplates.plus(rootErrorUrlTemplates)

        private fun internalResolve(
            vast: VastImpl,
            redirectLevel: Int,
            followAdditionalWrappers: Boolean,
            allowMultipleAds: Boolean,
        ): List<ResolvedOrRejectedAdBuilder> {
            // Only the top-level document is split into pods; a wrapped document adds its Error
            // URLs to the shared list and its ads are taken as they are.
            val pods = if(vast == rootVast) {
                SingleAdOrAdPod.splitAds(vast.ads)
            } else {
                errorUrlTemplates.addAll(vast.errors)
                null
            }

            val ads = mutableListOf<AdImpl>()

            if(allowMultipleAds) {
                if(pods != null) {
                    pods.forEach {
                        ads.addAll(it.ads)
                    }
                } else {
                    ads.addAll(vast.ads)
                }
            } else {
                if(pods != null) {
                    // With a single ad allowed, only the first ad of the first pod is kept; an
                    // empty result gives an empty list.
                    pods.poll()?.ads?.getOrNull(0)?.let {
                        ads.add(it)
                    }
                } else {
                    vast.ads.getOrNull(0)?.let {
                        ads.add(it)
                    }
                }
            }

            // The redirect level passed here is the level of the document these ads came from, 0
            // for the root.
            return resolveAds(ads, redirectLevel, followAdditionalWrappers)
        }

        private fun resolveWrappers(
            ad: AdImpl,
            redirectLevel: Int,
            inheritedFollowAdditionalWrappers: Boolean,
        ): List<ResolvedOrRejectedAdBuilder> {
            // Non-null is guaranteed because resolveAds routes here only when inLine is null and
            // wrapper is set.
            val wrapper = ad.wrapper!!

            // The depth check comes before the follow flag and the fetch. Example: with
            // maxRedirects 2, wrappers at levels 0 and 1 are fetched, and a wrapper met at level 2
            // is rejected with VAST_TOO_MANY_REDIRECTS.
            if (redirectLevel >= maxRedirects) {
                return ResolvedOrRejectedAdBuilder.Rejected(
                    wrapper,
                    VideoAdLoadError(
                        VideoAdErrorCode.VAST_TOO_MANY_REDIRECTS,
                        "Wrapper too many redirect."
                    )
                ).let(::listOf)
            }

            // The flag comes from the parent wrapper; it is true for the root's ads, so the first
            // wrapper is always followed if within depth.
            if(!inheritedFollowAdditionalWrappers) {
                return ResolvedOrRejectedAdBuilder.Rejected(
                    wrapper,
                    VideoAdLoadError(
                        VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                        "FollowAdditionalWrappers is false. any wrappers received is ignored."
                    )
                ).let(::listOf)
            }

            val nextRedirectLevel = redirectLevel + 1
            var vast: VastImpl
            try {
                vast = fetchAndParseVast(Uri.parse(wrapper.vastAdTagUri), vastLoadTimeout, nextRedirectLevel, wrapper)
            } catch(e: VideoAdLoadError) {
                // A failed fetch or parse rejects only this wrapper; sibling ads still resolve.
                return ResolvedOrRejectedAdBuilder.Rejected(wrapper, e).let(::listOf)
            }

            val nextInheritedFollowAdditionalWrappers = wrapper.followAdditionalWrappers
            // Below VAST 3.0 multiple ads are always allowed; otherwise the wrapper decides.
            val nextInheritedAllowMultipleAds =
                options.allowMultipleAds && (vastVersion?.toFloatOrNull()?.let { it < 3f } ?: false || wrapper.allowMultipleAds)


            // The version checked is the root's, not the wrapped document's. Example: root "2.0"
            // gives 2.0 < 3, so only options.allowMultipleAds decides; root "4.1" or an unparsable
            // version needs the wrapper's flag too.
            val resolvedAds = internalResolve(vast, nextRedirectLevel, nextInheritedFollowAdditionalWrappers, nextInheritedAllowMultipleAds)
            if (resolvedAds.isEmpty()) {
                return ResolvedOrRejectedAdBuilder.Rejected(
                    wrapper,
                    VideoAdLoadError(
                        VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                        "No ads returned by the wrappedResponse."
                    )
                ).let(::listOf)
            } else {
                resolvedAds.forEach {
                    // Each result gets this wrapper ad merged in; in nested chains the inner
                    // wrapper merges first as the recursion unwinds, then the outer ones.
                    it.mergeWrapper(ad)
                }
            }

            return resolvedAds
        }

        fun resolve(): ResolvedVast {
            val resolvedOrRejectedAdBuilders = internalResolve(rootVast, 0, true, allowMultipleAds)
            return toResolvedVast(resolvedOrRejectedAdBuilders)
        }

        fun resolveAds(
            ads: List<AdImpl>,
            redirectLevel: Int,
            inheritedFollowAdditionalWrappers: Boolean,
        ): List<ResolvedOrRejectedAdBuilder> {
            return ads.flatMap { ad ->
                when {
                    // Inline wins when an ad has both; an ad with neither contributes nothing and
                    // produces no error.
                    ad.inLine != null -> ResolvedOrRejectedAdBuilder.Resolved(ad).let(::listOf)
                    ad.wrapper != null -> resolveWrappers(ad, redirectLevel, inheritedFollowAdditionalWrappers)
                    else -> emptyList()
                }
            }
        }

        fun toResolvedVast(
            resolvedOrRejectedAdBuilders: List<ResolvedOrRejectedAdBuilder>,
        ): ResolvedVast {
            // Every builder is built once here, and the results are split into playable ads and
            // rejected ones.
            val resolvedOrRejectedAds = resolvedOrRejectedAdBuilders.map { it.build() }.toList()
            val ads = resolvedOrRejectedAds.filterIsInstance<VastAd>().toMutableList()
            val rejectedAds = resolvedOrRejectedAds.filterIsInstance<RejectedAd>()

            // The empty-response tracker fires only when nothing at all came back, neither
            // resolved nor rejected.
            if (resolvedOrRejectedAds.isEmpty()) {
                onError(
                    VideoAdLoadError(
                        VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                        "No VAST response after one or more Wrappers."
                    ),
                    mergedErrorUrlTemplates
                )
            } else {
                rejectedAds.forEach {
                    // Each rejected ad fires the shared Error URLs plus its own.
                    onError(it.error, mergedErrorUrlTemplates.plus(it.errorUrlTemplates), it.extensions)
                }

                ads.iterator().run {
                    forEach {
                        if (it.creatives.isEmpty()) {
                            onError(
                                VideoAdLoadError(
                                    VideoAdErrorCode.VAST_EMPTY_RESPONSE,
                                    "Empty creatives after one or more Wrappers."
                                ),
                                mergedErrorUrlTemplates.plus(it.errorUrlTemplates),
                                it.extensions
                            )

                            // The iterator's remove drops ads left with no creatives, so later
                            // steps and the pod count see only the ads that remain.
                            remove()
                        }
                    }
                }
            }

            ads.forEachIndexed { index, ad ->
                if(ad is ResolvedOrRejectedAd.Resolved) {
                    // Positions are 1-based over the remaining ads. Example: three remaining ads
                    // get 1 of 3, 2 of 3 and 3 of 3, each with the same time offset.
                    ad.adPodInfo = ResolvedAdPodInfoImpl(index + 1, ads.size, timeOffsetMillis)
                }

                if (preOptimizationOptions != null) {
                    runCatching {
                        // The optimized ad replaces the one at the same index, so the list size
                        // stays the same while it is being iterated.
                        OptimizedAdWithTracker.createSuccess(ad, preOptimizationOptions)
                    }.getOrElse {
                        onError(
                            VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, it),
                            mergedErrorUrlTemplates.plus(ad.errorUrlTemplates),
                            ad.extensions)

                        // On failure INTERNAL_ERROR is reported and the unoptimized ad stays in
                        // the list.
                        null
                    }?.let {
                        ads[index] = it
                    }
                }
            }

            val finalAds = ads.toList()

            // The result carries the wrapper Error URLs gathered during resolution followed by the
            // root's.
            val errorUrlTemplates = errorUrlTemplates.plus(rootErrorUrlTemplates)
            val vastVersion = vastVersion

            return ResolvedVast(vastVersion, finalAds, errorUrlTemplates)
        }
    }
}
