/*
 * Builds NoBtnToast properties from app resources. One builder posts a fixed default message
 * through a client. The other colors a substring of a message with the toast emphasis color.
 */
package com.pririnor.payapp.common.app.toast

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import resources.R
import app.util.SpannableUtil

object StackableToastHelper {
    fun showDefaultToast(context: Context, stackableToastClient: StackableToastClient) {
        val toastText = context.getString(R.string.default_toast_message)
        val toastProperty = StackableToastProperty.NoBtnToast(toastText)
        // The client must already be bound, or its lateinit view model throws here.
        stackableToastClient.showToast(toastProperty)
    }

    fun createEmphasizedProperty(
        context: Context,
        message: String,
        emphasisText: String
    ): StackableToastProperty {
        // The span from ForegroundColorSpan is applied to emphasisText inside message; the result
        // is styled text, not a plain String.
        val styledMessage = SpannableUtil.applySpan(
            message,
            emphasisText,
            ForegroundColorSpan(context.getColor(R.color.toast_emphasis_text)),
            1
        )

        return StackableToastProperty.NoBtnToast(styledMessage)
    }
}
