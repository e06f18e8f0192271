/*
 * Works out which process the code runs in and whether it is the main one, and gives a hashed
 * device ID. isMainProcess compares the main name, read from application info or else a manifest
 * meta-data key, with the current name. That name comes from up to three lookups in turn and is
 * cached in cachedProcessName. Failures are logged through NeloLogger and become empty, null or
 * placeholder results.
 */
package device

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import app.logging.NeloLogger
import java.lang.reflect.Method

object AppInfoUtils {
    val instance: AppInfoUtils get() = this
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Returns an empty string instead of a hash when the ID is null or empty.
     */
    fun getHashedAndroidId(context: Context): String {
        val androidId: String? = getAndroidId(context)
        if (TextUtils.isEmpty(androidId)) {
            return ""
        }
        return NeloTextUtil.md5(androidId!!)
    }

    fun getMainProcessName(context: Context?): String? {
        context ?: return ""
        try {
            // Declared process name, which defaults to the package name unless the manifest sets
            // another.
            val packageName: String? = context.applicationContext.applicationInfo.processName
            return if (TextUtils.isEmpty(packageName)) {
                getMainProcessNameFromMeta(context)
            } else packageName
        } catch (e: Throwable) {
            NeloLogger.logError (Creative.getLogger(), "AppInfoUtils, getMainProcessName error", e)
        }
        return ""
    }

    fun getMainProcessNameFromMeta(context: Context?): String? {
        context ?: return ""
        return try {
            val bundle = context.applicationContext.run {
                // Metadata is null when the manifest declares none, and the empty Bundle then
                // yields "".
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            } ?: Bundle()
            bundle.getString("com.naver.nelo.sdk.android.MainProcessName") ?: ""
        } catch (e: Throwable) {
            NeloLogger.logError (Creative.getLogger(), "AppInfoUtils, getMainProcessNameFromMeta error", e)
            ""
        }
    }

    @JvmField
    var cachedProcessName: String? = null

    /**
     * Stops at the first non-empty name. Each attempt overwrites the cache, so a failed run leaves
     * it null or empty and the next call retries.
     */
    fun getCurrentProcessName(context: Context?): String? {
        try {
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            cachedProcessName = getProcessNameFromApplication() // getProcessName of Application above Android 9.0
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            cachedProcessName = getProcessNameByActivityThread() // currentProcessName of ActivityThread
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            cachedProcessName = getProcessNameByActivityManager(context) // ActivityManager.getRunningAppProcesses
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
        } catch (t: Throwable) {
            NeloLogger.logError (Creative.getLogger(), "AppInfoUtils, getCurrentProcessName error", t)
        }
        // The placeholder is returned but never stored in the cache.
        return "unknown process"
    }

    fun getProcessNameByActivityManager(context: Context?): String? {
        context ?: return null
        try {
            // Matches this pid against the running processes, and a null list or no match gives
            // null.
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processList: List<ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses
            if (processList != null) {
                for (processInfo in processList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName
                    }
                }
            }
        } catch (t: Throwable) {
            NeloLogger.logError (Creative.getLogger(), "AppInfoUtils, getCurrentProcessNameByActivityManager error", t)
        }
        return null
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessNameByActivityThread(): String? {
        try {
            // currentProcessName is a static method on a hidden class, so it is reached by
            // reflection and invoked with null.
            val method: Method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            // A null result fails this non-null declaration and is logged like any other error.
            val name: Any = method.invoke(null)
            if (name is String) {
                return name
            }
        } catch (throwable: Throwable) {
            NeloLogger.logError (Creative.getLogger(), "AppInfoUtils, getCurrentProcessNameByActivityThread error", throwable)
        }
        return null
    }

    @TargetApi(Build.VERSION_CODES.P)
    fun getProcessNameFromApplication(): String? {
        // Application.getProcessName exists only from API 28, so older versions fall through to
        // reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
    }

    fun isMainProcess(context: Context?): Boolean {
        context ?: return false
        val mainProcessName = getMainProcessName(context)
        // With no known main name, the process counts as the main one.
        if (TextUtils.isEmpty(mainProcessName)) {
            return true
        }
        val currentProcessName = getCurrentProcessName(context.applicationContext)
        // Example: main "com.example.app" and current "com.example.app:sync" give false. If every
        // lookup fails, "unknown process" differs from the main name and also gives false.
        return TextUtils.isEmpty(currentProcessName) || mainProcessName == currentProcessName
    }
}
