/*
 * Wraps an already inflated toast view and looks up its two text views once in bind, so callers
 * then reach them as plain fields.
 */
package com.pririnor.payapp.common.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pririnor.payapp.R

/** View binding of the error toast the friends screens show: its text and retry button. */
class ErrorToastLayoutBinding(
    private val rootView: View,
    val toastText: TextView,
    val retryTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws at bind time, rather than handing back a binding with a null field, when either
         * id is missing from the view's tree.
         */
        fun bind(view: View): ErrorToastLayoutBinding = ErrorToastLayoutBinding(
            view,
            view.findViewById(R.id.toastText) ?: throw missing(view, R.id.toastText),
            view.findViewById(R.id.retryTextView) ?: throw missing(view, R.id.retryTextView),
        )

        /**
         * The message names the missing id by its resource name.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
