/*
 * Shows one part of a resident registration number either as a digits-only EditText for the soft
 * keyboard or as a plain TextView, above an underline whose colour follows focus. Both views start
 * hidden. setupInputListener shows the EditText and stores the listener, and showTextView shows
 * the TextView instead. setText and getInputTextSize act on whichever view is visible, so the mode
 * must be chosen before they are used. Edits and the Done key are passed on to the
 * NumberInputListener.
 */
package com.naver.android.techfinlib.register.card

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One part of a resident registration number: typed with the soft keyboard (the birthday part,
 * after setupInputListener) or shown as text filled in from the secure keypad (showTextView), over
 * an underline that marks the focused part.
 */
class IdNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface NumberInputListener {
        /** Done on the soft keyboard; true keeps the keyboard open. */
        fun onOkSoftKeyboard(): Boolean

        /** The typed text was cleared. */
        fun onClear()

        fun onTextChanged(input: String)
    }

    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        visibility = View.GONE
    }
    private val textView = TextView(context).apply { visibility = View.GONE }
    private val underline = View(context)
    private var textViewLength = 0
    private var listener: NumberInputListener? = null

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The underline height of 2 is in pixels, not dp.
        addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, 2))
        updateUnderLineColor(false)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString().orEmpty()
                // An empty text calls onClear first and then onTextChanged with "", so clearing
                // reaches both.
                if (input.isEmpty()) listener?.onClear()
                listener?.onTextChanged(input)
            }
        })
        // Only Done is handled, and it is consumed only when the listener answers true; with no
        // listener the comparison is false and the default Done handling runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_DONE && listener?.onOkSoftKeyboard() == true
        }
        editText.setOnFocusChangeListener { _, hasFocus -> updateUnderLineColor(hasFocus) }
    }

    /** Soft-keyboard input of up to maxLength digits. */
    fun setupInputListener(maxLength: Int, listener: NumberInputListener) {
        this.listener = listener
        // Replaces any earlier filters; typed or pasted input longer than maxLength is cut.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    /** Shows the part as text (no soft keyboard). */
    fun showTextView() {
        editText.visibility = View.GONE
        textView.visibility = View.VISIBLE
    }

    /** Number of characters the text part shows at most. */
    fun setTextViewUnderLineEableLength(length: Int) {
        textViewLength = length
    }

    fun setText(text: String) {
        if (editText.visibility == View.VISIBLE) {
            editText.setText(text)
        } else {
            // A length of 0 or less shows the text whole; with length 1, "1234567" shows "1".
            textView.text = if (textViewLength > 0) text.take(textViewLength) else text
        }
    }

    /**
     * Counts the characters of the visible view, so in text mode it gives the shown, possibly cut,
     * length.
     */
    fun getInputTextSize(): Int =
        if (editText.visibility == View.VISIBLE) editText.length() else textView.length()

    /**
     * Reads the EditText even while it is hidden.
     */
    fun getEditTextString(): String = editText.text.toString()

    fun setFocus(focus: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focus) {
            editText.requestFocus()
            // Focus is requested before the keyboard is shown, so the keyboard opens for this
            // EditText.
            imm.showSoftInput(editText, 0)
        } else {
            editText.clearFocus()
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        // Set directly because the focus listener fires only when the EditText's focus actually
        // changes.
        updateUnderLineColor(focus)
    }

    fun updateUnderLineColor(focused: Boolean) {
        // Green when focused, light grey otherwise.
        underline.setBackgroundColor(if (focused) Color.parseColor("#00C73C") else Color.parseColor("#DDDDDD"))
    }
}
