/*
 * Builds a client identifier from the Android release and device model on each read.
 */
package app.webview

import android.os.Build
import app.bridge.ClientIdProvider

class UserAgentImpl : ClientIdProvider {

    override val clientId: String get() {
        return "nApps (Android OS ${Build.VERSION.RELEASE};${Build.MODEL};WalletApp;3.7.1)"
    }
}
