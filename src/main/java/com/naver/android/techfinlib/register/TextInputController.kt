/*
 * Drives one text field, its error label and its clear button from a mode and an error message.
 * bind wires the views and the Rx subscriptions tied to a lifecycle. Text changes, the clear
 * button and the public setters all update state and end in refreshUi, which redraws the tint, the
 * error label and the clear button. refreshUi does nothing before bind or after unbind.
 */
package com.naver.android.techfinlib.register

import android.graphics.PorterDuff
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.annotation.ColorRes
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.clicks2
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.extension.textChanges2
import com.naver.android.techfinlib.utils.LifecycleDisposables
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.subscribeBy

class TextInputController {

    private var inputView: EditText? = null
    private var inputErrorView: TextView? = null
    private var clearButton: View? = null

    private val subscriptions = LifecycleDisposables()
    private var mode = TextInputMode.MODE_ENABLED
    private var errorMessage: String? = null

    fun bind(
            lifecycle: Lifecycle,
            inputView: EditText,
            inputErrorView: TextView,
            clearButton: View
    ) {
        // unbind runs first so that a repeated bind releases the previous subscriptions before new
        // ones are added.
        unbind()
        subscriptions.bind(lifecycle)

        this.inputView = inputView
        this.inputErrorView = inputErrorView
        this.clearButton = clearButton

        // Any edit re-enables the field, and that step also clears a shown error once the text is
        // not blank.
        inputView.textChanges2()
            .subscribeBy(onNext = { updateEnabled(true) })
            .addToAutoDisposeBag(subscriptions)

        clearButton.clicks2().subscribeBy(onNext = {
            this.inputView?.setText("")
            refreshUi()
        }).addToAutoDisposeBag(subscriptions)

        // Uses the view's current enabled state as the starting mode and draws the first UI.
        updateEnabled(inputView.isEnabled)
    }

    fun updateEnabled(enable: Boolean) {
        mode = if (enable) TextInputMode.MODE_ENABLED else TextInputMode.MODE_DISABLED
        inputView?.isEnabled = enable

        val isNotEmpty = inputView?.text?.isNotBlank() == true
        // An error is cleared only when the field is enabled with non-blank text. Disabling the
        // field or leaving it empty keeps the error.
        if(enable && isNotEmpty) clearError()
        refreshUi()
    }

    fun clearError() {
        errorMessage = null
        refreshUi()
    }

    fun showError(message: String) {
        errorMessage = message
        refreshUi()
    }

    private fun refreshUi() {
        val inputView = inputView ?: return
        val inputErrorView = inputErrorView ?: return

        inputView.background.setColorFilter(
                ContextCompat.getColor(inputView.context, mode.color),
                PorterDuff.Mode.SRC_ATOP
        )

        // A blank message counts as no error, so the label is hidden.
        val hasError = errorMessage?.isNotBlank() == true
        inputErrorView.text = errorMessage
        inputErrorView.visible = hasError

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // text appears.
        clearButton?.visibility = when {
            inputView.text.isNotBlank() -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    fun unbind() {
        subscriptions.release()
        inputView ?: return
        inputView = null
    }

    enum class TextInputMode(@ColorRes val color: Int) {
        MODE_DISABLED(R.color.techfin_text_input_disabled),
        MODE_ENABLED(R.color.techfin_text_input_enabled);
    }
}
