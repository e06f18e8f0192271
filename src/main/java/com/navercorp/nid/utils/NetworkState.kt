package com.navercorp.nid.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.R

/**
 * Network checks before a login request.
 */
@Keep
object NetworkState {

    /**
     * The kind of network a request goes out on, as sent to the login server: "wifi", "cell",
     * "other" or "none".
     */
    @JvmStatic
    fun getNetworkState(context: Context): String {
        if (!NidNetworkUtil.isDataConnected()) return "none"
        return when (NidNetworkUtil.state()) {
            NetworkUtil.NetworkType.WIFI.description -> "wifi"
            NetworkUtil.NetworkType.CELLULAR.description -> "cell"
            else -> "other"
        }
    }

    /**
     * True when the network is up. Otherwise the user is told: with showRetry on an activity a
     * dialog offers to try again and onRetry hears whether the network is back then; otherwise a
     * toast is shown. Returns false in both cases.
     */
    @JvmStatic
    fun checkConnectivity(context: Context, showRetry: Boolean, onRetry: (Boolean) -> Unit): Boolean {
        if (NidNetworkUtil.isDataConnected()) return true
        val message = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context).orEmpty()
        if (showRetry && context is Activity && !context.isFinishing) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.nid_network_retry) { _, _ -> onRetry(NidNetworkUtil.isDataConnected()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            NidAppContext.toast(message)
        }
        return false
    }
}
