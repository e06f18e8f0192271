/*
 * Builds a dialog on the platform AlertDialog whose whole content is one inflated option-row
 * layout, themed with the Material dialog style. Fluent setters write texts, listeners and
 * visibility straight into that layout's views. Cancelable and the cancel and dismiss listeners go
 * to the builder instead, so they only reach dialogs built afterwards by show() or create().
 * Button clicks go through ButtonClickListener, which reports this wrapper as the DialogInterface
 * and then dismisses. cancel and dismiss act on the most recently built dialog and do nothing
 * before one exists.
 */
package com.naver.android.techfinlib.widget

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ui.binding2.OptionRowBinding
import com.naver.android.techfinlib.R

class TechfinAlertDialog(appContext: Context) : DialogInterface {
    private val contextLazy = lazy {
        ContextThemeWrapper(
            appContext,
            android.R.style.Theme_Material_Dialog
        )
    }
    private val context by contextLazy

    /**
     * Lazy, so the builder is made on first use of a builder setter or of show()/create(), with
     * the layout as its view.
     */
    private val builderLazy = lazy { android.app.AlertDialog.Builder(context).setView(binding.root) }
    private val builder by builderLazy
    private var dialog: android.app.AlertDialog? = null
    /**
     * Inflated at construction. Reading context here forces contextLazy, which must stay declared
     * above this line or it would still be null when this runs.
     */
    private var binding = OptionRowBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Set by setCheckBox and read by setMessageViewType to show the checkbox and its rounded
     * background in text mode.
     */
    private var hasCheckBox = false

    enum class PositiveButtonTheme {
        Green,
        Red
    }

    enum class MessageViewType {
        Text,
        CustomView,
    }

    // Forwards the click to the listener with this dialog, then dismisses it.
    inner class ButtonClickListener(private val which: Int, private val listener: android.content.DialogInterface.OnClickListener?) : View.OnClickListener {
        override fun onClick(v: View) {
            // The listener receives this wrapper, not the platform dialog, and the dialog is
            // dismissed after it returns even when listener is null.
            listener?.onClick(this@TechfinAlertDialog, which)
            dismiss()
        }
    }

    fun setPositiveButton(@StringRes textId: Int, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.positiveButton.apply {
            text = context.getText(textId)
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_POSITIVE, listener))
        }
        // Also copies the text and listener onto the single confirm button, so with no negative
        // button the one visible button acts as positive. A later setNegativeButton overwrites it.
        setConfirmButton(textId, listener)
        return this
    }

    fun setPositiveButton(text: CharSequence, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.positiveButton.apply {
            this.text = text
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_POSITIVE, listener))
        }
        setConfirmButton(text, listener)
        return this
    }

    fun setButtonTextColor(@ColorInt color: Int): TechfinAlertDialog {
        // The negative button keeps its colour; setNegativeButtonTextColor sets that one.
        binding.positiveButton.setTextColor(color)
        binding.confirmButton.setTextColor(color)
        return this
    }

    fun setPositiveButtonTheme(theme: PositiveButtonTheme): TechfinAlertDialog {
        binding.positiveButton.setBackgroundResource(
            when (theme) {
                PositiveButtonTheme.Green -> R.drawable.positive_button_green_background
                PositiveButtonTheme.Red -> R.drawable.positive_button_red_background
            }
        )
        return this
    }

    fun setTitle(@StringRes titleId: Int): TechfinAlertDialog {
        binding.titleTextView.apply {
            // The explicit qualifier picks the dialog's themed wrapper rather than the text view's
            // own context property.
            text = this@TechfinAlertDialog.context.getText(titleId)
            visibility = View.VISIBLE
        }
        return this
    }

    fun setTitle(title: CharSequence): TechfinAlertDialog {
        binding.titleTextView.apply {
            text = title
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Each call builds a new platform dialog from the builder and replaces the stored reference,
     * so cancel and dismiss reach only the newest one.
     */
    fun show(): TechfinAlertDialog {
        dialog = builder.create()
        dialog?.apply {
            show()
            // Applied after show(): the width fills the screen, the height fits the content, and
            // the window background drawable is removed.
            window?.let { window ->
                val lp = android.view.WindowManager.LayoutParams()
                lp.copyFrom(window.attributes)
                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
                lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
                window.setBackgroundDrawable(null)
            }
        }
        return this
    }

    // Shows the two-button row only when both positive and negative texts are set, otherwise the single confirm button.
    private fun updateButtonVisibility() {
        // Example: positive "OK" plus negative "Cancel" gives the two-button row. "OK" alone gives
        // the confirm button, which setConfirmButton already filled with "OK".
        val hasTwoButton = (binding.positiveButton.text.isNotEmpty() && binding.negativeButton.text.isNotEmpty())
        binding.twoButtonWrap.visibility = if (hasTwoButton) View.VISIBLE else View.GONE
        binding.confirmButton.visibility = if (hasTwoButton) View.GONE else View.VISIBLE
        // The container becomes visible once any button setter has run.
        binding.buttonContainer.visibility = View.VISIBLE
    }

    fun create(): TechfinAlertDialog {
        // Builds without showing; builder settings made after this do not reach the dialog built
        // here.
        dialog = builder.create()
        return this
    }

    override fun cancel() {
        dialog?.cancel()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Reads the checkbox's current state, for example from a button listener, which runs before
     * the dismiss.
     */
    fun isCheckBoxChecked() = binding.checkBox.isChecked

    /**
     * Shows the wrapper with both children hidden, then reveals only the chosen one. Every message
     * and checkbox setter passes Text.
     */
    private fun setMessageViewType(messageViewType: MessageViewType = MessageViewType.Text) {
        with(binding) {
            messageViewWrap.visibility = View.VISIBLE
            messageTextViewWrap.visibility = View.GONE
            messageView.visibility = View.GONE
            when (messageViewType) {
                MessageViewType.Text -> {
                    messageTextViewWrap.visibility = View.VISIBLE
                    messageTextViewRoundBg.visibility = if (hasCheckBox) View.VISIBLE else View.GONE
                    checkBox.visibility = if (hasCheckBox) View.VISIBLE else View.GONE
                }
                MessageViewType.CustomView -> {
                    messageView.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setCancelable(cancelable: Boolean): TechfinAlertDialog {
        builder.setCancelable(cancelable)
        return this
    }

    fun setCheckBox(@StringRes labelId: Int, initIsChecked: Boolean): TechfinAlertDialog {
        hasCheckBox = true
        binding.checkBox.apply {
            text = context.getText(labelId)
            isChecked = initIsChecked
        }
        // Forces text mode, so calling this after setCustomView hides the custom view again.
        setMessageViewType(MessageViewType.Text)
        return this
    }

    fun setCheckBox(label: CharSequence, initIsChecked: Boolean): TechfinAlertDialog {
        hasCheckBox = true
        binding.checkBox.apply {
            text = label
            isChecked = initIsChecked
        }
        setMessageViewType(MessageViewType.Text)
        return this
    }

    fun setConfirmButton(@StringRes textId: Int, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.confirmButton.apply {
            text = context.getText(textId)
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_POSITIVE, listener))
        }
        updateButtonVisibility()
        return this
    }

    fun setConfirmButton(text: CharSequence, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.confirmButton.apply {
            this.text = text
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_POSITIVE, listener))
        }
        updateButtonVisibility()
        return this
    }

    fun setMessage(@StringRes messageId: Int): TechfinAlertDialog {
        binding.subtitleText.text = context.getText(messageId)
        setMessageViewType(MessageViewType.Text)
        return this
    }

    fun setMessage(message: CharSequence): TechfinAlertDialog {
        binding.subtitleText.text = message
        setMessageViewType(MessageViewType.Text)
        return this
    }

    fun setCustomView(@LayoutRes layoutRes: Int): TechfinAlertDialog {
        binding.messageView.layoutResource = layoutRes
        // Inflated immediately from layoutRes; setMessageViewType then shows it in place of the
        // text area.
        binding.messageView.inflate()
        setMessageViewType(MessageViewType.CustomView)
        return this
    }

    fun setNegativeButton(@StringRes textId: Int, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.negativeButton.apply {
            text = context.getText(textId)
            text = text
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_NEGATIVE, listener))
        }
        // Overwrites the confirm button too, so with no positive button the single button is this
        // one and reports BUTTON_NEGATIVE. Whichever of setPositiveButton or setNegativeButton
        // runs last owns it.
        binding.confirmButton.apply {
            text = context.getText(textId)
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_NEGATIVE, listener))
        }
        updateButtonVisibility()
        return this
    }

    fun setNegativeButton(text: CharSequence, listener: android.content.DialogInterface.OnClickListener? = null): TechfinAlertDialog {
        binding.negativeButton.apply {
            this.text = text
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_NEGATIVE, listener))
        }
        binding.confirmButton.apply {
            this.text = text
            setOnClickListener(ButtonClickListener(android.content.DialogInterface.BUTTON_NEGATIVE, listener))
        }
        updateButtonVisibility()
        return this
    }

    fun setNegativeButtonTextColor(@ColorInt color: Int): TechfinAlertDialog {
        binding.negativeButton.setTextColor(color)
        return this
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): TechfinAlertDialog {
        // Builder setting: only dialogs built by a later show() or create() get this listener.
        builder.setOnCancelListener(listener)
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): TechfinAlertDialog {
        builder.setOnDismissListener(listener)
        return this
    }
}
