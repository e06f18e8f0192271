/*
 * Fallback text DisplayInfo reports when a display value can't be read.
 */
package device

object DisplayConstants {
    const val EMPTY = ""
    const val UNKNOWN_ROTATION = "ROTATION_UNKNOWN"
}
