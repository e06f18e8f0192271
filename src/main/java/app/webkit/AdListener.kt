package app.webkit

/**
 * Receives the button of the WebView error dialog: onConfirm after the store opens, or onCancel.
 */
interface AdListener {
    fun onConfirm()
    fun onCancel()
}
