package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.nid.SimpleLoginId
import com.navercorp.nid.login.R

/**
 * The menu opened from the button of a simple-login row. Its entries depend on [Type]:
 * LOGIN (the logged-in id with a stored token): my account, one-time login number, log out;
 * NON_TOKEN (the logged-in id without a stored token): my account, log out, remove from list;
 * LOGOUT (another stored id while someone is logged in): remove from list.
 * Each entry closes the menu and reports to [Callback]; [Callback.onDismiss] follows every close.
 */
class NidSimpleMenuPopupWindow(
    private val context: Context,
    private val type: Type,
    private val simpleLoginId: SimpleLoginId,
    private val callback: Callback,
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.nid_simple_menu_popup, null, false),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true,
) {

    enum class Type { LOGIN, LOGOUT, NON_TOKEN }

    interface Callback {
        fun onClickAccount(simpleLoginId: SimpleLoginId)

        fun onClickDelete(simpleLoginId: SimpleLoginId)

        fun onClickLogout()

        fun onClickOTN()

        fun onDismiss()
    }

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
        elevation = dp(4f).toFloat()

        val root = contentView
        val account = root.findViewById<TextView>(R.id.menu_account)
        val otn = root.findViewById<TextView>(R.id.menu_otn)
        val logout = root.findViewById<TextView>(R.id.menu_logout)
        val delete = root.findViewById<TextView>(R.id.menu_delete)

        account.visibility = visibleIf(type == Type.LOGIN || type == Type.NON_TOKEN)
        otn.visibility = visibleIf(type == Type.LOGIN)
        logout.visibility = visibleIf(type == Type.LOGIN || type == Type.NON_TOKEN)
        delete.visibility = visibleIf(type == Type.LOGOUT || type == Type.NON_TOKEN)

        account.setOnClickListener { dismiss(); callback.onClickAccount(simpleLoginId) }
        otn.setOnClickListener { dismiss(); callback.onClickOTN() }
        logout.setOnClickListener { dismiss(); callback.onClickLogout() }
        delete.setOnClickListener { dismiss(); callback.onClickDelete(simpleLoginId) }

        setOnDismissListener { callback.onDismiss() }
    }

    /** Shows the menu below anchor, moved by the given offsets in dp. */
    fun showAsDropDown(anchor: View, xOffsetDp: Float, yOffsetDp: Float) {
        showAsDropDown(anchor, dp(xOffsetDp), dp(yOffsetDp))
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
