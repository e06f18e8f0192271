package checker

import android.content.Context

/**
 * Reads a device condition (e.g. the battery) and reports it as a result of type T.
 */
interface Checker<T> {
    fun getBatteryStatus(context: Context): T
}
