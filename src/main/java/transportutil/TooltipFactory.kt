package transportutil

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.pririnor.welritec.common.tooltip.Dismissable
import com.pririnor.welritec.common.tooltip.PopupWindowDismisser
import res.R

/**
 * The auto-charge hint of the transport home: a small popup above the anchor inside the card,
 * closed by a tap anywhere.
 */
internal object TooltipFactory {

    fun create(parent: View, anchor: View): Dismissable {
        val context = parent.context
        val message = TextView(context).apply { setText(R.string.welritec_payments_transport_auto_charge_tooltip_text) }
        val popup = PopupWindow(message, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
        }
        message.setOnClickListener { popup.dismiss() }
        if (parent.isAttachedToWindow) {
            popup.showAsDropDown(anchor, 0, 0, Gravity.END)
        }
        return PopupWindowDismisser(popup)
    }
}
