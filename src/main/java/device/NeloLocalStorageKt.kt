/*
 * Keeps the SDK's on-disk layout under the app's files directory and holds small helpers for crash
 * handling. The directory getters share one lock and use a check, lock, recheck pattern, so
 * threads racing to create the same directory create it only once. The NDK crash dump getter first
 * resolves the project data directory, so each parent exists before its child is made with a
 * single-level mkdir. Legacy cleanup runs only while the old install id file is present.
 * Crash-dialog timing lives in its own preferences file, and every step reports through the shared
 * logger.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.Process
import android.util.Log
import app.log.LogcatLogHandler
import app.logging.FilteredLogger
import app.logging.NeloLogger
import crash.ActivityLifecycleTracker
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Date
import java.util.Locale

const val NELO_IN_TAG = "[NeloIn]"
const val NELO_LOG_TAG = "[NeloLog]"
const val LOG_LEVEL = Log.DEBUG

const val PROJ_DATA_DIR_NAME = "nelo_proj_data"
const val NDK_DIR_NAME = "nelo_ndk"
const val ENVELOPE_DIR_NAME = "nelo_envelope"
const val TEMP_DIR_NAME = "temp"
const val LAUNCH_DIR_NAME = "launch"
const val NDK_CRASH_DUMP_DIR_NAME = "nelo_ndk_crash_dump"
const val INSTALL_ID_FILE_NAME = "nelo_install_id_v3"
/**
 * The %s takes the project name, formatted with Locale.US in getVersionFile, so project "abc"
 * gives "nelo_proj_version_v3_abc".
 */
const val VERSION_FILE_FORMAT = "nelo_proj_version_v3_%s"
/**
 * Monitor shared by getNeloDir and getNdkCrashDumpDir, so directory creation from several threads
 * is serialized.
 */
internal val lock = Any()
/**
 * Shared by every NeloLogger call in this package, including NeloTextUtil; it is a var and can be
 * replaced at runtime.
 */
internal var logger: FilteredLogger = createLogger()
internal fun createLogger(): FilteredLogger = FilteredLogger(LogcatLogHandler(NELO_IN_TAG))

// ===================== Cleanup =====================

internal fun clearOldLocalData(context: Context) {
    try {
        // The legacy install id file acts as a marker; when it is absent, nothing else is touched.
        val installIdV2File = File(context.getFilesDirPath() + File.separator + "symelor_install.id_v2")
        if (!installIdV2File.exists()) return

        // Delete symelor_app_version_* files
        (File(context.getFilesDirPath()).listFiles { _, name ->
            name.startsWith("symelor_app_version_")
        } as Array<File>).forEach { deleteFile(it) }

        // Delete old shared preferences & old install id file
        deleteSharedPreferences(context, "_neloSdk_log_crypto_pref_")
        // The marker is deleted last, so if an earlier step throws, the marker stays and the next
        // call retries the whole cleanup.
        deleteFile(installIdV2File)
    } catch (e: Throwable) {
        NeloLogger.error(logger, "checkAndClearOldLocalData error", e)
    }
}

internal fun deleteFile(file: File) {
    // delete returns false both for a missing file and for a real failure; either way the result
    // is only logged, never thrown.
    if (file.delete()) {
        NeloLogger.debug(logger, "deleteFile, ${file.name} deleted successfully")
    } else {
        NeloLogger.debug(logger, "deleteFile, ${file.name} deleted failed")
    }
}

@SuppressLint("ApplySharedPref")
internal fun deleteSharedPreferences(context: Context, name: String) {
    if (context.deleteSharedPreferences(name)) {
        NeloLogger.debug(logger, "deleteSharedPreferences, $name deleted successfully")
    } else {
        NeloLogger.debug(logger, "deleteSharedPreferences, $name deleted failed")
    }
}

// ===================== Path =====================

internal fun getNeloDir(context: Context): File {
    // The File is returned even when mkdir fails, so callers can get a path whose directory does
    // not exist.
    return File(context.filesDir, PROJ_DATA_DIR_NAME).also { file ->
        if (!file.exists()) {
            synchronized(lock) {
                // Rechecked inside the lock because another thread may have created the directory
                // between the first check and acquiring the lock.
                if (!file.exists()) {
                    if (file.mkdir()) {
                        NeloLogger.debug(logger, "checkAndMakeNeloDir, Dir $PROJ_DATA_DIR_NAME created successfully")
                    } else {
                        NeloLogger.error(logger, "checkAndMakeNeloDir, Dir $PROJ_DATA_DIR_NAME created failed")
                    }
                }
            }
        }
    }
}

/**
 * Builds the path only; the install id file itself is not created here.
 */
internal fun Context.getInstallIdFile(): File = File(getNeloDir(this), INSTALL_ID_FILE_NAME)

internal fun Context.getVersionFile(project: String): File =
    File(getNeloDir(this), String.format(Locale.US, VERSION_FILE_FORMAT, project))

internal fun getNdkCrashDumpDir(context: Context): File {
    val neloDir = getNeloDir(context)
    // The result is filesDir/nelo_proj_data/nelo_ndk/nelo_ndk_crash_dump, built one level at a
    // time.
    val neloNdkDir = File(neloDir, NDK_DIR_NAME).also { file ->
        if (!file.exists()) {
            synchronized(lock) {
                if (!file.exists()) {
                    // mkdir creates a single level, so this relies on getNeloDir having created
                    // the parent on the line above.
                    if (file.mkdir()) {
                        NeloLogger.debug(logger, "getNeloNdkCrashDumpDir, Dir $NDK_DIR_NAME created successfully")
                    } else {
                        NeloLogger.error(logger, "getNeloNdkCrashDumpDir, Dir $NDK_DIR_NAME created failed")
                    }
                }
            }
        }
    }

    return File(neloNdkDir, NDK_CRASH_DUMP_DIR_NAME).also { file ->
        if (!file.exists()) {
            synchronized(lock) {
                if (!file.exists()) {
                    if (file.mkdir()) {
                        NeloLogger.debug(logger, "getNeloNdkCrashDumpDir, Dir $NDK_CRASH_DUMP_DIR_NAME created successfully")
                    } else {
                        NeloLogger.error(logger, "getNeloNdkCrashDumpDir, Dir $NDK_CRASH_DUMP_DIR_NAME created failed")
                    }
                }
            }
        }
    }
}

/**
 * Falls back to the system data directory path when filesDir is null.
 */
internal fun Context.getFilesDirPath(): String = filesDir?.absolutePath ?: Environment.getDataDirectory().absolutePath

// ===================== Crash Dialog =====================

private const val CRASH_DIALOG_PREF_NAME = "custom_dialog_on_crash"
private const val KEY_LAST_CRASH_TIMESTAMP = "last_crash_timestamp"

/**
 * Returns -1 when no crash timestamp has been saved yet.
 */
internal fun getLastCrashTimestamp(context: Context): Long =
    context.getSharedPreferences(CRASH_DIALOG_PREF_NAME, Context.MODE_PRIVATE)
        .getLong(KEY_LAST_CRASH_TIMESTAMP, -1)

@SuppressLint("ApplySharedPref")
internal fun saveLastCrashTimestamp(
    context: Context,
    timestamp: Long,
) {
    val sharedPrefs = context.getSharedPreferences(CRASH_DIALOG_PREF_NAME, Context.MODE_PRIVATE)
    // commit writes synchronously, so the timestamp is on disk by the time this returns.
    sharedPrefs.edit().putLong(KEY_LAST_CRASH_TIMESTAMP, timestamp).commit()
}

internal fun isRecentCrash(context: Context): Boolean {
    val lastCrashTimestamp = getLastCrashTimestamp(context)
    val now = Date().time
    // Example: saved 1000 and now 2500 gives 1500 < 2000, so true; at now 3000 it is false. A
    // timestamp later than now is rejected by the first check, and the default -1 gives a huge
    // difference, so false.
    return lastCrashTimestamp <= now && now - lastCrashTimestamp < 2000
}

// ===================== Crash Error Process =====================

internal fun isWatchDevice(context: Context?): Boolean {
    if (context == null) return false
    // A null context yields false instead of a lookup.
    return context.packageManager.hasSystemFeature("android.hardware.type.watch")
}

internal fun isCrashErrorProcess(throwable: Throwable): Boolean {
    // Method 1: Check process name ends with ":crash_error_activity"
    val processName = try {
        // /proc/self/cmdline holds the process name ending in NUL bytes; trimming every char <= '
        // ' strips them along with whitespace.
        val cmdline = BufferedReader(FileReader("/proc/self/cmdline"))
        val name = cmdline.readLine().trim { it <= ' ' }
        cmdline.close()
        name
    } catch (e: IOException) {
        null
    }
    // The process name is checked first; the stack walk below runs only when it does not end with
    // the suffix.
    if (processName != null && processName.endsWith(":crash_error_activity")) return true

    // Method 2: Trace back exception chain for handleBindApplication stack
    var t: Throwable? = throwable
    // Walks the whole cause chain and returns true on the first frame from
    // ActivityThread.handleBindApplication, which means the throwable came out of application
    // binding.
    while (t != null) {
        for (element in t.stackTrace) {
            if (element.className == "android.app.ActivityThread" &&
                element.methodName == "handleBindApplication"
            ) {
                return true
            }
        }
        t = t.cause
    }
    return false
}

// ===================== Kill =====================

internal fun killApp() {
    val currentActivityRef = ActivityLifecycleTracker.currentActivity

    // The tracker holds a reference whose get() can return null once the activity is gone, so
    // finish is skipped then.
    val currentActivity = if (currentActivityRef != null) currentActivityRef.get() else null
    if (currentActivity != null) {
        currentActivity.finish()
        // The stored reference is cleared after finish, so the tracker no longer hands out the
        // finished activity.
        ActivityLifecycleTracker.currentActivity?.clear()
    }
    Process.killProcess(Process.myPid())
    System.exit(10)
}

// ===================== Misc =====================

internal fun Context.dp2px(
    dp: Float,
): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 rounds to nearest for positive values; 10dp at density 2.75 gives 27.5 + 0.5 =
    // 28.0, so 28.
    return (dp * scale + 0.5f).toInt()
}

internal fun truncate(name: String): String {
    // A 64-char name is returned as is; a 70-char name becomes its first 64 chars plus "...", 67
    // in all.
    if (name.length <= 64) return name
    return name.substring(0, 64) + "..."
}
