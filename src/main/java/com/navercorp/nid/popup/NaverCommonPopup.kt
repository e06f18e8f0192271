/*
 * Shows a modal AppCompat alert dialog styled with R.style.CommonPopup. The Builder collects a
 * title, a message and up to two button texts with their listeners, resolving string resource IDs
 * at once. create() passes these values to the internal constructor, whose init block builds the
 * AlertDialog immediately. Call show() before makePositiveButtonBold or setPositiveButtonColor,
 * because AlertDialog.getButton returns null until the dialog has been created.
 */
package com.navercorp.nid.popup

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import res.R

@Keep
class NaverCommonPopup
internal constructor(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    positiveButtonText: CharSequence?,
    positiveButtonListener: DialogInterface.OnClickListener?,
    negativeButtonText: CharSequence?,
    negativeButtonListener: DialogInterface.OnClickListener?
) {
    // Assigned once in init and never set back to null, so the null-safe calls below find a dialog
    // in all the shown paths.
    private var dialog: AlertDialog? = null

    // ---------------------------------------------------------------------------------------------
    // Public 함수
    // ---------------------------------------------------------------------------------------------
    fun dismiss() {
        dialog?.dismiss()
    }

    init {
        val builder = AlertDialog.Builder(context, R.style.CommonPopup)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButtonText, positiveButtonListener)
        builder.setNegativeButton(negativeButtonText, negativeButtonListener)
        dialog = builder.create()
    }

    // Must run after show(), because getButton returns null before the dialog exists and reading
    // its text would then fail.
    fun makePositiveButtonBold() {
        dialog?.let { dialog ->
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val text = SpannableString(button.text)
            // The bold span covers the whole current label, from index 0 to its length. For
            // example, "OK" is bolded over 0 to 2.
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
            button.text = text
        }
    }

    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
    // IllegalArgumentException for a string it cannot parse.
    fun setPositiveButtonColor(colorString: String) {
        dialog?.let {
            it.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorString))
        }
    }

    fun show() {
        dialog?.let { dialog ->
            val context: Context? = dialog.context
            // The finishing check applies only when the dialog's context is an Activity; for any
            // other non-null context the dialog is shown.
            if (context != null && (context !is Activity || !context.isFinishing)) {
                dialog?.show()
                // The dialog becomes non-cancelable after it is shown, so neither the back key nor
                // a touch outside closes it; only a button or dismiss() does.
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Builder
    // ---------------------------------------------------------------------------------------------
    @Keep
    class Builder
    constructor(val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButtonText: CharSequence? = null
        private var positiveButtonListener: DialogInterface.OnClickListener? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonListener: DialogInterface.OnClickListener? = null

        // Each call builds a new, independent dialog from the builder's current values.
        fun create(): NaverCommonPopup {
            return NaverCommonPopup(
                this.context,
                this.title,
                this.message,
                this.positiveButtonText,
                this.positiveButtonListener,
                this.negativeButtonText,
                this.negativeButtonListener,
            )
        }

        // Bolds only a title that is already set; with a null title it does nothing. A later
        // setTitle replaces the bold text with plain text, so call this after setTitle.
        fun makeTitleBold(): Builder {
            title?.let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
                title = spannableString
            }

            return this
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun setNegativeButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = text
            this.negativeButtonListener = listener
            return this
        }

        fun setPositiveButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = text
            this.positiveButtonListener = listener
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        // The resource overloads resolve the string immediately through the builder's context, so
        // an invalid ID fails here rather than at create().
        fun setMessage(@StringRes resourceId: Int): Builder {
            this.message = context.getString(resourceId)
            return this
        }

        fun setTitle(@StringRes resourceId: Int): Builder {
            this.title = context.getString(resourceId)
            return this
        }

        fun setNegativeButton(
            @StringRes resourceId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = context.getString(resourceId)
            this.negativeButtonListener = listener
            return this
        }

        fun setPositiveButton(
            @StringRes resourceId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = context.getString(resourceId)
            this.positiveButtonListener = listener
            return this
        }
    }
}
