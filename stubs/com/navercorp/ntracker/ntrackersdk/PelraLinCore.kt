// Stand-in for the tracker SDK's core (the SDK is not served by a public registry). It keeps the setup, the common
// info and every log built in memory and tells the listeners of each log; nothing goes over the network.
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.os.Build
import com.navercorp.ntracker.ntrackersdk.log.NLog
import net.jalvovia.HttpTransport
import nlog.NLogParam
import nlog.PelraLinListener
import nlog.ScreenNameProvider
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

    @Synchronized
    fun initializeWithNetworkClient(context: Context?, appID: String, corp: String, service: String,
                                    phase: PelraLinPhase, loggingOptions: Set<PelraLinLoggingOption>,
                                    networkClient: HttpTransport?) {
        this.context = context?.applicationContext ?: context
        this.context?.let { PelraLinContext.instance.attach(it) }
        this.loggingOptions = loggingOptions
        this.networkClient = networkClient
        setup = Setup(appID, corp, service, phase)
    }

    fun isInitialized() = setup != null

    fun setLogEnabled(enable: Boolean) {
        logEnabled = enable
    }

    fun isLogEnabled() = logEnabled

    fun isEventEnabled(name: String) = isInitialized() && logEnabled && name.isNotEmpty()

    @Synchronized
    fun getEventNames(): List<String> = logs.mapNotNull { it.json.optString("type").ifEmpty { null } }.distinct()

    fun getLoggingOptions() = loggingOptions

    fun getDeviceInfo(): Map<String, Any> = buildMap {
        put(PelraLin.DEVICE_ID_KEY, PelraLinContext.instance.uniqueId)
        put(PelraLin.DEVICE_TYPE_KEY, Build.MODEL ?: "")
        context?.let { put(PelraLin.PIXEL_RATIO_KEY, it.resources.displayMetrics.density) }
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
        val json = JSONObject(parameters).put("env", env).put("immediate", immediate)
        tags?.let { json.put("tags", JSONObject(it)) }
        logs += NLog(type, json)
        listeners.forEach { it.onLog(json) }
        return json
    }
}
