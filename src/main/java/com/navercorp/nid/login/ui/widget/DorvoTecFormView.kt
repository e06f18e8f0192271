/*
 * Login form with an ID field and a masked password field, each inside a tappable container with a
 * clear button, plus a show/hide toggle for the password. init wires the click, text and focus
 * listeners once. After that, every text or focus change reruns updateIdLayout or
 * updatePasswordLayout, which recompute content descriptions, padding and the visibility of the
 * clear and toggle buttons. Each text change also tells the FormCallback whether both fields are
 * non-empty, and focus requests are passed to it through onFieldFocusRequested. The callback is
 * optional and kept in one field, so events that happen before setCallback reach no one.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.autofill.AutofillManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import databinding.NidLoginFormViewBinding
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.ext.requestFocusTextView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class DorvoTecFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the child views exist before init
     * runs; init can rely on this because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    private val binding: NidLoginFormViewBinding =
        NidLoginFormViewBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Sent through NidNClicks when a container is tapped; the click listeners read these fields at
     * click time, so setNClicksCodes takes effect on the next tap.
     */
    private var idNClicksCode: String = "modallog.inputID"
    private var passwordNClicksCode: String = "modallog.inputPW"

    /**
     * Every use is null-safe, so text and focus events before setCallback are not reported
     * anywhere.
     */
    private var callback: FormCallback? = null

    /**
     * Read from the field on each access rather than cached; getUserId returns the same text.
     */
    val idText: String
        get() = binding.idText.text.toString()

    val passwordText: String
        get() = binding.passwordText.text.toString()
    
    init {
        NidSystemInfo.isDarkMode(context)
        NidSystemInfo.isDarkMode(context)

        // Listeners go on first, then both layouts are computed once, so the empty, unfocused
        // state is applied before any text changes; no layout pass has run yet, so the top offsets
        // used there are still 0.
        setupListeners()
        updateIdLayout()
        updatePasswordLayout()
    }

    fun setCallback(callback: FormCallback) {
        this.callback = callback
    }

    fun setNClicksCodes(idNClicks: String, passwordNClicks: String) {
        idNClicksCode = idNClicks
        passwordNClicksCode = passwordNClicks
    }

    /**
     * setText fires the doAfterTextChanged listener, so this also refreshes the ID layout and
     * reports the credentials state to the callback.
     */
    fun setId(id: String) {
        binding.idText.setText(id)
    }

    fun getUserId(): String = binding.idText.text.toString()

    fun getPassword(): String = binding.passwordText.text.toString()

    /** Takes away the helper text under both fields. */
    fun hideInputGuide() {
        binding.inputLayoutId.isHelperTextEnabled = false
        binding.inputLayoutPassword.isHelperTextEnabled = false
    }

    /** Asks the autofill service to offer its values for the ID field. */
    fun requestAutofill() {
        context.getSystemService(AutofillManager::class.java)?.requestAutofill(binding.idText)
    }

    /** Tells the autofill service that the values entered are final, so it may offer to save them. */
    fun commitAutofill() {
        context.getSystemService(AutofillManager::class.java)?.commit()
    }

    /**
     * Goes through the text listener, so the clear and toggle icons hide and the callback gets
     * onCredentialsIncomplete.
     */
    fun clearPassword() {
        binding.passwordText.setText("")
    }

    /**
     * If the field had focus, this runs its focus listener, which drops the focused background,
     * shows the divider and sends onFocusChanged(false).
     */
    fun clearIdFocus() {
        NidLog.d(TAG, "clearFocusIdLayout()")
        binding.idText.clearFocus()
    }

    fun requestFocusId() {
        NidLog.d(TAG, "requestFocusIdLayout()")
        focusTextView(binding.idText)
    }

    fun requestFocusPassword() {
        NidLog.d(TAG, "requestFocusPasswordLayout()")
        focusTextView(binding.passwordText)
    }

    /**
     * Empty hints together with IMPORTANT_FOR_AUTOFILL_NO keep both fields out of autofill;
     * enableAutofill reverses this with username and password hints, and both need API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun disableAutofill() {
        binding.idText.setAutofillHints()
        binding.idText.importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO
        binding.passwordText.setAutofillHints()
        binding.passwordText.importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO
    }

    fun resetAutofill() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun enableAutofill() {
        binding.idText.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
        binding.idText.importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
        binding.passwordText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        binding.passwordText.importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
    }

    /**
     * Works on the same six views as disableAccessibility; keep the two lists matched when views
     * are added.
     */
    fun enableAccessibility() {
        binding.containerId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.idText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deleteId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.containerPassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.passwordText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deletePassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun disableAccessibility() {
        binding.containerId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.idText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deleteId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.containerPassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.passwordText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deletePassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Screen readers reach the password field after the view with this id.
     */
    fun setAccessibilityTraversalAfterPassword(id: Int) {
        binding.passwordText.accessibilityTraversalAfter = id
    }

    /**
     * Only the password field gets the listener, so keyboard actions are handled from there and
     * not from the ID field.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.passwordText.setOnEditorActionListener(listener)
    }

    /**
     * Announces the ID field as focused to accessibility services without moving input focus.
     */
    fun sendIdFocusEvent() {
        binding.idText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun setupListeners() {
        setupIdListeners()
        setupPasswordListeners()
    }

    private fun setupIdListeners() {
        // A tap anywhere in the container sends the current ID code, then focuses the field.
        binding.containerId.setOnClickListener {
            NidNClicks.send(idNClicksCode)
            focusTextView(binding.idText)
        }

        // Both fields are read fresh, so the callback judges the full pair after every ID edit,
        // including edits made through setText.
        binding.idText.doAfterTextChanged {
            updateIdLayout()
            notifyCredentialsState(
                binding.idText.text.toString(),
                binding.passwordText.text.toString()
            )
        }

        // Only the ID field reports onFocusChanged; the password field's focus listener never
        // calls it.
        binding.idText.setOnFocusChangeListener { _, hasFocus ->
            callback?.onFocusChanged(hasFocus)
            if (hasFocus) {
                binding.containerId.background =
                    ContextCompat.getDrawable(context, R.drawable.login_form_id_focused_background)
                binding.idText.isCursorVisible = true
                binding.divider.visibility = View.INVISIBLE
                callback?.onFieldFocusRequested(binding.idText)
            } else {
                binding.containerId.background = null
                binding.divider.visibility = View.VISIBLE
            }
            // Runs after the focus state has changed, because the padding branch in updateIdLayout
            // reads hasFocus().
            updateIdLayout()
        }

        // The field does not raise the soft keyboard by itself when it gains focus.
        binding.idText.showSoftInputOnFocus = false
        binding.idText.setOnClickListener { focusTextView(binding.idText) }

        // Clearing fires doAfterTextChanged, which hides this button again and reports incomplete
        // credentials.
        binding.deleteId.setOnClickListener {
            binding.idText.setText("")
            focusTextView(binding.idText)
        }
    }

    private fun setupPasswordListeners() {
        // One instance serves both the initial masking and the toggle, so the toggle restores the
        // same object.
        val transformation = PasswordTransformationMethod()

        binding.containerPassword.setOnClickListener {
            NidNClicks.send(passwordNClicksCode)
            focusTextView(binding.passwordText)
        }

        binding.passwordText.doAfterTextChanged {
            updatePasswordLayout()
            notifyCredentialsState(
                binding.idText.text.toString(),
                binding.passwordText.text.toString()
            )
        }
        binding.passwordText.showSoftInputOnFocus = false

        binding.passwordText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.containerPassword.background =
                    ContextCompat.getDrawable(context, R.drawable.login_form_password_focused_background)
                binding.passwordText.isCursorVisible = true
                binding.divider.visibility = View.INVISIBLE
                callback?.onFieldFocusRequested(binding.passwordText)
            } else {
                binding.containerPassword.background = null
                binding.divider.visibility = View.VISIBLE
            }
            updatePasswordLayout()
        }

        // Masked by default; the toggle treats a null method as shown and any other value as
        // masked.
        binding.passwordText.transformationMethod = transformation
        binding.passwordText.setOnClickListener { focusTextView(binding.passwordText) }

        binding.deletePassword.setOnClickListener {
            binding.passwordText.setText("")
            focusTextView(binding.passwordText)
        }

        val togglePasswordView: View = binding.toggleIcon
        togglePasswordView.setAccessibilityButtonInfo()

        // Example: the first tap finds the PasswordTransformationMethod, sets null and shows the
        // unmasked icon; the next tap finds null and puts the shared instance back with the masked
        // icon.
        togglePasswordView.setOnClickListener {
            if (binding.passwordText.transformationMethod == null) {
                binding.passwordText.transformationMethod = transformation
                binding.toggleIcon.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.login_form_password_masked_icon
                )
                binding.toggleIcon.contentDescription =
                    it.context.getString(R.string.login_form_password_masked_description)
            } else {
                binding.passwordText.transformationMethod = null
                binding.toggleIcon.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.login_form_password_unmasked_icon
                )
                binding.toggleIcon.contentDescription =
                    it.context.getString(R.string.login_form_password_unmasked_description)
            }
            // Moves the cursor after the last character once the display changes, e.g. text of
            // length 8 gets selection 8.
            binding.passwordText.setSelection(binding.passwordText.text.length)
        }
    }

    // Tells the callback whether both id and password have been entered
    private fun notifyCredentialsState(id: String, password: String) {
        // Only emptiness is checked, so "abc" with "" is incomplete, while a single space in each
        // field counts as complete.
        if (id.isNotEmpty() && password.isNotEmpty()) {
            callback?.onCredentialsComplete()
        } else {
            callback?.onCredentialsIncomplete()
        }
    }

    /**
     * Derives all of the ID field's presentation from its current text and focus; text and focus
     * listeners both call it.
     */
    private fun updateIdLayout() {
        val id = binding.idText.text.toString()

        if (binding.idText.text.toString().isNotEmpty()) {
            // Non-empty text is read out as-is to screen readers.
            binding.idText.contentDescription = id
        } else {
            binding.idText.contentDescription = context.getString(R.string.login_form_id_empty_description)
        }

        // When the field is empty and unfocused, the layout gets bottom padding equal to
        // inputLayoutId.top minus idText.top, e.g. 40 and 16 give 24px, and the field's own
        // padding is cleared.
        if (id.isEmpty() && !binding.idText.hasFocus()) {
            val offset = binding.inputLayoutId.top - binding.idText.top
            binding.inputLayoutId.setPadding(0, 0, 0, offset)
            binding.idText.setPadding(0, 0, 0, 0)
        } else {
            // In every other case the hint is enabled, the layout padding is cleared and the field
            // is pushed 2dp down from the top.
            binding.inputLayoutId.isHintEnabled = true
            binding.inputLayoutId.setPadding(0, 0, 0, 0)
            binding.idText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }

        // The description is formatted with the current ID, so it is rebuilt on each call; the
        // button shows only while the ID is non-empty.
        binding.deleteId.contentDescription =
            String.format(context.getString(R.string.login_form_delete_id_description), id)
        binding.deleteId.visibility =
            if (binding.idText.text.toString().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Mirrors updateIdLayout, but the password text is never read out, only whether it is entered
     * or empty, and the toggle icon follows the clear button.
     */
    private fun updatePasswordLayout() {
        if (binding.passwordText.text.toString().isNotEmpty()) {
            binding.passwordText.contentDescription =
                context.getString(R.string.login_form_password_entered_description)
        } else {
            binding.passwordText.contentDescription =
                context.getString(R.string.login_form_password_empty_description)
        }

        if (binding.passwordText.text.isEmpty() && !binding.passwordText.hasFocus()) {
            val offset = binding.inputLayoutPassword.top - binding.passwordText.top
            binding.inputLayoutPassword.setPadding(0, 0, 0, offset)
            binding.passwordText.setPadding(0, 0, 0, 0)
        } else {
            binding.inputLayoutPassword.isHintEnabled = true
            binding.inputLayoutPassword.setPadding(0, 0, 0, 0)
            binding.passwordText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }

        binding.deletePassword.contentDescription =
            context.getString(R.string.login_form_delete_password_description)
        binding.deletePassword.visibility =
            if (binding.passwordText.text.toString().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Hiding the toggle leaves the field's current masking state as it was, so a shown
        // password stays shown when new text is typed.
        binding.toggleIcon.visibility =
            if (binding.passwordText.text.toString().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * All programmatic focus goes through here, so the callback hears of each request even when
     * the field already had focus and no focus-change event fires.
     */
    private fun focusTextView(view: AutoCompleteTextView) {
        view.requestFocusTextView()
        callback?.onFieldFocusRequested(view)
    }

    /**
     * onFocusChanged comes only from the ID field; onCredentialsComplete and
     * onCredentialsIncomplete fire after every text change in either field, not only when the
     * state flips, so repeated calls are expected.
     */
    interface FormCallback {
        fun onFocusChanged(hasFocus: Boolean)
        fun onFieldFocusRequested(view: View)
        fun onCredentialsComplete()
        fun onCredentialsIncomplete()
    }

    companion object {
        const val TAG = "DorvoTecFormView"
    }
}
