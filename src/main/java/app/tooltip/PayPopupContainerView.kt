/*
 * A frame that hosts a tooltip and can detach itself from the layout. removeFromParent runs
 * onDismiss before removing the view.
 */
package app.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class PayPopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var onDismiss: () -> Unit = {}

    fun removeFromParent() {
        // This callback runs even when there is no ViewGroup parent, so every call invokes it
        // again.
        onDismiss.invoke()
        (parent as? ViewGroup)?.removeView(this)
    }
}
