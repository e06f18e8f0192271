/*
 * Gathers logger settings through chained setters and turns them into a NeloLogger backed by a
 * NeloLogHandler; if validation or setup fails, it returns a logger backed by a NoOpLogHandler
 * instead. The self type T lets subclass builders get their own type back from each chained call
 * through an unchecked cast. The attribute setters write into two concurrent maps, predefined and
 * custom, and into a set of removed keys, and build passes these same objects to the handler. Log
 * level, session mode and logcat choice are read when build runs, so they must be set before it.
 */
package app.logging

import android.content.Context
import app.log.LogHandler
import app.log.LogcatLogHandler
import app.log.NeloLogHandler
import app.log.NoOpLogHandler
import app.symelor.TrackEventQueue
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.AppLogger
import crash.CrashReporter
import device.AppInfoUtils
import device.NeloTextUtil
import device.getLogger
import device.truncate
import reporting.SdkConfig
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

open class LoggerBuilder<T : LoggerBuilder<T>>(
    private val reportServer: String?,
    val txtToken: String?,
    val projectVersion: String?
) {
    /**
     * Needed only when AppLogger is not yet initialized; build then calls init with its
     * application context, and without it build returns a no-op logger.
     */
    open var context: Context? = null
    private var tag: String? = null
    var crashReporter: CrashReporter? = null
    /**
     * Default passed to the handler when build runs; setLogLevel(null) leaves it unchanged.
     */
    private var logLevel: LogLevel = LogLevel.VERBOSE
    /**
     * With NONE, logInitEvent returns early, so no session init is queued and the logger is not
     * added to SdkConfig.hubs.
     */
    private var sessionMode: SessionMode = SessionMode.NONE
    private var logcatEnabled = false
    /**
     * Filled by calls with needCheckReserved = false (Tag, UserId, VersionCode) and by build with
     * txtToken and projectVersion; public addAttribute refuses keys already in it.
     */
    private val predefinedAttributes = ConcurrentHashMap<String, Any?>()
    /**
     * Filled by public addAttribute, which allows at most 40 distinct keys here.
     */
    private val customAttributes = ConcurrentHashMap<String, Any?>()
    /**
     * Keys passed to removeAttribute; a later add of the same key takes it out again in
     * safelyAddAttribute.
     */
    private val attributesToRemove: MutableSet<String> = Collections.synchronizedSet(HashSet())
    /**
     * Starts as a no-op logger and is replaced only when build succeeds; failing builds return a
     * fresh no-op logger and leave this field as it was.
     */
    var logger: NeloLogger = NeloLogger(NoOpLogHandler())
    val builtLogger: NeloLogger get() = logger

    /** Crashes the filter accepts are also reported through this builder's logger. */
    fun enableCrashCollection(crashFilter: CrashReporter?) {
        crashReporter = crashFilter
    }

    /**
     * This two-argument form always applies the reserved-key, sensitive-key and 40-key checks, so
     * its values land in customAttributes.
     */
    fun addAttribute(key: String?, value: String?): T = addAttribute(key, value, true)

    fun addAttribute(
        key: String?,
        value: String?,
        needCheckReserved: Boolean = true
    ): T {
        try {
            getLogger().debug("BaseBuilder.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")
            // Checks run in order and the first match wins. For example, a 65-character key is
            // refused before its value is looked at. With needCheckReserved = false, the count,
            // sensitive and predefined checks are skipped, so internal setters can overwrite their
            // own predefined keys.
            when {
                key == null -> {
                    getLogger().error("addAttribute, The key is null, ignored")
                    return this as T
                }

                key.length > 64 -> {
                    getLogger().error("The key [${key.truncate()}] name is too long, maximum supported length 64")
                    return this as T
                }

                !NeloTextUtil.isValidName(key) -> {
                    getLogger().error("The key [$key] is invalid!")
                    return this as T
                }

                // A new key is refused once 40 custom keys exist, but replacing the value of a key
                // already present is still allowed.
                needCheckReserved && customAttributes.size >= 40 && !customAttributes.containsKey(key) -> {
                    getLogger().error("can't contain more than 40 custom attrs, $key ignored")
                    return this as T
                }

                needCheckReserved && NeloTextUtil.isSensitiveKey(key) -> {
                    getLogger().error("The key [$key] can not be override!")
                    return this as T
                }

                needCheckReserved && predefinedAttributes.containsKey(key) -> {
                    getLogger().error("The key [$key] has been added as a pre-defined attribute!")
                    return this as T
                }

                // An oversized value is still stored, cut to its first 30720 characters; the error
                // is logged after storing.
                value != null && value.length > 30720 -> {
                    val truncated = value.substring(0, 30720)
                    safelyAddAttribute(key, truncated, needCheckReserved)
                    getLogger().error("[addAttribute] The attr value is too long, maximum supported length 30720 attr: $key, value length: ${value.length}")
                    return this as T
                }

                else -> {
                    // A null value reaches safelyAddAttribute and is stored as the string "null".
                    safelyAddAttribute(key, value, needCheckReserved)
                    return this as T
                }
            }
        } catch (e: Exception) {
            // Failures are logged at verbose level only, and the builder is returned with no
            // change to the maps.
            getLogger().verbose("addAttribute error", e)
        }

        return this as T
    }

    open fun build(): NeloLogger {
        try {
            getLogger().debug("BaseBuilder.build")

            if (!NeloTextUtil.isValidVersion(projectVersion)) {
                getLogger().error("BaseBuilder, Logger build failed, projectVersion is invalid! projectVersion: $projectVersion")
                return NeloLogger(handler = NoOpLogHandler())
            }

            // The trimmed value is checked, so surrounding whitespace does not count toward a
            // valid server.
            if (NeloTextUtil.isEmpty(reportServer?.trim())) {
                getLogger().error("BaseBuilder, Logger build failed, reportServer is invalid! reportServer: $reportServer")
                return NeloLogger(NoOpLogHandler())
            }

            if (NeloTextUtil.isEmpty(txtToken?.trim())) {
                getLogger().error("BaseBuilder, Logger build failed, txtToken is invalid! txtToken: $txtToken")
                return NeloLogger(NoOpLogHandler())
            }

            // AppLogger is initialized only once per process; later builds skip this block and
            // need no context.
            if (!AppLogger.initialized.get()) {
                getLogger().debug("BaseBuilder, not init yet")

                if (context == null) {
                    getLogger().error("BaseBuilder, Logger build failed, please call enableMultiProcess(context) if in a ContentProvider or not in main process")
                    return NeloLogger(handler = NoOpLogHandler())
                }
                getLogger().debug("BaseBuilder, start init...")

                AppLogger.init(context!!.applicationContext!!)
            }

            // These are written only after validation succeeds, so failing builds leave the
            // predefined map untouched.
            predefinedAttributes["txtToken"] = txtToken
            predefinedAttributes["projectVersion"] = projectVersion

            val neloHandler: NeloLogHandler = createNeloHandler(logcatEnabled)

            // The field is assigned before logInitEvent and recordCrashLogger, because both read
            // logger and check its handler type.
            logger = NeloLogger(neloHandler)

            logInitEvent()
            recordCrashLogger()

            return logger
        } catch (e: Throwable) {
            getLogger().error("build logger error", e)
            return NeloLogger(handler = NoOpLogHandler())
        }
    }

    fun enableLogcat(): T {
        try {
            getLogger().debug("BaseBuilder.enableLogcat")
            this.logcatEnabled = true
        } catch (e: Exception) {
            getLogger().error("enableLogcat error", e)
        }
        return this as T
    }

    fun enableMultiProcess(
        context: Context?
    ): T {
        try {
            // Stored as given; build uses it only when AppLogger has not yet been initialized.
            this.context = context
            getLogger().debug("BaseBuilder.enableMultiProcess")
        } catch (e: Exception) {
            getLogger().error("enableMultiProcess error", e)
        }
        return this as T
    }

    /**
     * Three guards must all pass: a NeloLogHandler, the main process, and a session mode other
     * than NONE. Otherwise no session event is queued and the logger is not registered in hubs.
     */
    fun logInitEvent() {
        if (logger.handler !is NeloLogHandler) {
            getLogger().verbose("BaseBuilder, NoOpLogHandler logInitEvent canceled")
            return
        }

        if (!AppInfoUtils.instance.isMainProcess(AppLogger.appContext)) {
            getLogger().verbose("BaseBuilder, not support session log for multi-process")
            return
        }

        if (sessionMode == SessionMode.NONE) {
            getLogger().info("BaseBuilder, sessionMode == SessionMode.NONE")
            return
        }

        // The time is captured before queuing, so the session init carries the build time, not the
        // time the queued task runs.
        val startTime = System.currentTimeMillis()
        TrackEventQueue.addTrackEventTask(Runnable {
            try {
                logger.logSessionInit(
                    true,
                    startTime
                )
            } catch (t: Throwable) {
                getLogger().verbose("logInitEvent, in addTrackEventTask error", t)
            }
        })

        // Held weakly, so this registry does not keep the logger alive.
        SdkConfig.hubs.add(WeakReference(logger))
    }

    fun recordCrashLogger() {
        if (logger.handler !is NeloLogHandler) {
            getLogger().verbose("BaseBuilder, NoOpLogHandler recordCrashLogger canceled")
            return
        }

        // Only loggers with a crash reporter, set through enableCrashCollection or the property,
        // are added to pendingHubs, again by weak reference.
        if (crashReporter == null) return
        getLogger().debug("BaseBuilder, crash logger recorded")
        SdkConfig.pendingHubs.add(WeakReference(logger))
    }

    fun removeAttribute(
        key: String?
    ): T {
        try {
            getLogger().debug("BaseBuilder.removeAttribute, key = $key")
            when {
                key == null -> {
                    getLogger().error("removeAttribute, key is null, ignored")
                    return this as T
                }

                NeloTextUtil.isExcludedKey(key) -> {
                    getLogger().error("The key [$key] can not be removed!")
                    return this as T
                }
            }
            // The key is dropped from both maps, so predefined keys such as UserId can be removed
            // too, unless isExcludedKey refuses them.
            customAttributes.remove(key)
            predefinedAttributes.remove(key)
            attributesToRemove.add(key)
        } catch (e: Exception) {
            getLogger().verbose("removeAttribute error", e)
        }
        return this as T
    }

    /**
     * needCheckReserved chooses the map: true writes to customAttributes and false to
     * predefinedAttributes. A null value becomes the string "null", which the concurrent maps
     * require, since they reject null values.
     */
    fun safelyAddAttribute(key: String, value: Any?, needCheckReserved: Boolean = true) {
        val v = value ?: "null"
        if (needCheckReserved) {
            customAttributes[key] = v
        } else {
            predefinedAttributes[key] = v
        }
        attributesToRemove.remove(key)
    }

    /**
     * apply returns this builder, cast to T; a null level is ignored and the previous level is
     * kept.
     */
    fun setLogLevel(logLevel: LogLevel?): T = apply {
        logLevel?.also {
            try {
                this.logLevel = it
                getLogger().debug("BaseBuilder.setLogLevel logLevel = $it")
            } catch (e: Exception) {
                getLogger().error("setLogLevel error", e)
            }
        }
    } as T

    /**
     * A null mode is ignored, so the current mode, NONE by default, stays in effect.
     */
    fun setSessionMode(sessionMode: SessionMode?): T = apply {
        try {
            getLogger().debug("Builder.setSessionMode $sessionMode")
            sessionMode?.also {
                this.sessionMode = it
            }
        } catch (e: Exception) {
            getLogger().error("setSessionMode error", e)
        }
    } as T

    fun setTag(
        tag: String?
    ): T = apply {
        try {
            getLogger().debug("BaseBuilder.setTag tag = $tag")

            // The field names the logcat handler and the attribute goes into predefinedAttributes;
            // a null tag is stored there as "null".
            this.tag = tag
            addAttribute("Tag", tag, false)
        } catch (e: Throwable) {
            getLogger().error("setTag error", e)
        }
    } as T

    fun setUserId(
        userId: String?
    ): T = apply {
        try {
            getLogger().debug("BaseBuilder.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (e: Throwable) {
            getLogger().error("setUserId error", e)
        }
    } as T

    /**
     * Calls safelyAddAttribute directly, skipping addAttribute's checks, and stores the Int itself
     * rather than a string.
     */
    fun setVersionCode(
        versionCode: Int
    ): T {
        try {
            getLogger().debug("BaseBuilder.setVersionCode versionCode = $versionCode")
            safelyAddAttribute("VersionCode", versionCode, false)
        } catch (e: Throwable) {
            getLogger().error("setVersionCode error", e)
        }
        return this as T
    }

    /**
     * Built only when logcat is enabled; it receives the tag as it stands when build runs.
     */
    fun createTagHandler(): LogHandler =
        LogcatLogHandler(tag)

    /**
     * Both branches pass the same maps and removal set; the only difference is the extra
     * LogcatLogHandler when logcat is enabled. reportServer is non-blank here because build checks
     * it first.
     */
    fun createNeloHandler(
        enableLogcat: Boolean
    ): NeloLogHandler = if (enableLogcat) {
        NeloLogHandler(
            reportServer.toString(),
            logLevel,
            predefinedAttributes,
            customAttributes,
            attributesToRemove,
            sessionMode,
            crashReporter,
            createTagHandler()
        )
    } else {
        NeloLogHandler(
            reportServer.toString(),
            logLevel,
            predefinedAttributes,
            customAttributes,
            attributesToRemove,
            sessionMode,
            crashReporter
        )
    }
}
