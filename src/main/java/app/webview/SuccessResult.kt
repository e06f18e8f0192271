/*
 * Exposes a boolean fixed at construction as a FeatureFlag, so isEnabled never changes afterward.
 */
package app.webview

import app.bridge.FeatureFlag

class SuccessResult(private val isSuccess: Boolean) : FeatureFlag {
    override val isEnabled: Boolean
        get() = isSuccess
}
