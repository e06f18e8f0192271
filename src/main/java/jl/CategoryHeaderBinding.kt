/*
 * Wraps the category header views. bind finds both text views under the given view and throws as
 * soon as one of them is absent.
 */
package jl

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pririnor.payapp.R

/** View binding of friends_category_header_layout: the category's name and count. */
class CategoryHeaderBinding(
    private val rootView: View,
    val categoryNameTextView: TextView,
    val categoryCountTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The arguments are evaluated in order, so when both views are missing the error names
         * categoryNameTextView.
         */
        fun bind(view: View): CategoryHeaderBinding = CategoryHeaderBinding(
            view,
            view.findViewById(R.id.categoryNameTextView) ?: throw missing(view, R.id.categoryNameTextView),
            view.findViewById(R.id.categoryCountTextView) ?: throw missing(view, R.id.categoryCountTextView),
        )

        /**
         * Builds the exception but does not throw it; each caller throws it, with the missing ID's
         * resource name in the message.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
