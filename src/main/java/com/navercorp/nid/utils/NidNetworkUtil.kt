package com.navercorp.nid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext

/**
 * Whether the device can reach the login server now.
 */
@Keep
object NidNetworkUtil {

    private fun capabilities(): NetworkCapabilities? {
        val cm = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    /** True when the active network has internet access. */
    @JvmStatic
    fun isDataConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Name of the active network's transport ("Wi-Fi", "Mobile", ...), or "none". */
    @JvmStatic
    fun state(): String {
        val caps = capabilities() ?: return "none"
        return NetworkUtil.NetworkType.values()
            .firstOrNull { it.networkCapability >= 0 && caps.hasTransport(it.networkCapability) }
            ?.description ?: "unknown"
    }
}
