/*
 * Connection and read timeouts, in milliseconds, used by HttpReporter's requests.
 */
package device

internal object NetConfig {
    const val CONNECT_TIMEOUT_MS = 5000
    const val READ_TIMEOUT_MS = 5000
}
