/*
 * Gives apps one static entry point for event logging. The nested data classes each build a flat
 * key-value map from typed fields. The companion methods add caller extras to that map and pass it
 * to PelraLinCore with a log type of EVENT, ANONYMOUS or PERFORMANCE. The send variants call the
 * matching build variants and discard the JSONObject they return. Catalog decides whether app
 * events carry an explicit corp and service. Setup, enable flags, listeners and common info are
 * also passed on to PelraLinCore, mostly under the companion's lock.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.graphics.Point
import android.util.Size
import com.navercorp.ntracker.ntrackersdk.log.NLog
import app.tracker.Logger2
import app.tracker.StringCodec
import nlog.DataProvider
import nlog.NLogParam
import nlog.PelraLinListener
import nlog.ScreenNameProvider
import net.jalvovia.HttpTransport
import org.json.JSONObject
import java.util.UUID

/**
 * Has no instance state and serves only as a namespace for the event types and the companion API.
 */
class PelraLin {
    /**
     * This chooses the corp and service for app events. Default leaves both to PelraLinCore by
     * passing null.
     */
    sealed class Catalog {
        /**
         * Leads buildAppEventParametersJson and logAnonymous to pass null for both corp and
         * service.
         */
        object Default: Catalog()
        /**
         * Both strings are passed unchanged to PelraLinCore.logEventFull.
         */
        data class Custom(val corp: String, val service: String): Catalog()
    }

    /**
     * The nested classes implement DataProvider but do not extend ACE, so ACE only groups them by
     * name and a when over ACE cannot match them.
     */
    sealed class ACE {
        data class ScreenView(val screenName: String): DataProvider {
            /**
             * Every event map carries a "type" string and nlog_send_type 1. ScreenView("home")
             * gives three keys: type=screenview, nlog_send_type=1, screen_name=home.
             */
            override fun data(): Map<String, Any> {
                return mapOf("type" to "screenview",
                    "nlog_send_type" to 1,
                    "screen_name" to screenName)
            }
        }

        data class Action(
            val screenName: String,
            val category: String,
            val action: String,
            val value: String? = null,
            val objValue: Map<String, Any>? = null
        ): DataProvider {
            override fun data(): Map<String, Any> {
                // Optional fields become null pairs that filterNotNull removes, so an absent value
                // leaves its key out instead of sending null. For example,
                // Action("home","menu","tap") yields five keys with no act_val or act_oval.
                return listOf(
                    Pair("type", "action"),
                    Pair("nlog_send_type", 1),
                    Pair("screen_name", screenName),
                    Pair("act_cat", category),
                    Pair("act_act", action),
                    value?.let { "act_val" to it},
                    objValue?.let { "act_oval" to it}
                ).filterNotNull().toMap()
            }
        }

        data class Timing(
            val screenName: String,
            val category: String,
            val action: String,
            val time: Long,
        ): DataProvider {
            /**
             * The start time is fixed at 0 and end is the given time, so the value is sent as a
             * duration. For example, time=350 gives start 0 and end 350.
             */
            override fun data(): Map<String, Any> {
                return mapOf(
                    "type" to "trace",
                    "nlog_send_type" to 1,
                    "screen_name" to screenName,
                    "action_type" to category,
                    "action_name" to action,
                    "start" to 0,
                    "end" to time
                )
            }
        }

        data class Campaign(
            val screenName: String,
            val campaignName: String,
            val campaignSource: String,
            val campaignMedia: String? = null
        ): DataProvider {
            override fun data(): Map<String, Any> {
                // cp_media is present only when campaignMedia is non-null, so a campaign built
                // with defaults sends five keys.
                return listOf(
                    Pair("type", "campaign"),
                    Pair("nlog_send_type", 1),
                    Pair("screen_name", screenName),
                    Pair("cp_name", campaignName),
                    Pair("cp_src", campaignSource),
                    campaignMedia?.let { "cp_media" to it }
                ).filterNotNull().toMap()
            }
        }
    }

    /**
     * Groups Geolocation by name only, since Geolocation implements DataProvider and does not
     * extend this class.
     */
    sealed class Anonymous {
        data class Geolocation(
            val latitude: Double,
            val longitude: Double,
            val connectionType: String? = null
        ): DataProvider {
            /**
             * Latitude and longitude are put in as boxed Doubles. connection_type is left out when
             * it is null.
             */
            override fun data(): Map<String, Any> {
                return listOf(
                    Pair("type", "anonymous.geolocation"),
                    Pair("nlog_send_type", 1),
                    Pair("lat", latitude),
                    Pair("lng", longitude),
                    connectionType?.let { "connection_type" to it }
                ).filterNotNull().toMap()
            }
        }
    }

    /**
     * Holds the web payloads. Click, Impression and PageView are DataProviders, and the other
     * classes are value holders that those three read or flatten.
     */
    sealed class Web {
        data class Click(
            val clickInfo: ClickInfo,
            val pageInfo: PageInfo
        ): DataProvider {
            /**
             * toMap keeps the last pair for a repeated key. Because clickInfo.extra is the final
             * entry, an extra whose key is, say, "page_url" replaces the real page url in the
             * result.
             */
            override fun data(): Map<String, Any> {
                return listOf(
                    Pair("type", "click"),
                    Pair("nlog_send_type", 1),
                    Pair("page_url", pageInfo.url),
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    Pair("page_id", pageInfo.pageId),
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it },
                    Pair("click_nsc", clickInfo.nsCode),
                    Pair("click_area", clickInfo.area),
                    clickInfo.rank?.let { "click_rank" to it },
                    clickInfo.contentId?.let { "click_cid" to it },
                    clickInfo.targetUrl?.let { "click_targeturl" to it },
                    clickInfo.extra?.let { it.key to it.value }
                ).filterNotNull().toMap()
            }
        }

        /**
         * nsCode and area are always sent by Click. The other fields appear only when non-null.
         */
        data class ClickInfo(
            val nsCode: String,
            val area: String,
            val rank: String? = null,
            val contentId: String? = null,
            val targetUrl: String? = null,
            val extra: NLogParam? = null
        )

        data class ConfigInfo(val isCollectExposureTime: Boolean) {
            /**
             * Sent by Impression as a nested map under the "config" key.
             */
            fun toMap(): Map<String, Any> {
                return buildMap<String, Any> {
                    put("is_exp_tm", isCollectExposureTime)
                }
            }
        }

        data class DocumentInfo(
            val size: Size,
            val extra: List<NLogParam>? = null
        ) {
            /**
             * Width and height come from android.util.Size. Extras are put afterwards, so an extra
             * keyed "width" replaces the measured width.
             */
            fun toMap(): Map<String, Any> {
                return buildMap<String, Any> {
                    put("width", this@DocumentInfo.size.width)
                    put("height", this@DocumentInfo.size.height)
                    extra?.forEach { put(it.key, it.value) }
                }
            }
        }

        /**
         * Sent by data() as one flat map plus nested maps under config, doc, scroll and imp.
         * page_url, page_id, imp_id and sub_type are always present.
         */
        data class Impression(
            val pageInfo: PageInfo,
            val impressionId: String,
            val subType: String,
            val configInfo: ConfigInfo,
            val documentInfo: DocumentInfo? = null,
            val scrollInfo: ScrollInfo? = null,
            val visibleElement: VisibleElementInfo? = null
        ): DataProvider {
            /**
             * scrollInfo.toMap() runs on each call. When scrollId is null, two data() calls on the
             * same Impression therefore give two different scroll ids.
             */
            override fun data(): Map<String, Any> {
                return listOf(
                    Pair("type", "impression"),
                    Pair("nlog_send_type", 1),
                    Pair("imp_id", impressionId),
                    Pair("page_url", pageInfo.url),
                    Pair("page_id", pageInfo.pageId),
                    pageInfo.referrer?.let { "page_ref" to it },
                    Pair("sub_type", subType),
                    Pair("config", configInfo.toMap()),
                    documentInfo?.let { "doc" to it.toMap() },
                    scrollInfo?.let { "scroll" to it.toMap() },
                    visibleElement?.let { "imp" to it.toMap() }
                ).filterNotNull().toMap()
            }
        }

        /**
         * The default pageId is computed once when the object is built, and copy() carries it
         * over. Two PageInfo for the same url built in different milliseconds get different ids,
         * so reuse one instance or pass pageId to make PageView, Click and Impression agree.
         */
        data class PageInfo(
            val url: String,
            val sti: String? = null,
            val referrer: String? = null,
            val contentId: String? = null,
            // Without an explicit id, one is derived from the url, the context id and the current time
            val pageId: String = StringCodec.hash(url + PelraLinContext.instance.uniqueId + System.currentTimeMillis()),
            val query: String? = null
        )

        data class PageView(val pageInfo: PageInfo): DataProvider {
            /**
             * Sends the same page keys as Click except the click_ fields. page_url and page_id are
             * always present and the four optional keys appear only when non-null.
             */
            override fun data(): Map<String, Any> {
                return listOf(
                    Pair("type", "pageview"),
                    Pair("nlog_send_type", 1),
                    Pair("page_url", pageInfo.url),
                    Pair("page_id", pageInfo.pageId),
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it }
                ).filterNotNull().toMap()
            }
        }

        /**
         * Flattened by VisibleElementInfo into x/y/w/h for frame and exp_x/exp_y/exp_w/exp_h for
         * visibleFrame.
         */
        data class RectInfo(
            val x: Int,
            val y: Int,
            val width: Int,
            val height: Int
        )

        data class ScrollInfo(
            val contentOffset: Point,
            val scrollStartTime: Long,
            val direction: String,
            val scrollId: String? = null,
            val extra: List<NLogParam>? = null
        ) {
            /**
             * A null scrollId is replaced by a new random UUID on each call. Extras are put last
             * and can overwrite p_x, p_y, ts, direction or id.
             */
            fun toMap(): Map<String, Any> {
                return buildMap<String, Any> {
                    put("p_x", contentOffset.x)
                    put("p_y", contentOffset.y)
                    put("ts", scrollStartTime)
                    put("direction", direction)
                    put("id", scrollId ?: UUID.randomUUID().toString())
                    extra?.forEach { put(it.key, it.value) }
                }
            }
        }

        /**
         * Only type is required. Each null field drops its key from the map, so an instance built
         * with defaults yields just {"type": type}.
         */
        data class VisibleElementInfo(
            val type: String,
            val cardId: String? = null,
            val nsCode: String? = null,
            val area: String? = null,
            val contentId: String? = null,
            val rank: String? = null,
            val targetUrl: String? = null,
            val frame: RectInfo? = null,
            val visibleFrame: RectInfo? = null,
            val exposureCount: Int? = null,
            val exposureTimeInMilliseconds: Int? = null,
            val extra: List<NLogParam>? = null
        ) {
            /**
             * Frames are flattened rather than nested. For example, frame RectInfo(0,10,100,50)
             * adds x=0, y=10, w=100, h=50. Extras are applied last, so they override any of these
             * keys.
             */
            fun toMap(): Map<String, Any> {
                return buildMap<String, Any> {
                    put("type", type)
                    cardId?.let { put("card", it) }
                    nsCode?.let { put("nsc", it) }
                    area?.let { put("area", it) }
                    contentId?.let { put("cid", it) }
                    rank?.let { put("rank", it) }
                    targetUrl?.let { put("url", it) }
                    exposureCount?.let { put("exp_num", it) }
                    exposureTimeInMilliseconds?.let { put("exp_tm", it) }
                    frame?.let {
                        putAll(mapOf("x" to it.x, "y" to it.y, "w" to it.width, "h" to it.height))
                    }
                    visibleFrame?.let {
                        putAll(mapOf("exp_x" to it.x, "exp_y" to it.y, "exp_w" to it.width, "exp_h" to it.height))
                    }
                    extra?.forEach { put(it.key, it.value) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun initialize(context: Context?,
                       appID: String,
                       corp: String,
                       service: String,
                       phase: PelraLinPhase = PelraLinPhase.RELEASE,
                       loggingOptions: Set<PelraLinLoggingOption> = emptySet(),
                       networkClient: HttpTransport? = null) {
            PelraLinCore.initializeWithNetworkClient(context, appID, corp, service, phase, loggingOptions, networkClient)
        }

        /**
         * Sets PelraLinCore's log-enabled flag, which isLogEnabled reads back. isEnabled reports
         * PelraLinCore.isInitialized() and does not read this flag.
         */
        @JvmStatic
        @Synchronized
        fun setEnabled(enable: Boolean) {
            PelraLinCore.setLogEnabled(enable)
        }

        /** Switches the tracker's own detail log. */
        @JvmStatic
        fun setLoggingEnabled(enabled: Boolean) {
            // Only changes Logger2's debug flag and leaves PelraLinCore's enable state alone.
            Logger2.setDebugEnabled(enabled)
        }

        /**
         * Returns PelraLinCore.getEventNames() as is.
         */
        @JvmStatic
        @Synchronized
        fun getLogKeys(): List<String> {
            return PelraLinCore.getEventNames()
        }

        @JvmStatic
        @Synchronized
        fun getLoggingOptions(): Set<PelraLinLoggingOption> {
            // Returns whatever options PelraLinCore holds, normally the set passed to initialize.
            return PelraLinCore.getLoggingOptions()
        }

        @JvmStatic
        @Synchronized
        fun getCommonInfo(): Map<String, Any> {
            // Returns PelraLinCore.getDeviceInfo().
            return PelraLinCore.getDeviceInfo()
        }

        fun isLogEnabled(): Boolean {
            return PelraLinCore.isLogEnabled()
        }

        @JvmStatic
        @Synchronized
        fun isEnabled(): Boolean {
            // True once PelraLinCore reports itself initialized, whatever setEnabled last set.
            return PelraLinCore.isInitialized()
        }

        @JvmStatic
        fun isLoggable(name: String): Boolean {
            // Checks a single event name with PelraLinCore.isEventEnabled and does not take the
            // companion lock.
            return PelraLinCore.isEventEnabled(name)
        }

        @JvmStatic
        @Synchronized
        fun addListener(listener: PelraLinListener) {
            // Returns the Unit result of PelraLinCore.addListener.
            return PelraLinCore.addListener(listener)
        }

        @JvmStatic
        @Synchronized
        fun setProvider(provider: ScreenNameProvider) {
            // Forwards the screen-name provider to PelraLinCore.setCookieProvider.
            return PelraLinCore.setCookieProvider(provider)
        }

        @JvmStatic
        fun setCommonInfo(name: String, value: String?) {
            // A null value is passed on to setUserProperty. The method is not synchronized.
            PelraLinCore.setUserProperty(name, value)
        }

        @JvmStatic
        fun setCommonInfoMap(name: String, value: Map<String, Any>) {
            // Uses the same setUserProperty name as setCommonInfo but passes a map value.
            PelraLinCore.setUserProperty(name, value)
        }

        @JvmStatic
        @JvmOverloads
        fun sendEvent(event: DataProvider,
                      tags: Map<String, Any>? = null,
                      extraParameters: List<NLogParam>? = null,
                      extraEnvParameters: List<NLogParam>? = null,
                      immediate: Boolean = true) {
            // Runs buildEventJson and discards the JSONObject.
            buildEventJson(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildEventJson(
            event: DataProvider,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = true
        ): JSONObject? {
            // Map plus map keeps the right-hand value on a duplicate key, so extras override event
            // fields. For example, an extra ("type","x") turns type=pageview into type=x.
            // associate also keeps the last of repeated extra keys.
            val param = if (extraParameters == null) {
                event.data()
            } else {
                event.data() + extraParameters.associate { Pair(it.key, it.value) }
            }
            // tags, extraEnvParameters and immediate are passed through unchanged.
            return buildEventParametersJson(param, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun sendEventParameters(parameters: Map<String, Any>,
                                tags: Map<String, Any>? = null,
                                extraEnvParameters: List<NLogParam>? = null,
                                immediate: Boolean = true) {
            // Like sendEvent, but the caller supplies the flat map directly with no DataProvider.
            buildEventParametersJson(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildEventParametersJson(
            parameters: Map<String, Any>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = true
        ): JSONObject? {
            // Logs with type EVENT and no appID, so corp and service are never chosen here.
            return PelraLinCore.logParametersFull(
                parameters,
                NLog.LogType.EVENT,
                tags,
                extraEnvParameters,
                immediate
            )
        }

        @JvmStatic
        @JvmOverloads
        fun sendAppEvent(appID: String,
                         event: DataProvider,
                         catalog: Catalog = Catalog.Default,
                         tags: Map<String, Any>? = null,
                         extraParameters: List<NLogParam>? = null,
                         extraEnvParameters: List<NLogParam>? = null,
                         immediate: Boolean = true) {
            // Runs buildAppEventJson and discards its result.
            buildAppEventJson(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildAppEventJson(appID: String,
                              event: DataProvider,
                              catalog: Catalog = Catalog.Default,
                              tags: Map<String, Any>? = null,
                              extraParameters: List<NLogParam>? = null,
                              extraEnvParameters: List<NLogParam>? = null,
                              immediate: Boolean = true): JSONObject? {
            // Uses the same merge as buildEventJson, where extras win over event keys.
            val param = if (extraParameters == null) {
                event.data()
            } else {
                event.data() + extraParameters.associate { Pair(it.key, it.value) }
            }
            // Passes the merged map on, keeping the catalog choice for the next step.
            return buildAppEventParametersJson(appID, param, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun sendAppEventParameters(appID: String,
                                   parameters: Map<String, Any>,
                                   catalog: Catalog = Catalog.Default,
                                   tags: Map<String, Any>? = null,
                                   extraEnvParameters: List<NLogParam>? = null,
                                   immediate: Boolean = true) {
            // Skips the DataProvider step and uses the given map directly.
            buildAppEventParametersJson(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildAppEventParametersJson(appID: String,
                                        parameters: Map<String, Any>,
                                        catalog: Catalog = Catalog.Default,
                                        tags: Map<String, Any>? = null,
                                        extraEnvParameters: List<NLogParam>? = null,
                                        immediate: Boolean = true): JSONObject? {
            // Both branches call logEventFull with type EVENT and differ only in corp and service.
            // The else branch returns null without logging.
            return when (catalog) {
                is Catalog.Custom -> PelraLinCore.logEventFull(
                    appID,
                    catalog.corp,
                    catalog.service,
                    parameters,
                    NLog.LogType.EVENT,
                    tags,
                    extraEnvParameters,
                    immediate
                )
                is Catalog.Default -> PelraLinCore.logEventFull(
                    appID,
                    null,
                    null,
                    parameters,
                    NLog.LogType.EVENT,
                    tags,
                    extraEnvParameters,
                    immediate
                )
                else -> null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun sendAnonymousEvent(event: DataProvider,
                               tags: Map<String, Any>? = null,
                               extraParameters: List<NLogParam>? = null,
                               extraEnvParameters: List<NLogParam>? = null,
                               immediate: Boolean = true) {
            // Runs buildAnonymousEventJson and discards its result.
            buildAnonymousEventJson(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildAnonymousEventJson(event: DataProvider,
                                    tags: Map<String, Any>? = null,
                                    extraParameters: List<NLogParam>? = null,
                                    extraEnvParameters: List<NLogParam>? = null,
                                    immediate: Boolean = true): JSONObject? {
            // Uses the same merge as the other builders, so extras override event keys.
            val param = if (extraParameters == null) {
                event.data()
            } else {
                event.data() + extraParameters.associate { Pair(it.key, it.value) }
            }
            // Uses logParameters, so the event goes out as type ANONYMOUS with no appID.
            return logParameters(param, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun sendAnonymousParameters(parameters: Map<String, Any>,
                                    tags: Map<String, Any>? = null,
                                    extraEnvParameters: List<NLogParam>? = null,
                                    immediate: Boolean = true) {
            // Sends the given map as ANONYMOUS through logParameters and drops the result.
            logParameters(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun logParameters(
            parameters: Map<String, Any>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = true
        ): JSONObject? {
            // Has the same shape as buildEventParametersJson, and only the log type ANONYMOUS
            // differs.
            return PelraLinCore.logParametersFull(
                parameters,
                NLog.LogType.ANONYMOUS,
                tags,
                extraEnvParameters,
                immediate
            )
        }

        @JvmStatic
        @JvmOverloads
        fun sendAnonymousAppEvent(appID: String,
                                  event: DataProvider,
                                  catalog: Catalog = Catalog.Default,
                                  tags: Map<String, Any>? = null,
                                  extraParameters: List<NLogParam>? = null,
                                  extraEnvParameters: List<NLogParam>? = null,
                                  immediate: Boolean = true) {
            // Runs buildAnonymousAppEventJson and discards its result.
            buildAnonymousAppEventJson(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun buildAnonymousAppEventJson(appID: String,
                                       event: DataProvider,
                                       catalog: Catalog = Catalog.Default,
                                       tags: Map<String, Any>? = null,
                                       extraParameters: List<NLogParam>? = null,
                                       extraEnvParameters: List<NLogParam>? = null,
                                       immediate: Boolean = true): JSONObject? {
            // Uses the same merge rule, where extra parameter keys replace event keys.
            val param = if (extraParameters == null) {
                event.data()
            } else {
                event.data() + extraParameters.associate { Pair(it.key, it.value) }
            }
            // Goes through logAnonymous, which picks corp and service from the catalog.
            return logAnonymous(appID, param, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun sendAnonymousJson(appID: String,
                              parameters: Map<String, Any>,
                              catalog: Catalog = Catalog.Default,
                              tags: Map<String, Any>? = null,
                              extraEnvParameters: List<NLogParam>? = null,
                              immediate: Boolean = true) {
            // Passes the map straight to logAnonymous and discards the JSON.
            logAnonymous(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun logAnonymous(appID: String,
                         parameters: Map<String, Any>,
                         catalog: Catalog = Catalog.Default,
                         tags: Map<String, Any>? = null,
                         extraEnvParameters: List<NLogParam>? = null,
                         immediate: Boolean = true): JSONObject? {
            // Mirrors buildAppEventParametersJson with type ANONYMOUS. Custom passes corp and
            // service, Default passes null for both, and else returns null.
            return when (catalog) {
                is Catalog.Custom -> PelraLinCore.logEventFull(
                    appID,
                    catalog.corp,
                    catalog.service,
                    parameters,
                    NLog.LogType.ANONYMOUS,
                    tags,
                    extraEnvParameters,
                    immediate
                )
                is Catalog.Default -> PelraLinCore.logEventFull(
                    appID,
                    null,
                    null,
                    parameters,
                    NLog.LogType.ANONYMOUS,
                    tags,
                    extraEnvParameters,
                    immediate
                )
                else -> null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun sendPerformance(parameters: Map<String, Any>, immediate: Boolean = true) {
            // Logs as PERFORMANCE with tags and env parameters left at logParametersFull's
            // defaults, which is why immediate is passed by name.
            PelraLinCore.logParametersFull(parameters, NLog.LogType.PERFORMANCE, immediate = immediate)
        }

        @JvmField
        val DEVICE_ID_KEY = "InfoKeyDeviceID"

        @JvmField
        val SDK_VERSION_KEY = "InfoKeySDKVersion"

        @JvmField
        val DEVICE_TYPE_KEY = "InfoKeyDeviceType"

        @JvmField
        val PIXEL_RATIO_KEY = "InfoKeyPixelRatio"
    }
}
