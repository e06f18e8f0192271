package webhost

import app.webkit.WebViewHelper

/**
 * Host checks for web views: the service's own hosts, hosts on a private network and the device
 * itself.
 */
object HostRules {

    fun isTrustedHost(host: String?): Boolean =
        !host.isNullOrEmpty() && WebViewHelper.isNaverHost("https://$host")

    /**
     * A literal IPv4 address in one of the private ranges (10/8, 172.16/12, 192.168/16).
     */
    fun isInternalHost(host: String?): Boolean {
        val parts = host?.split('.')?.map { it.toIntOrNull() ?: return false } ?: return false
        if (parts.size != 4 || parts.any { it !in 0..255 }) return false
        return parts[0] == 10 || (parts[0] == 172 && parts[1] in 16..31) || (parts[0] == 192 && parts[1] == 168)
    }

    /**
     * The device itself, or the emulator's alias of the host machine.
     */
    fun isLocalHost(host: String?): Boolean =
        host == "localhost" || host == "10.0.2.2" || host?.startsWith("127.") == true
}
