// Stand-in for the tracker SDK's core (the SDK is not served by a public registry). It keeps the setup, the common
// info and every log built in memory, tells the listeners of each log and hands it to the SDK's own delivery
// (system/EventDelivery: queued, batched and posted to the phase's collector) and heartbeat (system/Heartbeat).
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.system.EventDelivery
import com.navercorp.ntracker.ntrackersdk.system.Heartbeat
import net.jalvovia.HttpRequest
import net.jalvovia.HttpResult
import net.jalvovia.HttpTransport
import net.jalvovia.UrlConnectionTransport
import nlog.NLogParam
import nlog.PelraLinListener
import nlog.ScreenNameProvider
import org.json.JSONArray
import org.json.JSONObject

object PelraLinCore {
    private class Setup(val appID: String, val corp: String, val service: String, val phase: PelraLinPhase)

    private var setup: Setup? = null
    private var context: Context? = null
    private var loggingOptions: Set<PelraLinLoggingOption> = emptySet()
    private var networkClient: HttpTransport? = null
    private var logEnabled = true
    private var cookieProvider: ScreenNameProvider? = null
    private val listeners = mutableListOf<PelraLinListener>()
    private val userProperties = linkedMapOf<String, Any>()

    /** Every log built since start, oldest first. */
    val logs = mutableListOf<NLog>()

    /**
     * Scheme, host and port of the server that takes the collector's requests in place of the phase's host (e.g.
     * a local stand-in); read at each send. Null sends to the phase's host.
     */
    @JvmField
    @Volatile
    var SERVER_URL: String? = null

    private var delivery: EventDelivery? = null
    private var heartbeat: Heartbeat? = null

    @Synchronized
    fun initializeWithNetworkClient(context: Context?, appID: String, corp: String, service: String,
                                    phase: PelraLinPhase, loggingOptions: Set<PelraLinLoggingOption>,
                                    networkClient: HttpTransport?) {
        this.context = context?.applicationContext ?: context
        this.context?.let { PelraLinContext.instance.attach(it) }
        this.loggingOptions = loggingOptions
        this.networkClient = networkClient
        setup = Setup(appID, corp, service, phase)
        delivery?.stopDelivery()
        heartbeat?.stopHeartbeat()
        val ctx = this.context ?: return
        val transport = networkClient ?: UrlConnectionTransport()
        val collector = object : HttpTransport {
            override fun send(networkRequest: HttpRequest): HttpResult = transport.send(
                HttpRequest(SERVER_URL ?: networkRequest.urlHost, networkRequest.urlPath, networkRequest.headers, networkRequest.body))
        }
        delivery = EventDelivery(ctx, phase.host, phase.path, collector).also { it.startDelivery() }
        heartbeat = Heartbeat(ctx, phase.host, phase.path, collector).also { it.startHeartbeat() }
    }

    fun isInitialized() = setup != null

    fun setLogEnabled(enable: Boolean) {
        logEnabled = enable
    }

    fun isLogEnabled() = logEnabled

    fun isEventEnabled(name: String) = isInitialized() && logEnabled && name.isNotEmpty()

    @Synchronized
    fun getEventNames(): List<String> =
        logs.mapNotNull { it.json.optJSONArray("evts")?.optJSONObject(0)?.optString("type")?.ifEmpty { null } }.distinct()

    fun getLoggingOptions() = loggingOptions

    fun getDeviceInfo(): Map<String, Any> = buildMap {
        put(PelraLin.DEVICE_ID_KEY, PelraLinContext.instance.uniqueId)
        if (context != null) {
            val device = PelraLinContext.instance.deviceInfo
            put(PelraLin.DEVICE_TYPE_KEY, device.model)
            put(PelraLin.PIXEL_RATIO_KEY, device.density)
        }
    }

    @Synchronized
    fun addListener(listener: PelraLinListener) {
        listeners += listener
    }

    fun setCookieProvider(provider: ScreenNameProvider) {
        cookieProvider = provider
    }

    /** A null value removes the property. */
    @Synchronized
    fun setUserProperty(name: String, value: Any?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    fun logParametersFull(parameters: Map<String, Any>, type: NLog.LogType, tags: Map<String, Any>? = null,
                          extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = true): JSONObject? {
        val setup = setup ?: return null
        return logEventFull(setup.appID, setup.corp, setup.service, parameters, type, tags, extraEnvParameters, immediate)
    }

    /** A null corp or service takes the one given at setup. Returns null while the tracker is off or not set up. */
    @Synchronized
    fun logEventFull(appID: String, corp: String?, service: String?, parameters: Map<String, Any>, type: NLog.LogType,
                     tags: Map<String, Any>?, extraEnvParameters: List<NLogParam>?, immediate: Boolean): JSONObject? {
        val setup = setup ?: return null
        if (!logEnabled) return null
        val env = JSONObject(getDeviceInfo() + userProperties)
        env.put("app_id", appID).put("corp", corp ?: setup.corp).put("svc", service ?: setup.service)
            .put("phase", setup.phase.name)
        cookieProvider?.getName()?.let { env.put("cookie", it) }
        extraEnvParameters?.forEach { env.put(it.key, it.value) }
        // The record the delivery batches: its envelope (corp, service, env) with the event under "evts".
        val event = JSONObject(parameters)
        tags?.let { event.put("tags", JSONObject(it)) }
        val json = JSONObject().put("corp", corp ?: setup.corp).put("svc", service ?: setup.service).put("env", env)
            .put("evts", JSONArray().put(event)).put("immediate", immediate)
        val log = NLog(type, json)
        logs += log
        delivery?.enqueueLog(log)
        listeners.forEach { it.onLog(json) }
        return json
    }
}
