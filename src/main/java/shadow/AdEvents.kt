/*
 * Builds the state log entries of an ad request as a class hierarchy. Each payload getter adds its
 * fields to the JSON its parent builds: name and time at the base, then the adapter name, error,
 * queries and adapter list, or request id. Every read builds a new JSONObject. The JvmStatic
 * factory methods let Java code create entries typed as StateLog.
 */
package shadow

import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import org.json.JSONObject

/**
 * State logs of an ad request: what the mediation and its adapters went through, with the time
 * each step happened. [ResponseInfo][com.naver.gfpsdk.ResponseInfo] is built from them.
 */
object AdEvents {

    /**
     * One logged step: its [name], when it happened and its details as JSON.
     */
    abstract class AdEvent2(val name: String, val time: Long = System.currentTimeMillis()) {
        /**
         * time defaults to the moment of construction, so an event records when it was created,
         * not when it is logged.
         */
        open val payload: JSONObject?
            get() = JSONObject().put("name", name).put("time", time)

        override fun toString(): String = payload.toString()
    }

    open class StateLog(name: String) : AdEvent2(name)

    /**
     * A step of the adapter named [adapterName].
     */
    open class AdapterEvent(name: String, val adapterName: String) : StateLog(name) {
        /**
         * JSONObject.put returns the same object, so each level chains onto the parent's payload.
         */
        override val payload: JSONObject?
            get() = super.payload?.put("adapterName", adapterName)
    }

    class AdapterLoadErrorEvent(name: String, adapterName: String, val error: GfpError) : AdapterEvent(name, adapterName) {
        override val payload: JSONObject?
            get() = super.payload?.put("error", error.toJson())
    }

    class MediationErrorEvent(name: String, val error: GfpError) : StateLog(name) {
        override val payload: JSONObject?
            get() = super.payload?.put("error", error.toJson())
    }

    class AdCallRequestEvent(val queries: Map<String, String>, val adapterNames: List<String>) :
        StateLog("REQUESTED_AD_CALL") {
        /**
         * Queries become a nested JSON object, and the adapter names one joined string, e.g. A and
         * B give "A,B".
         */
        override val payload: JSONObject?
            get() = super.payload?.put("queries", JSONObject(queries))?.put("adapters", adapterNames.joinToString(","))
    }

    class AdCallResponseEvent(val response: AdCallResponse?) : StateLog("RECEIVED_AD_CALL_RESPONSE") {
        /**
         * With a null response the request id is null, and JSONObject.put with a null value leaves
         * the key out.
         */
        override val payload: JSONObject?
            get() = super.payload?.put("requestId", response?.requestId)
    }

    /**
     * Adds nothing to the base payload; the ad is only kept as a field.
     */
    class AdPickedEvent(val ad: Ad) : StateLog("TRIED_TO_PICK_ADAPTER")

    @JvmStatic
    fun createStateLog(name: String, adapterName: String): StateLog = AdapterEvent(name, adapterName)

    @JvmStatic
    fun createErrorStateLog(name: String, adapterName: String, error: GfpError): StateLog =
        AdapterLoadErrorEvent(name, adapterName, error)

    @JvmStatic
    fun adPickedEvent(ad: Ad): StateLog = AdPickedEvent(ad)

    @JvmStatic
    fun adCallReceivedEvent(response: AdCallResponse?): StateLog = AdCallResponseEvent(response)

    /**
     * Only simple class names are kept, so the set's iteration order decides the order in the
     * joined string.
     */
    @JvmStatic
    fun adCallRequestedEvent(queries: Map<String, String>, adapterClasses: Set<Class<*>>): StateLog =
        AdCallRequestEvent(queries, adapterClasses.map { it.simpleName })

    /**
     * Unlike createErrorStateLog, this logs a mediation-level error with no adapter name.
     */
    @JvmStatic
    fun stateEvent(state: String, error: GfpError): StateLog = MediationErrorEvent(state, error)
}
