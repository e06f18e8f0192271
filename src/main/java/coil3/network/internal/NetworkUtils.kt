/*
 * Android helpers: one throws NetworkOnMainThreadException when called on the main looper's
 * thread, the other checks that a permission is granted.
 */
package coil3.network.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.NetworkOnMainThreadException
import androidx.core.content.ContextCompat

internal fun assertNotOnMainThread() {
    // A thread with no looper gets null here, so it passes.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}

internal fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
