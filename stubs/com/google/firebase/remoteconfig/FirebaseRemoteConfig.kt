// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// does not serve. It keeps the values in memory: defaults set through setDefaultsAsync and values
// put with setFetchedValues (in place of a fetch from the Remote Config server, which can't be had
// here); fetch() takes the fetched values, activate() makes them the active ones. Only the members
// the app calls are here.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var fetched = mapOf<String, String>()
    private var pending: Map<String, String>? = null
    private val listeners = mutableListOf<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Values from the server; here they are the ones put with [setFetchedValues]. */
    fun fetch(): Task<Void> {
        synchronized(this) { pending = fetched.toMap() }
        return Tasks.forResult(null)
    }

    /** True when the fetched values changed the active ones. */
    fun activate(): Task<Boolean> {
        val updated = synchronized(this) {
            val next = pending ?: return Tasks.forResult(false)
            pending = null
            val changed = next.filter { (key, value) -> active[key] != value }.keys
            active.clear()
            active.putAll(next)
            changed
        }
        return Tasks.forResult(updated.isNotEmpty())
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    /**
     * Puts the values the server would hand out and tells the update listeners, as the real
     * service does when a template is published.
     */
    fun setFetchedValues(values: Map<String, String>) {
        synchronized(this) { fetched = values.toMap() }
        val update = ConfigUpdate(values.keys)
        synchronized(listeners) { listeners.toList() }.forEach { it.onUpdate(update) }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
