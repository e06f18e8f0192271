/*
 * Exposes thin forwarding helpers under the object names and function forms listed below. Each one
 * passes its arguments straight to another function and returns that function's result unchanged.
 */
package device

import android.content.Context
import app.tracker.NetworkType2
import java.io.File

// The names and call forms the log SDK's classes reach these helpers by.

object Creative {
    fun getLogger() = device.getLogger()
}

object LoggerManager {
    fun getInstance() = device.getLogger()
}

object InstallerCheck {
    fun isNetworkAvailable(context: Context?): Boolean = NetworkType2.isNetworkAvailable(context)
}

internal fun getLock(): Any = lock
internal fun formatJson(jsonStr: String?): String? = JsonFormatter.formatJson(jsonStr)
/**
 * JvmName keeps this extension from compiling to the same static formatJson(String) signature as
 * the top-level function above.
 */
@JvmName("formatJsonText") internal fun String.formatJson(): String? = JsonFormatter.formatJson(this)
internal fun String.truncate(): String = truncate(this)
internal fun getInstallIdFile(context: Context): File = context.getInstallIdFile()
internal fun getVersionFile(context: Context, project: String): File = context.getVersionFile(project)
internal fun Context.getNdkCrashDumpDir(): File = getNdkCrashDumpDir(this)
