/*
 * A frame layout that removes itself from its parent on dismiss, after running a settable
 * onDismiss callback.
 */
package com.pririnor.welritec.common.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

internal class WelriTecPopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var onDismiss: () -> Unit = {
    }

    /**
     * The callback runs while the view is still attached; if the parent is not a ViewGroup, only
     * the callback runs.
     */
    fun dismiss() {
        onDismiss()

        val mParent = parent as? ViewGroup
        mParent?.removeView(this)
    }
}
