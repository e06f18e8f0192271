/*
 * Links an id input field to its underline. After each text change it can rewrite the text through
 * a transformer and then recolors the underline; on a focus change it recolors again and calls
 * onFocused when focus is gained. The underline uses the focused color while the field has focus.
 * Otherwise it is the normal color when all validators accept the field (also with an empty list)
 * and the warning color when any rejects it. The validators' combined verdict is published through
 * focusedFlow.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import resources.AppResources
import resources.R

internal class IdInputMediator(
    private val editor: TextView,
    private val underline: View,
    private val validator: List<IdInputValidator> = emptyList(),
    private val transformer: IdInputTransformer? = null,
    private val onFocused: () -> Unit = {},
) : View.OnFocusChangeListener {
    private val focusedState = MutableStateFlow(false)

    val focusedFlow = focusedState.asStateFlow()

    // Set just before the mediator writes the transformed text, so the afterTextChanged that this
    // write triggers skips transforming again and only updates the underline.
    private var ignoreTextChange = false

    private val normalColor by lazy { editor.context.getColor(R.color.normal) }
    private val focusedColor by lazy { editor.context.getColor(R.color.focused) }
    private val warnColor by lazy { editor.context.getColor(R.color.warn) }

    init {
        editor.onFocusChangeListener = this

        editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                transformText()
                updateUnderline()
            }
        })
    }

    // Keeps the cursor in place across the rewrite. When the text did not grow, the cursor is
    // clamped to the new length. When it grew and a '.' sits just before the cursor, it moves one
    // further. On any exception the cursor goes to the end; for example, a cursor at 0 reads index
    // -1.
    private fun mapSelection(origin: String, transformed: String, originSelection: Int): Int {
        return runCatching {
            if (origin.length >= transformed.length) {
                minOf(originSelection, transformed.length)
            } else if (transformed[originSelection - 1] == '.') {
                originSelection + 1
            } else {
                originSelection
            }
        }.getOrDefault(transformed.length)
    }

    private fun updateUnderline() {
        val isFulfilled = validator.all { it.isValid(editor) }

        when {
            editor.hasFocus() -> focusedColor
            isFulfilled -> normalColor
            else -> warnColor
        }.let {
            underline.setBackgroundColor(it)
        }

        focusedState.value = isFulfilled
    }

    private fun transformText() {
        transformer ?: return

        if (ignoreTextChange) {
            ignoreTextChange = false
            return
        }

        val originText = editor.text.toString()
        val firstPassText = transformer.transform(originText)
        val selection = mapSelection(originText, firstPassText, editor.selectionEnd)

        ignoreTextChange = true
        editor.text = transformer.transform(firstPassText)
        (editor as? EditText)?.setSelection(selection)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        updateUnderline()
        if (hasFocus) {
            onFocused()
        }
    }
}
