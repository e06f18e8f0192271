/*
 * Builds the popup lazily on first use and shows it centred near the top of the activity's window,
 * deferring the show until the decor view's posted task runs and the view holds a window token.
 */
package bubble

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.navercorp.nid.login.R
import com.navercorp.nid.utils.DimensionUtil

/**
 * Hint bubble over the login form that a passkey can be used instead of the password.
 */
class FocusBubble(private val activity: Activity) {
    /**
     * The padding is 12 converted by DimensionUtil.toPx; the popup is not focusable, so it does
     * not take focus from the form.
     */
    private val popup: PopupWindow by lazy {
        val padding = DimensionUtil.toPx(activity, 12f)
        val text = TextView(activity).apply {
            setText(R.string.nid_passkey_focus_bubble)
            setPadding(padding, padding, padding, padding)
        }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
    }

    fun show() {
        if (activity.isFinishing || popup.isShowing) return
        val anchor = activity.window.decorView
        anchor.post {
            // Checked again after the post, because the activity may finish or lose its window in
            // between, and showing without a token fails.
            if (!activity.isFinishing && anchor.windowToken != null) {
                popup.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, DimensionUtil.toPx(activity, 96f))
            }
        }
    }

    /**
     * This creates the popup if it has not been built yet.
     */
    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }
}
