package com.pririnor.payapp.common.extension

import android.content.Context
import android.content.Intent
import android.provider.Settings

object ContextExtensions {

    /**
     * Opens the system's network (wireless) settings, e.g. after a lookup of the server's host
     * failed.
     */
    fun openNetworkSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
