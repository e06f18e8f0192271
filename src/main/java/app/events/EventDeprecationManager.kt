/*
 * Filters outgoing app events against rules taken from the fetched app settings. enable turns
 * filtering on and calls loadRules, which parses the restrictive data setting JSON into two shared
 * stores: a set of event names to drop entirely and a list of per-event parameter rules.
 * filterDeprecatedEvents removes events whose name is in the set, and removeDeprecatedParams
 * strips listed keys from one event's parameter map. Until enable has run, both filters return
 * without touching their input. Every entry point first checks the crash shield and hands any
 * throwable to it instead of propagating it.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.appevents.AppEvent
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventDeprecationManager {
    /**
     * Per-event parameter rules; loadRules clears and refills this list on each successful parse.
     */
    private val deprecatedRules: MutableList<DeprecatedEventRule> = ArrayList()
    /**
     * Names of events to drop whole; loadRules only adds to this set, so names from an earlier
     * load stay after a reload.
     */
    private val deprecatedEvents = HashSet<String>()
    private var enabled = false

    /**
     * Enables the filtering of deprecated events and parameters and loads the rules.
     */
    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(EventDeprecationManager::class.java)) {
            return
        }
        try {
            // Set before loadRules so filtering stays on even when loading returns early or fails,
            // using whatever rules are already held.
            enabled = true
            loadRules()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventDeprecationManager::class.java)
        }
    }

    /**
     * Removes the deprecated parameters of the given event
     *
     * @param parameters the set of parameters to process
     * @param eventName the name of the event the parameters belong to
     */
    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (CrashShieldHandler.isObjectCrashing(EventDeprecationManager::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Loops over copies of the keys and rules, so removing from parameters does not
            // invalidate the loop; e.g. rule {eventName "buy", params ["a"]} with eventName "buy"
            // turns {a=1, b=2} into {b=2}.
            val paramKeyIterator: List<String> = ArrayList(parameters.keys)
            val ruleIterator = ArrayList(deprecatedRules)
            for (rule in ruleIterator) {
                if (rule.eventName == eventName) {
                    for (key in paramKeyIterator) {
                        if (rule.deprecateParams.contains(key)) {
                            parameters.remove(key)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventDeprecationManager::class.java)
        }
    }

    /**
     * Filter out the deprecated events that should not be logged
     *
     * @param events the set of events to process
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(EventDeprecationManager::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator avoids ConcurrentModificationException while shrinking
            // the list in place.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEvents.contains(event.name)) {
                    iter.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventDeprecationManager::class.java)
        }
    }

    /**
     * Synchronized so two loads cannot interleave the clear and the adds on deprecatedRules.
     */
    @Synchronized
    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings: FetchedAppSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val rawRules: String = appSettings.restrictiveDataSetting ?: return
            // An empty string also leaves existing rules untouched; only non-empty JSON replaces
            // them.
            if (rawRules.isNotEmpty()) {
                val jsonRules = JSONObject(rawRules)
                deprecatedRules.clear()
                val keys = jsonRules.keys()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    // A value that is not a JSON object makes getJSONObject throw, ending the load
                    // with only the rules parsed so far.
                    val curRule = jsonRules.getJSONObject(key)
                    if (curRule == null) {
                        continue
                    }
                    val isDeprecatedEvent =
                        curRule.optBoolean("is_deprecated_event")
                    // An event marked deprecated goes only into the name set and gets no parameter
                    // rule; e.g.
                    // {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}} yields
                    // set {e1} and rules [e2 → [p]].
                    if (isDeprecatedEvent) {
                        deprecatedEvents.add(key)
                        continue
                    }
                    val array =
                        curRule.optJSONArray("deprecated_param")
                    // Starts with an empty parameter list, so an entry without deprecated_param
                    // still adds a rule that removes nothing.
                    val params: List<String> = ArrayList()
                    val rule = DeprecatedEventRule(key, params)
                    if (array != null) {
                        rule.deprecateParams = Utility.convertJSONArrayToList(array)
                    }
                    deprecatedRules.add(rule)
                }
            }
        } catch (e: Exception) {
            // malformed rules are ignored
        } catch (t: Throwable) {
            // Parse failures are swallowed by the Exception branch above; only non-Exception
            // throwables reach the crash shield.
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    /**
     * Mutable holder pairing an event name with the parameter keys to strip from it.
     */
    class DeprecatedEventRule(
        var eventName: String,
        var deprecateParams: List<String>,
    )
}
