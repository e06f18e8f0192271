/*
 * Fills a retry layout from an ErrorContent: an optional icon, the title resource in messageText,
 * the description in titleText, and a retry button shown only when retryMessageResId is set.
 */
package com.pririnor.payapp.feature.webview

import android.view.View
import androidx.core.view.isVisible
import app.binding3.WebViewRetryBinding
import payment.error.ErrorContent

fun WebViewRetryBinding.bindErrorView(
    payError: ErrorContent,
    onButtonClick: ((View) -> Unit)? = null,
) {
    // A null imageResId leaves the image already in iconImage.
    payError.imageResId?.let { iconImage.setImageResource(it) }
    messageText.setText(payError.titleResId)
    titleText.text = payError.getDescription(root.context)
    retryButton.isVisible = payError.retryMessageResId != null
    // A null onButtonClick removes any listener from an earlier bind.
    retryButton.setOnClickListener(onButtonClick?.let { click -> View.OnClickListener { click(it) } })
    payError.retryMessageResId?.let { retryButton.setText(it) }
}
