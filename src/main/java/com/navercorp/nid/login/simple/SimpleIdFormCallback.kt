/*
 * Reacts to the add-ID form. The login button switches to enabled and bold when the credentials
 * become complete, and to disabled and normal weight when they become incomplete. A field that
 * asks for focus gets the soft keyboard, and a passkey hint bubble can appear on focus.
 */
package com.navercorp.nid.login.simple

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import bubble.FocusBubble
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.ui.widget.DorvoTecFormView
import com.navercorp.nid.login.R

class SimpleIdFormCallback(
    private val activity: NidSimpleIdAddActivity,
) : DorvoTecFormView.FormCallback {
    /**
     * The passkey hint shows once per activity: the first focus with passkey available sets
     * the flag, so later focus changes skip it.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        // Both conditions must hold, so losing focus or having no passkey leaves the flag
        // untouched and the hint can still appear later.
        if (hasFocus && NidSimpleIdAddActivity.Companion.isPasskeyAvailable(activity)) {
            if (!NidSimpleIdAddActivity.Companion.isPasskeyFocusRequested(activity)) {
                NidSimpleIdAddActivity.Companion.setPasskeyFocusRequested(activity, true)
                FocusBubble(activity).show()
            }
        }
    }

    override fun onCredentialsComplete() {
        activity.binding.loginButton.setEnabled(true)
        val spannableString = SpannableString(activity.getString(R.string.login_button_label))
        activity.binding.loginButton.setTextColor(ContextCompat.getColor(activity.binding.root.context, R.color.login_button_enabled_text))
        // The bold span covers the whole label, from index 0 to its length.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableString.length,
            0,
        )
        // A new SpannableString is built on every call, so the previous style span is replaced
        // rather than stacked.
        activity.binding.loginButton.setText(spannableString)
    }

    override fun onCredentialsIncomplete() {
        activity.binding.loginButton.setEnabled(false)
        val spannableString = SpannableString(activity.getString(R.string.login_button_label))
        activity.binding.loginButton.setTextColor(ContextCompat.getColor(activity.binding.root.context, R.color.login_button_disabled_text))
        // NORMAL mirrors the enabled branch, so the label loses its bold look.
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            spannableString.length,
            0,
        )
        activity.binding.loginButton.setText(spannableString)
    }

    override fun onFieldFocusRequested(view: View) {
        val imm = activity.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT makes a non-forced request, which the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
