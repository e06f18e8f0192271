/*
 * Renders a list error area from an ErrorType. Init hides everything. API and network errors show
 * the message in the error colour with a retry button. ApiCallRetrying shows the message in the
 * retrying colour beside a visible animation. observeLifecycle binds the animation wrapper to the
 * host lifecycle.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.pay.ui.R
import app.layout.ErrorRetryBinding

class NPayCommonListErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ErrorRetryBinding.inflate(LayoutInflater.from(context), this, true)
    private val animationView = LifecycleBoundLottieAnimationView(binding.processingAnimationView)

    /**
     * Holds the last state passed to setError and starts as Init before any call.
     */
    private var errorType: ErrorType = ErrorType.Init

    fun observeLifecycle(lifecycle: Lifecycle) {
        animationView.attachLifecycle(lifecycle)
    }

    fun setError(errorType: ErrorType) {
        this.setErrorType(errorType)
    }

    private fun setErrorType(value: ErrorType) {
        errorType = value
        when(value) {
            ErrorType.Init -> {
                animationView.setVisible(false)
                binding.errorDescriptionText.visibility = GONE
                // Init never reads stringRes, so the text is cleared instead of being set from its
                // zero resource id.
                binding.errorDescriptionText.text = ""
                binding.retryButton.visibility = GONE
            }
            is ErrorType.ApiError, is ErrorType.NetworkError -> {
                animationView.setVisible(false)
                binding.errorDescriptionText.visibility = VISIBLE
                binding.errorDescriptionText.setText(value.stringRes)
                binding.errorDescriptionText.setTextColor(context.getColor(R.color.pay_error_text))
                binding.retryButton.visibility = VISIBLE
                // The listener is replaced on each error state, so a retry click runs the callback
                // of the latest ApiError or NetworkError.
                binding.retryButton.setOnClickListener {
                    value.retryAction(it)
                }
            }
            ErrorType.ApiCallRetrying -> {
                animationView.setVisible(true)
                binding.errorDescriptionText.visibility = VISIBLE
                binding.errorDescriptionText.setText(value.stringRes)
                binding.errorDescriptionText.setTextColor(context.getColor(R.color.pay_retrying_text))
                // The retry button is hidden while retrying, so this view offers no second retry
                // until an error state arrives again.
                binding.retryButton.visibility = GONE
            }
        }
    }
}
