/*
 * Ties one ID input field to a category picker: focus changes on the container show or remove a
 * picker fragment in the host's child fragment manager, and the underline color and a validity
 * flow follow focus and validation. Text that is typed or pushed from inputSource is reformatted
 * by the optional transformer, and the cursor is shifted to match. Focus events pass through
 * focusState and are handled in the host's lifecycle scope, so they take effect only while the
 * host is started.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.core.support.SharedFlowFactory
import app.idcard.support.ViewInsetsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import res.R
import textpicker.TextPickerFragment
import kotlin.math.min

internal class IdInputPickerMediator(
    private val container: View,
    private val editor: TextView,
    private val underline: View,
    private val pickerContainer: View,
    private val host: Fragment,
    private val inputSource: Flow<String>,
    private val validator: IdInputValidator? = null,
    private val transformer: IdInputTransformer? = null,
    private val onFocused: () -> Unit = {},
) : View.OnFocusChangeListener {

    // Holds the last result from refreshAppearance, which is true when the validator accepts the
    // text; it stays false when there is no validator.
    private val warningState = MutableStateFlow(false)
    val warningFlow = warningState.asStateFlow()

    private val focusState = SharedFlowFactory.createDropOldestFlow<Boolean>()

    private val colorNormal by lazy { editor.context.getColor(R.color.normal) }

    private val colorFocused by lazy { editor.context.getColor(R.color.focused) }

    private val colorWarn by lazy { editor.context.getColor(R.color.warn) }

    private val textList by lazy { container.resources.getStringArray(R.array.categories).toList() }

    // Starts disabled and is enabled only while the picker is shown, so at other times back
    // presses go to other handlers.
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideCategoryPicker()
        }
    }

    init {
        container.onFocusChangeListener = this
        editor.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                applyTransform()
                refreshAppearance()
            }
        })

        host.requireActivity().onBackPressedDispatcher.addCallback(host, backPressCallback)

        // Each value from inputSource replaces the editor text and so runs the text watcher, which
        // means pushed values are transformed and validated like typed ones.
        host.lifecycleScope.launchWhenStarted {
            inputSource.collect {
                editor.setText(it)
            }
        }

        // Losing focus is handled at once; every focus change is handled again after the delay.
        host.lifecycleScope.launchWhenStarted {
            focusState.onEach {
                // If focus is lost and then regained within 200 ms, the picker is hidden at once,
                // and only the final true is handled after the debounce, which shows it again.
                if(!it) onFocusChanged(it)
            }.debounce(200).collect {
                onFocusChanged(it)
            }
        }
    }

    // If the text did not grow, the cursor is clamped to the new length. Otherwise it moves one
    // step right when the character just before it is '.'. For example, with origin "123", cursor
    // 3 and transformed "12.3", transformed[2] is '.', so the result is 4. A cursor at 0 indexes
    // -1, and the catch then puts the cursor at the end.
    private fun mapCursorPosition(origin: String, transformed: String, originSelection: Int): Int {
        return try {
            when {
                origin.length >= transformed.length -> {
                    min(originSelection, transformed.length)
                }

                transformed[originSelection-1] == '.' -> originSelection + 1
                else -> originSelection
            }
        } catch (ignored: Throwable) { transformed.length }
    }

    private fun hideCategoryPicker() {
        backPressCallback.isEnabled = false
        // Does nothing if no fragment with the tag is attached.
        host.childFragmentManager.findFragmentByTag(CATEGORY_PICKER_TAG)?.let { fragment ->
            host.childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commit()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusState.tryEmit(hasFocus)
        if (hasFocus) {
            onFocused()
        }
    }

    private fun refreshAppearance() {
        val valid = validator?.isValid(editor) == true
        when {
            // The focus color wins over validity, so validity decides the color only when the
            // container is unfocused.
            container.hasFocus() -> underline.setBackgroundColor(colorFocused)
            valid -> underline.setBackgroundColor(colorNormal)
            else -> underline.setBackgroundColor(colorWarn)
        }
        warningState.tryEmit(valid)
    }

    /**
     * @param hasFocus if true, the category picker is shown, otherwise it is taken down.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        when {
            hasFocus -> showCategoryPicker()
            else -> hideCategoryPicker()
        }
        refreshAppearance()
    }

    private fun showCategoryPicker() {
        ViewInsetsHelper.requestInsetsIfNeeded(container)

        backPressCallback.isEnabled = true

        // Preselects the current text, or the first category when the text is blank; this needs a
        // non-empty categories array.
        val fragment = TextPickerFragment.newInstance(textList, editor.text.toString().takeIf { it.isNotBlank() } ?: textList[0])

        host.childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter, R.anim.exit)
            // Swaps out whatever is in pickerContainer, and the tag lets hideCategoryPicker find
            // the fragment later.
            replace(pickerContainer.id, fragment, CATEGORY_PICKER_TAG)
            commit()
        }
    }

    // Set while the editor text is replaced here, so that the resulting change is not transformed again.
    private var isFormatting = false

    private fun applyTransform() {
        val tt = transformer ?: return
        // The setText below calls afterTextChanged again before it returns. This branch skips that
        // nested call once and clears the flag, while refreshAppearance still runs for it.
        if (isFormatting) {
            isFormatting = false
            return
        }

        val origin = editor.text.toString()
        val formatted = tt.transform(origin)
        val cursor = mapCursorPosition(origin, formatted, editor.selectionEnd)

        isFormatting = true
        // The text that is set is the transform applied twice, while the cursor was computed from
        // the result of a single transform.
        val tt2 = tt.transform(formatted)
        editor.setText(tt2)

        (editor as? EditText)?.setSelection(cursor)
    }

    companion object {
        /**
         * Show and hide both use this tag to locate the picker fragment.
         */
        const val CATEGORY_PICKER_TAG = "driverLicenseCategoryPicker"
    }
}
