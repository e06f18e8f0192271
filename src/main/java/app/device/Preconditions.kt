/*
 * Groups argument, state and thread checks. Each check throws as soon as its condition fails and
 * otherwise returns nothing or the checked value, so it can wrap an expression inline. The
 * exception type names the failure: NullPointerException for checkNotNull,
 * IllegalArgumentException for arguments, and IllegalStateException for state and threads.
 * @JvmOverloads gives Java callers forms without the message.
 */
package app.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat

/** Argument, state and thread checks of the ads SDK. */
object Preconditions {

    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String = "Value is null."): T {
        if (value == null) throw NullPointerException(message)
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun <T> requireNotNull(value: T?, message: String = "Required value is null."): T {
        if (value == null) throw IllegalArgumentException(message)
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkArgument(condition: Boolean, message: String = "Invalid argument.") {
        if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    @JvmOverloads
    fun checkState(condition: Boolean, message: String = "Invalid state.") {
        if (!condition) throw IllegalStateException(message)
    }

    /**
     * min is inclusive: checkMin(5, 5, m) returns 5, while checkMin(4, 5, m) throws.
     */
    @JvmStatic
    fun checkMin(value: Int, min: Int, message: String): Int {
        if (value < min) throw IllegalArgumentException(message)
        return value
    }

    @JvmStatic
    fun <T : Collection<*>> checkNotEmpty(value: T?, name: String): T {
        // Both null and empty throw; the message is built from name, so checkNotEmpty(list,
        // "items") fails with "items must not be empty."
        if (value.isNullOrEmpty()) throw IllegalArgumentException("$name must not be empty.")
        return value
    }

    @JvmStatic
    fun checkNotBlank(value: String?, message: String): String {
        // Blank means empty or whitespace only, so "  " throws as well as null.
        if (value.isNullOrBlank()) throw IllegalArgumentException(message)
        return value
    }

    /** Returns [value], or [defaultValue] when it is null; [message] names the value. */
    @JvmStatic
    fun valueOrDefault(value: Int?, defaultValue: Int, message: String): Int = value ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun checkMainThread(message: String = "Must be called on the main thread.") {
        // On a thread with no looper, myLooper() is null, which differs from the main looper, so
        // such a thread fails checkMainThread and passes checkNotMainThread.
        if (Looper.myLooper() != Looper.getMainLooper()) throw IllegalStateException(message)
    }

    @JvmStatic
    @JvmOverloads
    fun checkNotMainThread(message: String = "Must not be called on the main thread.") {
        if (Looper.myLooper() == Looper.getMainLooper()) throw IllegalStateException(message)
    }

    /** Whether fine or coarse location access is granted to [context]. */
    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean = context != null && listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ).any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
