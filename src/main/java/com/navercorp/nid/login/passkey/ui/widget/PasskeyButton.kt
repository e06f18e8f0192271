/*
 * A ConstraintLayout that inflates ImageTextBinding2 into itself and, when asked, sets its text
 * view to the passkey_button_text string resource.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.R
import app.ui.login.ImageTextBinding2

class PasskeyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The view is inflated and attached while the object is built, so binding.text exists before
     * setDefaultText can run.
     */
    private val binding = ImageTextBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setDefaultText() {
        binding.text.setText(R.string.passkey_button_text)
    }
}
