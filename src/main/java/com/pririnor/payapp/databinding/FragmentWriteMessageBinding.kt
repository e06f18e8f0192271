/*
 * Binds the views of fragment_write_message by id. inflate builds the view tree and then hands it
 * to bind, which looks up each view once and keeps it in a property. If the layout lacks any of
 * the listed ids, binding fails with a NullPointerException that names the missing resource.
 */
package com.pririnor.payapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pririnor.payapp.R

/** View binding of fragment_write_message: the shared content's preview and the message to send. */
class FragmentWriteMessageBinding(
    private val rootView: View,
    val authorTextView: TextView,
    val descriptionTextView: TextView,
    val messageEditText: EditText,
    val originImage: ImageView,
    val previousButton: View,
    val shareButton: Button,
    val stubErrorToastLayout: ViewStub,
    val titleTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating with the parent but without attaching lets the root take layout params from
         * the parent; the view is added only afterwards and only when asked. With a null parent
         * nothing is added.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWriteMessageBinding {
            val view = inflater.inflate(R.layout.fragment_write_message, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments follow the constructor's property order. Each find result is cast to the
         * parameter's type, so a view of another class under one of these ids fails here.
         */
        fun bind(view: View): FragmentWriteMessageBinding = FragmentWriteMessageBinding(
            view,
            find(view, R.id.authorTextView),
            find(view, R.id.descriptionTextView),
            find(view, R.id.messageEditText),
            find(view, R.id.originImage),
            find(view, R.id.previousButton),
            find(view, R.id.shareButton),
            find(view, R.id.stubErrorToastLayout),
            find(view, R.id.titleTextView),
        )

        /**
         * findViewById searches the root and all its descendants.
         */
        private fun <T : View> find(view: View, id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
