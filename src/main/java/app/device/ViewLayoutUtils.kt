package app.device

import android.view.View
import android.view.ViewGroup

object ViewLayoutUtils {
    /** Detaches the view from its parent, so it can be added to another container. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
