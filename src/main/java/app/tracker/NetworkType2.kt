/*
 * Classifies the active network as wifi, cellular or none, and reports whether any active network
 * exists, by reading its ConnectivityManager capabilities. A null context gives none or false.
 */
package app.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkType2 {

    private val TAG = NetworkType2::class.java.simpleName
    const val WIFI = "wifi"
    const val CELLULAR = "cellular"
    const val NONE = "none"

    fun getNetworkType(ctx: Context?): String {
        if (ctx == null) {
            return NONE
        }
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
            return if (capabilities != null) {
                // Wi-Fi is checked first, so a network with both transports reports wifi. Any
                // other transport, such as ethernet, reports none.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return WIFI
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return CELLULAR
                }
                NONE
            } else {
                NONE
            }
        } catch (error: SecurityException) {
            return NONE
        } catch (error: Exception) {
            return NONE
        }
    }

    fun isNetworkAvailable(ctx: Context?): Boolean {
        if (ctx == null) {
            return false
        }
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // Available means the active network has capabilities, whatever its transport.
            // Exceptions other than SecurityException are not caught here.
            return manager.getNetworkCapabilities(manager.activeNetwork) != null
        } catch (t: SecurityException) {
            // Network state cannot be queried; assume it is available
            return true;
        }
    }
}
