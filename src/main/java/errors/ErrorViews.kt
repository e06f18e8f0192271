/*
 * Switches the error-and-retry layout from loading to error: the animation is hidden and the text
 * and button are shown. Each call replaces the button's previous click listener.
 */
package errors

import android.view.View
import app.layout.ErrorRetryBinding
import com.pririnor.payapp.R

/**
 * Shows [errorType]'s message with the retry button, which calls [onRetry].
 */
fun ErrorRetryBinding.showError(errorType: ErrorType, onRetry: () -> Unit) {
    val context = root.context
    processingAnimationView.visibility = View.GONE
    errorDescriptionText.visibility = View.VISIBLE
    // The when covers every subtype of the sealed ErrorType, so a new subtype needs a branch here.
    errorDescriptionText.text = when (errorType) {
        ErrorType.TooManyRequests -> context.getString(R.string.TEMPORARY_ERROR_DESC)
        ErrorType.Network -> context.getString(R.string.network_error_desc)
        is ErrorType.Message -> errorType.message ?: context.getString(R.string.common_error_message)
    }
    retryButton.visibility = View.VISIBLE
    retryButton.setOnClickListener { onRetry() }
}
