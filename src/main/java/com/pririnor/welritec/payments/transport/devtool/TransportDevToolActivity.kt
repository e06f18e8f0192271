/*
 * Holds a debug-only launcher that refuses to start the screen.
 */
package com.pririnor.welritec.payments.transport.devtool

import android.content.Context
import host.AuthHost

class TransportDevToolActivity : AuthHost() {

    companion object TransportDevToolLauncher {
        /**
         * Both arguments are ignored; every call throws, so callers must not reach this outside
         * debug mode.
         */
        fun launch(context: Context, cardNumber: String) {
            throw IllegalStateException("TransportDevToolActivity is only supported for debug mode.")
        }
    }
}
