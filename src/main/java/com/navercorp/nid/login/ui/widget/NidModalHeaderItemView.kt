package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon item of the modal header (find and sign up, add another id); the option icon turns to
 * show whether its options are open.
 */
class NidModalHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun setIconRotation(rotation: Float) {
        this.rotation = rotation
    }
}
