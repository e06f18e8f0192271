package app.device

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout

object ViewLayoutUtils {
    /** Detaches the view from its parent, so it can be added to another container. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Runs the action once the view has been laid out (at once when it already is). */
    @JvmStatic
    fun runWhenLaidOut(view: View, action: () -> Unit) {
        view.doOnLayout { action() }
    }
}
