/*
 * Groups a session socket URL, channel and event name into one value, with an EMPTY instance whose
 * three fields are all empty strings.
 */
package app.mpm.alipay

data class MpmSessionConnectionInfo(
    val sessionIoSocketUrl: String,
    val sessionIoChannel: String,
    val sessionIoEventName: String,
) {
    companion object {
        val EMPTY = MpmSessionConnectionInfo("", "", "")
    }
}
