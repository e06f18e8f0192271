/*
 * Wraps a LogHandler in a level-based logging API that also manages attributes, reports crashes
 * and ANRs, and records session-start events. The level methods all go through handleLog.
 * handleLog checks per-call attributes with filterAttributes and then calls the open log() step,
 * which subclasses can override. Crash paths use handleCrashApi or handleSilentCrash instead and
 * never reach log(). Most features beyond plain logging act only when the handler is a
 * NeloLogHandler; otherwise they log a message and return. Most entry points catch their own
 * exceptions, but startSession does not. The nested Builder creates the logger through its
 * LoggerBuilder superclass and then writes a summary of the build to logcat.
 */
package app.logging

import app.log.LogHandler
import app.log.NeloLogHandler
import app.symelor.StorageAdapter
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.log.Log
import crash.CrashReporter
import device.NeloTextUtil
import device.getLogger
import device.logger
import device.truncate

open class NeloLogger {
    /**
     * Java callers see this as a public field rather than a getter. getHandler() returns the same
     * instance. It is fixed at construction, so every NativeLogger made by wrapHandler() wraps
     * this same object.
     */
    @JvmField
    val handler: LogHandler
    constructor(handler: LogHandler) {this.handler = handler}

    /**
     * build() expects super.build() to have set builtLogger, because logBuildInfo() and
     * getDescription() then read that logger's handler.
     */
    class Builder : LoggerBuilder<Builder> {
        constructor(reportServer: String?, txtToken: String?, projectVersion: String?) : super(reportServer, txtToken, projectVersion)

        /**
         * Returns this even when enabling crash collection throws. A chained builder call keeps
         * going, and the failure only appears in the internal log.
         */
        fun collectCrash(crashFilter: CrashReporter?): Builder {
            try {
                logger.i("Builder.collectCrash")
                enableCrashCollection(crashFilter)
            } catch (e: Exception) {
                logger.e("collectCrash error", e)
            }
            return this
        }

        // First stack frame outside the logger classes, i.e. the code that built the logger.
        fun getCallerName(): String? {
            // The enclosing class of Builder is this logger class. Any frame whose class name
            // contains that name is skipped, which includes the Builder and any nested or
            // anonymous classes. The first frame is also skipped.
            val loggerClassName: String? = Builder::class.java.enclosingClass.canonicalName
            if (loggerClassName == null) {
                logger.i("getCallerName, loggerClassName is null")
                return null
            }
            var trace: StackTraceElement? = null
            val stackTrace = Throwable().stackTrace
            for (tempTrace in stackTrace) {
                if (!tempTrace.className.contains(loggerClassName.toString())) {
                    if (tempTrace == stackTrace[0]) continue
                    trace = tempTrace
                    break
                }
            }
            // If every frame belongs to the logger classes, trace stays null. Kotlin's nullable
            // toString() then yields the text "null" rather than a null result, so getDescription
            // prints "Built from: (null)".
            return trace.toString()
        }

        fun getDescription(): String {
            // This cast throws if the handler is any other LogHandler type. logBuildInfo() avoids
            // that by checking the type before calling here.
            val nlh = builtLogger.getHandler() as NeloLogHandler
            val buffer: StringBuilder = StringBuilder()
            buffer.append("A nelo logger is built")
            // Only the most specific phrase is added. With sessions on and a crash filter set, the
            // combined "sessions and some crashes" text is appended and no other phrase is.
            if (nlh.getSessionMode() != SessionMode.NONE && nlh.getCrashFilter() != null)
                buffer.append(", it will also collect app sessions and some crashes")
            else if (nlh.getSessionMode() != SessionMode.NONE)
                buffer.append(", it will also collect app sessions")
            else if (nlh.getCrashFilter() != null)
                buffer.append(", it will also collect some crashes")

            buffer.append(". Detailed information:\n")
            buffer.append("Logger: (txtToken: $txtToken, projectVersion: $projectVersion)\n")
            val caller = getCallerName()
            if (caller != null) buffer.append("Built from: (" + caller + ")")

            return buffer.toString()
        }

        fun logBuildInfo() {
            if (builtLogger.getHandler() is NeloLogHandler) {
                // There are three outcomes. With the internal log on, the full description is
                // printed. With it off in a non-debuggable app, nothing is printed. With it off in
                // a debuggable app, only a one-line hint is printed.
                if (logger.isInternalLogEnabled() || !AppLogger.instance.isDebuggable()) {
                    if (logger.isInternalLogEnabled()) {
                        android.util.Log.i("[NeloIn]", getDescription())
                    }
                } else {
                    android.util.Log.i("[NeloIn]", "A nelo logger is built, for more information, call enableInternalLog")
                }
            }
        }

        override fun build(): NeloLogger {
            // The order matters: builtLogger must exist before logBuildInfo() inspects its
            // handler.
            super.build()
            logBuildInfo()
            return builtLogger
        }
    }

    @JvmOverloads
    fun v(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.VERBOSE, "" + msg, throwable, localMap)
    }

    @JvmOverloads
    fun d(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.DEBUG, "" + msg, throwable, localMap)
    }

    @JvmOverloads
    fun i(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.INFO, "" + msg, throwable, localMap)
    }

    @JvmOverloads
    fun w(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.WARN, "" + msg, throwable, localMap)
    }

    @JvmOverloads
    fun e(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.ERROR, "" + msg, throwable, localMap)
    }

    @JvmOverloads
    fun wtf(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.ASSERT, "" + msg, throwable, localMap)
    }

    /**
     * Unlike the level methods, crash() never passes a null throwable on. It creates a placeholder
     * RuntimeException so the report still carries a stack trace, and the top frames of that trace
     * point at this method.
     */
    @JvmOverloads
    fun crash(msg: String?, throwable: Throwable? = null, localMap: Map<String, Any> = emptyMap()) {
        var throwable = throwable
        if (throwable == null) {
            throwable = RuntimeException("No Throwable param passed for crash() API, so this is just a pre-defined Exception ")
        }
        handleCrashApi("" + msg, throwable, localMap)
    }

    /**
     * The timeStamp default is taken when handleLog is called. Attributes pass through
     * filterAttributes before the open log() step, so overriding subclasses receive only checked
     * attributes. Any exception is caught and logged as a warning, so a level call does not throw
     * into the app.
     */
    open fun handleLog(
        logLevel: LogLevel,
        msg: String,
        throwable: Throwable?,
        localMap: Map<String, Any>,
        timeStamp: Long? = System.currentTimeMillis(),
        isWithLogcat: Boolean = false
    ) {
        try {
            if (!localMap.isEmpty()) {
                logger.i("handleLog, localAttributes = $localMap")
            }
            val localAttrs = filterAttributes(localMap)
            log(logLevel, msg, throwable, localAttrs, timeStamp, isWithLogcat)
        } catch (e: Exception) {
            logger.w("handle log error", e)
        }
    }

    /**
     * Session events are sent at DEBUG level with logType fixed to NeloInit and the event name
     * stored under NeloEvent. SessionSaved is added only for SEND_WITH_SAVE. These attributes
     * bypass filterAttributes.
     */
    fun handleSessionLog(logType: String, msg: String, sessionMode: SessionMode, timeStamp: Long? = System.currentTimeMillis()) {
        try {
            if (handler !is NeloLogHandler) {
                logger.w("handleSessionLog, The Logger has no NeloLogHandler")
                return
            }
            val localMap: HashMap<String, Any> = HashMap<String, Any>()
            localMap["logType"] = "NeloInit"
            localMap["NeloEvent"] = logType
            if (sessionMode == SessionMode.SEND_WITH_SAVE) {
                localMap["SessionSaved"] = "true"
            }
            handler.handleSessionLog(LogLevel.DEBUG, msg, localMap, timeStamp)
        } catch (e: Exception) {
            logger.w("handleSessionLog error", e)
        }
    }

    // Drops null, reserved or invalid keys and truncates oversized values.
    fun filterAttributes(localMap: Map<String, Any?>): MutableMap<String, Any> {
        val resultMap: HashMap<String, Any> = HashMap()
        // The checks run in this order: null key, the 20-attribute cap, key length over 64,
        // reserved key, then valid name. The first check that fails decides which error is logged.
        localMap.keys.forEach { key: String? ->
            if (key == null) {
                logger.e("filterLocalMap, key null will be ignored")
                return@forEach
            } else if (resultMap.size >= 20 && !resultMap.containsKey(key)) {
                logger.e("localAttributes can't contain more than 20 attrs, key [$key] ignored")
                return resultMap
            } else if (key.length > 64) {
                logger.e("The key [" + truncate(key) + "] name is too long, maximum supported length 64")
                return@forEach
            } else if (NeloTextUtil.isSensitiveKey(key)) {
                logger.e("The key [$key] can not be override!")
                return@forEach
            } else if (!NeloTextUtil.isValidName(key)) {
                logger.e("[handleLog] The key [$key] is invalid!")
                return@forEach
            }

            // Values are measured by their toString(). For example, a 40000-char value is stored
            // as a String of its first 30720 chars, and the error line reports the original length
            // 40000.
            if (localMap[key] != null && localMap[key].toString().length > 30720) {
                val sub = localMap[key].toString().substring(0, 30720)
                resultMap[key] = sub
                logger.e("[handleLog] The attr value is too long, maximum supported length 30720 attr: $key, value Length: ${localMap[key]!!.toString().length}")
            } else {
                // A null value is stored as the text "null", so its key still appears. The null
                // filter in log() therefore never sees nulls coming from here.
                resultMap[key] = localMap[key] ?: "null"
            }
        }
        return resultMap
    }

    /**
     * This two-argument form always applies the attribute cap and the reserved-key check.
     */
    fun addAttribute(key: String?, value: String?) {
        addAttribute(key, value, true)
    }

    /**
     * The key checks run before the handler type check, so a null or over-64-char key is rejected
     * even on a handler that is not a NeloLogHandler. With needCheckReserved false, the
     * 40-attribute cap and the reserved-key check are skipped but the name check still applies.
     * The flag is also passed on to putAttribute.
     */
    fun addAttribute(key: String?, value: String?, needCheckReserved: Boolean = true) {
        try {
            logger.i("Logger.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")
            if (key == null) {
                logger.e("addAttribute, key null will be ignored")
                return
            } else if (key.length > 64) {
                logger.e("The key [" + truncate(key) + "] name is too long, maximum supported length 64")
                return
            }

            if (handler !is NeloLogHandler) {
                logger.e("addAttribute, The Logger has no NeloLogHandler")
                return
            }

            // Replacing an existing key is allowed at the cap. With 40 attributes stored, updating
            // one of them succeeds, while a 41st new key is refused.
            if (needCheckReserved && handler.getAttributeCount() >= 40 && !handler.hasAttribute(key)) {
                logger.e("Logger can't contain more than 40 custom attrs, $key ignored")
                return
            }

            if (needCheckReserved && NeloTextUtil.isSensitiveKey(key)) {
                logger.e("The key [$key] can not be override in logger!")
                return
            }

            if (!NeloTextUtil.isValidName(key)) {
                logger.e("Logger key [$key] is invalid!")
                return
            }

            // An over-long value is still stored, cut to 30720 chars, and an error is logged as
            // well. A null value is passed through unchanged.
            if (value != null && value.length > 30720) {
                handler.putAttribute(key, value.substring(0, 30720), needCheckReserved)
                logger.e("The attr value is too long, maximum supported length 30720 attr: $key, value length: ${value.length}")
                return
            }
            handler.putAttribute(key, value, needCheckReserved)
        } catch (e: Exception) {
            logger.w("addAttribute error", e)
        }
    }

    /**
     * Returns null both for a null key and when the handler throws. Callers cannot tell a missing
     * attribute from a failure.
     */
    open fun getAttribute(key: String?): String? {
        try {
            if (key == null) {
                logger.e("getAttribute, the key is null")
                return null
            }

            return handler.getAttribute(key)
        } catch (e: Exception) {
            logger.w("getAttribute error", e)
        }
        return null
    }

    fun removeAttribute(key: String?) {
        logger.i("Logger.removeAttribute, key = $key")

        // This catches Throwable, which is wider than the other methods catch. It works with any
        // LogHandler, not only NeloLogHandler. Keys that isExcludedKey flags can never be removed
        // through here.
        try {
            if (key == null) {
                logger.e("removeAttribute, the key is null")
                return
            }

            if (NeloTextUtil.isExcludedKey(key)) {
                logger.e("The key [$key] can not be removed in logger!")
                return
            }

            handler.removeAttribute(key)
        } catch (e: Throwable) {
            logger.w("removeAttribute error", e)
        }
    }

    fun setUserId(userId: String?) {
        try {
            logger.i("Logger.setUserId userId = $userId")
            // Passing false skips the cap and the reserved-key check that the public
            // addAttribute(key, value) would apply to UserId. The name check and the value
            // truncation still apply.
            addAttribute("UserId", userId, false)
        } catch (e: Exception) {
            logger.e("Logger setUserId error", e)
        }
    }

    /**
     * A null level is handed to the handler unchanged. Handlers other than NeloLogHandler ignore
     * the call.
     */
    fun setLogLevel(logLevel: LogLevel?) {
        try {
            logger.i("Logger.setLogLevel logLevel = $logLevel")
            if (handler !is NeloLogHandler) {
                logger.w("setLogLevel, The Logger has no NeloLogHandler")
                return
            }
            handler.setLogLevel(logLevel)
        } catch (e: Exception) {
            logger.e("Logger setLogLevel error", e)
        }
    }

    /**
     * Sends at INFO with no throwable and with isWithLogcat set to true. Attributes are filtered
     * the same way as for any level call.
     */
    @JvmOverloads
    fun sendLogcat(msg: String?, localMap: Map<String, Any> = emptyMap()) {
        handleLog(LogLevel.INFO, "" + msg, null, localMap, isWithLogcat = true)
    }

    /**
     * Asks the handler to create a crash log and returns it. Returns null for a handler that is
     * not a NeloLogHandler, or on error. No attributes are filtered or added here.
     */
    fun generateCrashLog(msg: String, throwable: Throwable? = null): Log? {
        return try {
            if (handler !is NeloLogHandler) {
                logger.w("handleGenerateCrashLog, The Logger has no NeloLogHandler")
                return null
            }
            handler.createCrashLog(msg, throwable)
        } catch (e: Exception) {
            logger.w("handleGenerateCrashLog error", e)
            null
        }
    }

    /**
     * Uses the same log type and message as handleAnr(). The difference is that this asks the
     * handler to build the log and returns it, while handleAnr() asks the handler to send it.
     */
    fun generateAnrLog(throwable: Throwable? = null, timeStamp: Long? = System.currentTimeMillis()): Log? {
        try {
            if (handler !is NeloLogHandler) {
                logger.w("handleGenerateAnrLog, The Logger has no NeloLogHandler")
                return null
            }

            val localMap: HashMap<String, Any> = HashMap()
            localMap["logType"] = "nelo-anr-log"
            return handler.buildAnrLog(LogLevel.ERROR, "ANR detected by NELO", throwable, localMap, timeStamp)
        } catch (e: Exception) {
            logger.w("handleGenerateAnrLog error", e)
        }
        return null
    }

    fun handleAnr(throwable: Throwable? = null, timeStamp: Long? = System.currentTimeMillis()) {
        try {
            if (handler !is NeloLogHandler) {
                logger.w("handleAnr, The Logger has no NeloLogHandler")
                return
            }

            val localMap: HashMap<String, Any> = HashMap()
            localMap["logType"] = "nelo-anr-log"
            handler.sendAnrLog(LogLevel.ERROR, "ANR detected by NELO", throwable, localMap, timeStamp)
        } catch (e: Exception) {
            logger.w("handleAnr error", e)
        }
    }

    /**
     * This is the path crash() takes. Attributes are filtered as in handleLog, but the result goes
     * to reportError instead of log(), so subclasses that override log() do not see crash reports.
     */
    fun handleCrashApi(msg: String, throwable: Throwable? = null, localMap: Map<String, Any>) {
        try {
            if (handler !is NeloLogHandler) {
                logger.w("handleCrashApi, The Logger has no NeloLogHandler")
                return
            }

            if (!localMap.isEmpty()) {
                logger.i("handleCrashApi, localAttributes = $localMap")
            }
            val localAttrs = filterAttributes(localMap)
            handler.reportError(msg, throwable, localAttrs)
        } catch (e: Exception) {
            logger.w("handleCrashApi error", e)
        }
    }

    /**
     * Each call creates a new NativeLogger around the same handler instance.
     */
    fun wrapHandler(): NativeLogger {
        return NativeLogger(handler)
    }

    fun getHandler(): LogHandler {
        return handler
    }

    /**
     * Unlike handleCrashApi, this adds no attributes and calls reportCrash.
     */
    fun handleSilentCrash(msg: String, throwable: Throwable? = null) {
        try {
            if (handler !is NeloLogHandler) {
                logger.w("handleCrash, The Logger has no NeloLogHandler")
                return
            }

            handler.reportCrash(msg, throwable)
        } catch (e: Exception) {
            logger.w("handleCrash error", e)
        }
    }

    /**
     * This method has no try block. When isNewProcess is true, the txtToken and projectVersion
     * attributes must already be set, or the !! throws to the caller.
     */
    fun startSession(isNewProcess: Boolean, timeStamp: Long?) {
        if (handler !is NeloLogHandler) {
            logger.e("Logger startSession, NoOpLogHandler startSession canceled")
            return
        }

        if (handler.getSessionMode() == SessionMode.NONE) {
            logger.i("Logger startSession, sessionMode == SessionMode.NONE")
            return
        }

        // The outcomes depend on the stored version, which is looked up by txtToken. A new process
        // with no stored version gives AppInstalled. A stored version that differs gives
        // AppUpdated, e.g. 1.0 then 1.1 yields "SessionCreated > App Updated : 1.0 -> 1.1". An
        // equal version stays SessionCreated. A process that is not new gets type SessionCreated
        // with "Turning foreground".
        var type = "SessionCreated"
        var msg = "SessionCreated"
        if (isNewProcess) {
            val txtToken: String = getAttribute("txtToken")!!
            val projectVersion: String = getAttribute("projectVersion")!!
            val manager: StorageAdapter = StorageAdapter
            val prevProjectVersion: String? = manager.getProjectVersion(txtToken)

            // With no stored version, a new process is reported as AppInstalled and the version is
            // stored without comparing it to anything.
            if (prevProjectVersion == null) {
                manager.commitProjectVersion(projectVersion, txtToken)
                type = "AppInstalled"
                msg = "SessionCreated > App Installed"
            } else if (!projectVersion.equals(prevProjectVersion, true)) {
                msg = "SessionCreated > App Updated : $prevProjectVersion -> $projectVersion"
                manager.commitProjectVersion(projectVersion, txtToken)
                type = "AppUpdated"
            }
        } else {
            msg = "SessionCreated > Turning foreground"
        }

        handleSessionLog(type, msg, handler.getSessionMode(), timeStamp)
    }

    /**
     * Hands a checked log to the handler: the step the wrapping loggers (FilteredLogger, NativeLogger) override.
     * Null values are left out.
     */
    open fun log(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        timestamp: Long? = System.currentTimeMillis(),
        isWithLogcat: Boolean = false
    ) = handler.handleLog(level, message, throwable, localAttributes.filterValues { it != null }.mapValues { it.value!! }, timestamp, isWithLogcat)

    // Other names the SDK's classes call these by.
    fun debug(msg: String?, throwable: Throwable? = null) = d(msg, throwable)
    /**
     * These aliases pass no attributes, so the level method always receives an empty localMap.
     */
    fun error(msg: String?, throwable: Throwable? = null) = e(msg, throwable)
    fun warn(msg: String?, throwable: Throwable? = null) = w(msg, throwable)
    fun silentCrash(msg: String, throwable: Throwable? = null) = handleSilentCrash(msg, throwable)
    /**
     * Both names run the same startSession with the same arguments.
     */
    fun logSessionInit(isNewProcess: Boolean, timeStamp: Long?) = startSession(isNewProcess, timeStamp)
    fun updateForeground(isNewProcess: Boolean, timeStamp: Long?) = startSession(isNewProcess, timeStamp)
    fun getWrapHandler(): NativeLogger = wrapHandler()
    /**
     * Reads the internal logger's flag at each call, so it reflects changes made after the build.
     */
    fun isInternalLogEnabled(): Boolean = getLogger().isEnabled
    val isDebuggable: Boolean get() = AppLogger.debuggable

    /** The SDK's internal log lines, written through its internal logger. */
    companion object {
        /**
         * The overload is chosen by the type of the first argument. InternalLogger arguments go to
         * its own info, warn or error. NeloLogger arguments go to the level methods with no
         * attributes. logInfo behaves like info, and logError behaves like logException.
         */
        fun info(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.info(msg, throwable)
        fun logInfo(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.info(msg, throwable)
        fun warn(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.warn(msg, throwable)
        fun logError(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.error(msg, throwable)
        fun logException(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.error(msg, throwable)
        fun info(logger: NeloLogger, msg: String?, throwable: Throwable? = null) = logger.i(msg, throwable)
        fun debug(logger: NeloLogger, msg: String?, throwable: Throwable? = null) = logger.d(msg, throwable)
        fun warn(logger: NeloLogger, msg: String?, throwable: Throwable? = null) = logger.w(msg, throwable)
        fun error(logger: NeloLogger, msg: String?, throwable: Throwable? = null) = logger.e(msg, throwable)
    }
}
