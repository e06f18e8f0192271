/*
 * Holds one shared timeout value, in milliseconds.
 */
package crypto

internal object AppConstants {

    const val timeoutMillis: Long = 2_000_000
}
