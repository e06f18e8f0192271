/*
 * Receives the outcome of a manual contacts upload, either success or failure.
 */
package webview.friends

interface UploadListener {
    fun onSuccess()
    fun onFailure()
}
