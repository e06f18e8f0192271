/*
 * A ConstraintLayout that inflates ImagePairBinding into itself and passes clicks on secondImage,
 * throttled, to a handler the caller supplies.
 */
package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import app.ui.login.ImagePairBinding

class PasskeyBridgeNavigation @JvmOverloads constructor
            (context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    // The view is inflated and attached while the object is built, so secondImage already exists
    // when setExitClickListener runs.
    private val binding = ImagePairBinding.inflate(LayoutInflater.from(context), this, true)

    fun setExitClickListener(action: (View) -> Unit) {
        binding.secondImage.setOnThrottledClickListener { action.invoke(it) }
    }
}
