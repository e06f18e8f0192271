/*
 * Reports the feature as disabled by returning false on every read.
 */
package app.webview

import app.bridge.EnabledProvider

class DisabledFlagImpl : EnabledProvider {
    override val isEnabled: Boolean get() {
        return false
    }
}
