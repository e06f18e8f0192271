package app.webview

import app.bridge.FeatureFlag

/**
 * The result is fixed at construction and never changes.
 */
class SuccessResult(private val isSuccess: Boolean) : FeatureFlag {
    override fun isEnabled(): Boolean {
        return isSuccess
    }
}
