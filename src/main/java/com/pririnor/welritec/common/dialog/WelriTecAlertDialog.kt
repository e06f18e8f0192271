package com.pririnor.welritec.common.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.pririnor.payapp.R

/**
 * The payments library's alert: title, message, up to two buttons and a green or red positive
 * button. Setters return this so calls chain; every button click dismisses the dialog.
 */
class WelriTecAlertDialog(context: Context) : DialogInterface {

    enum class PositiveButtonTheme {
        Green,
        Red
    }

    private val themedContext = WelriTecAlertDialogContextProvider(context).invoke()

    /**
     * Created up front, so listeners can be set on it before show().
     */
    val alertDialog: AlertDialog = AlertDialog.Builder(themedContext).create()

    private var positiveButtonTheme: PositiveButtonTheme? = null

    private var positiveButtonColor: Int? = null

    private var negativeButtonColor: Int? = null

    fun setTitle(@StringRes titleId: Int): WelriTecAlertDialog = setTitle(themedContext.getText(titleId))

    fun setTitle(title: CharSequence): WelriTecAlertDialog {
        alertDialog.setTitle(title)
        return this
    }

    fun setMessage(@StringRes messageId: Int): WelriTecAlertDialog = setMessage(themedContext.getText(messageId))

    fun setMessage(msg: CharSequence): WelriTecAlertDialog {
        alertDialog.setMessage(msg)
        return this
    }

    fun setPositiveButton(@StringRes positiveId: Int, listener: DialogInterface.OnClickListener? = null): WelriTecAlertDialog =
        setPositiveButton(themedContext.getText(positiveId), listener)

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null): WelriTecAlertDialog {
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, text, ClickListener(listener))
        return this
    }

    fun setNegativeButton(@StringRes negativeId: Int, listener: DialogInterface.OnClickListener? = null): WelriTecAlertDialog =
        setNegativeButton(themedContext.getText(negativeId), listener)

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null): WelriTecAlertDialog {
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, ClickListener(listener))
        return this
    }

    private var checkBox: CheckBox? = null

    /**
     * A check box below the message, [checked] at first; read its state with [isChecked].
     */
    fun setCheckBox(@StringRes textId: Int, checked: Boolean): WelriTecAlertDialog {
        checkBox = CheckBox(themedContext).apply {
            setText(textId)
            isChecked = checked
        }
        alertDialog.setView(checkBox)
        return this
    }

    fun isChecked(): Boolean = checkBox?.isChecked ?: false

    fun setCancelable(cancelable: Boolean): WelriTecAlertDialog {
        alertDialog.setCancelable(cancelable)
        return this
    }

    /**
     * The listener gets this dialog, as the button listeners do.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): WelriTecAlertDialog {
        alertDialog.setOnDismissListener(listener?.let { DialogInterface.OnDismissListener { _ -> it.onDismiss(this) } })
        return this
    }

    fun create(): WelriTecAlertDialog {
        alertDialog.create()
        return this
    }

    /**
     * Applied to the positive button when the dialog shows.
     */
    fun setPositiveButtonTheme(theme: PositiveButtonTheme): WelriTecAlertDialog {
        positiveButtonTheme = theme
        return this
    }

    /**
     * Text colours (colour values, not resource ids) applied to the buttons when the dialog shows.
     */
    fun setPositiveButtonColor(@ColorInt color: Int): WelriTecAlertDialog {
        positiveButtonColor = color
        return this
    }

    fun setNegativeButtonColor(@ColorInt color: Int): WelriTecAlertDialog {
        negativeButtonColor = color
        return this
    }

    private var positiveButtonBackgroundColor: Int? = null

    private var negativeButtonBackgroundColor: Int? = null

    /**
     * Background colours (colour values) of the buttons, applied when the dialog shows.
     */
    fun setPositiveBackgroundColor(@ColorInt color: Int): WelriTecAlertDialog {
        positiveButtonBackgroundColor = color
        return this
    }

    fun setNegativeBackgroundColor(@ColorInt color: Int): WelriTecAlertDialog {
        negativeButtonBackgroundColor = color
        return this
    }

    private var titleColor: Int? = null

    private var messageColor: Int? = null

    /**
     * Text colours of the title and the message, applied when the dialog shows.
     */
    fun setTitleColor(@ColorInt color: Int): WelriTecAlertDialog {
        titleColor = color
        return this
    }

    fun setMessageColor(@ColorInt color: Int): WelriTecAlertDialog {
        messageColor = color
        return this
    }

    fun show(): WelriTecAlertDialog {
        alertDialog.show()
        positiveButtonColor?.let { alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it) }
        negativeButtonColor?.let { alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
        positiveButtonBackgroundColor?.let { alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setBackgroundColor(it) }
        negativeButtonBackgroundColor?.let { alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(it) }
        titleColor?.let { alertDialog.findViewById<TextView>(themedContext.resources.getIdentifier("alertTitle", "id", "android"))?.setTextColor(it) }
        messageColor?.let { alertDialog.findViewById<TextView>(android.R.id.message)?.setTextColor(it) }
        positiveButtonTheme?.let { theme ->
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setBackgroundResource(
                when (theme) {
                    PositiveButtonTheme.Green -> R.drawable.positive_button_green_background
                    PositiveButtonTheme.Red -> R.drawable.positive_button_red_background
                }
            )
        }
        return this
    }

    override fun cancel() {
        alertDialog.cancel()
    }

    override fun dismiss() {
        alertDialog.dismiss()
    }

    /**
     * Hands the click to the caller's listener with this dialog; the platform dialog dismisses
     * itself afterwards.
     */
    private inner class ClickListener(private val listener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            listener?.onClick(this@WelriTecAlertDialog, which)
        }
    }
}
