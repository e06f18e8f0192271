/*
 * Each field wraps an inflated text input. Two optional callbacks, null until their setters run,
 * receive the IME Next action and a Delete key pressed on an empty field. Both handlers consume
 * their key even when no callback is set, so the system's own Next focus move never happens. A
 * form can chain fields by pointing each field's callbacks at its neighbours' requestInputFocus.
 */
package com.pririnor.welritec.recognize.creditcard

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import creditcard.databinding.CardTextInputBinding

/**
 * One field of the card confirm form: a text input over a divider. The IME's Next action and a
 * Delete pressed in an empty field are reported so the form can move focus along its fields.
 */
class CreditCardScanInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent = true makes the inflated layout a child of this FrameLayout.
     */
    private val binding = CardTextInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var onNextKey: (() -> Unit)? = null
    private var onPrevKey: (() -> Unit)? = null

    /**
     * Never null: an input with no text reads as "".
     */
    val text: CharSequence
        get() = binding.textInput.text ?: ""

    init {
        binding.textInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onNextKey?.invoke()
                true
            } else {
                false
            }
        }
        binding.textInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && binding.textInput.text.isNullOrEmpty()) {
                onPrevKey?.invoke()
                true
            } else {
                false
            }
        }
    }

    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    fun setHint(hint: String) {
        binding.textInput.hint = hint
    }

    fun addOnTextChangedListener(listener: (Editable?) -> Unit) {
        // Each call adds another watcher and none is removed, so repeated calls stack listeners.
        // Each listener receives the Editable after every change.
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = listener(s)
        })
    }

    /** Moves focus into the field, with the cursor after its text. */
    fun requestInputFocus() {
        binding.textInput.requestFocus()
        // A null text falls back to 0, which puts the cursor at the start.
        binding.textInput.setSelection(binding.textInput.text?.length ?: 0)
    }

    fun setOnNextKeyListener(listener: () -> Unit) {
        onNextKey = listener
    }

    fun setOnPrevKeyListener(listener: () -> Unit) {
        onPrevKey = listener
    }
}
