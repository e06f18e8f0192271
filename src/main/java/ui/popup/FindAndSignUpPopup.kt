/*
 * Shows a small non-focusable PopupWindow anchored to a view, holding three tappable rows and a
 * root that closes the window when tapped with accessibility enabled. Each row logs a click event,
 * dismisses the window and then calls its own FindAndSignUpCallback method. Because the dismiss
 * listener is attached, onDismiss also fires on every row tap. dismiss and onKeyboardShown close
 * the window from outside.
 */
package ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.common.R as CommonR
import androidx.appcompat.content.res.AppCompatResources
import app.ui.login.FrameContainerBinding
import com.navercorp.nid.login.R
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.show

internal class FindAndSignUpPopup(
    val context: Context,
    val callback: FindAndSignUpCallback
) {
    interface FindAndSignUpCallback {
        fun onCredentialsComplete()
        fun onCredentialsIncomplete()
        fun onFindId()
        fun onDismiss()
    }

    private val popupWindow: PopupWindow

    init {
        val binding = FrameContainerBinding.inflate(LayoutInflater.from(context))

        // Fixed width of 129 dp converted to pixels and height wrapping the content; the false
        // argument keeps the window non-focusable.
        popupWindow = PopupWindow(binding.root, DimensionUtil.dpToPx(129f), ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isFocusable = false
            // Outside touches do not close the window, so closing relies on a row, the root
            // handler or dismiss.
            isOutsideTouchable = false
            isTouchable = true
            setBackgroundDrawable(AppCompatResources.getDrawable(binding.root.context, CommonR.drawable.popup_background))
            setOnDismissListener { callback.onDismiss() }
        }

        binding.frameView.setOnClickListener { view ->
            NidNClicks.send("modallog.searchpass")
            popupWindow.dismiss()
            callback.onFindId()
        }

        binding.frameView2.setOnClickListener { view ->
            NidNClicks.send("modallog.searchid")
            popupWindow.dismiss()
            callback.onCredentialsComplete()
        }

        binding.frameView3.setOnClickListener { view ->
            NidNClicks.send("modallog.signup")
            popupWindow.dismiss()
            callback.onCredentialsIncomplete()
        }

        // 접근성 컨텐츠 설명 적용
        binding.root.contentDescription = context.getString(R.string.q)
        binding.frameView.contentDescription = context.getString(R.string.s)
        binding.frameView2.contentDescription = context.getString(R.string.r)
        binding.frameView3.contentDescription = context.getString(R.string.t)

        binding.root.setAccessibilityButtonInfo()
        binding.frameView.setAccessibilityButtonInfo()
        binding.frameView2.setAccessibilityButtonInfo()
        binding.frameView3.setAccessibilityButtonInfo()

        // Taps on the root close the window only while accessibility is enabled; otherwise they
        // are ignored.
        binding.root.setOnClickListener { _ ->
            if (NidSystemInfo.isAccessibilityEnabled()) {
                popupWindow.dismiss()
            }
        }

        // Chains the screen-reader order frameView, frameView2, frameView3, then the root.
        binding.frameView.accessibilityTraversalBefore = binding.frameView2.id
        binding.frameView2.accessibilityTraversalBefore = binding.frameView3.id
        binding.frameView3.accessibilityTraversalBefore = binding.root.id
    }

    /**
     * Does nothing when the window is not showing.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /** The soft keyboard came up: the menu closes. */
    fun onKeyboardShown() {
        dismiss()
    }

    /**
     * Offsets are in pixels: with a 300 px anchor at density 2, x is 300 - 190 = 110 and y is -12.
     */
    fun show(anchor: View) {
        popupWindow.show(anchor, anchor.width - DimensionUtil.dpToPx(95f), DimensionUtil.dpToPx(-6f))
    }

    companion object {
        const val TAG = "FindAndSignUpPopupWindow"
    }
}
