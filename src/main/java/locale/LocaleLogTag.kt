/*
 * Log tag shared by the locale package's Logcat messages.
 */
package locale

internal val TAG: String = "Locale"
