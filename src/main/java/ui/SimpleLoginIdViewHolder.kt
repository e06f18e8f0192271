/*
 * Binds one saved simple-login id into a RecyclerView row and routes its clicks. bind picks the
 * row style, the logged-in mark, which of the delete and menu icons shows, and the click action
 * from DorvoTecManager.isLoggedIn together with the item's isActive and hasToken flags. A click
 * either opens a NidSimpleMenuPopupWindow of type LOGIN, NON_TOKEN or LOGOUT, or hands the item to
 * onClickDelete. Popups report through PopupCallback, which forwards every event to the caller's
 * callback and, on dismiss, puts back the menu icon and description that opening the popup
 * changed.
 */
package ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

import databinding.CouponNewHomeViewModelHolder
import app.nid.SimpleLoginId

import compat.ContextResources

internal class SimpleLoginIdViewHolder(val binding: CouponNewHomeViewModelHolder) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SimpleLoginId, callback: NidSimpleMenuPopupWindow.Callback) {
        val context = binding.root.context
        // Built once per bind so it carries this item and holder; every popup opened from this row
        // reports through it, which lets onDismiss restore this row's menu icon.
        val callbackWrapper = PopupCallback(callback, this, context, item)
        binding.idText.text = item.loginId

        // Three cases: logged in and active gets the current-id style and a LOGIN or NON_TOKEN
        // popup chosen by hasToken; logged in but not active shows the menu; logged out shows
        // delete. The last two share handleDeleteClick, which tells them apart by the menu
        // visibility set below.
        if (DorvoTecManager.isLoggedIn() && item.isActive) {
            binding.container.background =
                ContextResources.getDrawable(context, R.drawable.bg_simple_login_current)
            binding.loggedInMark.visibility = View.VISIBLE
            binding.delete.visibility = View.INVISIBLE
            binding.menu.visibility = View.VISIBLE
            if (item.hasToken) {
                val listener = View.OnClickListener { v ->
                    showLoginMenu(
                        context,
                        item,
                        callbackWrapper,
                        v,
                    )
                }
                // The listener sits on clickArea, so a tap anywhere in that area opens the popup,
                // and the popup is anchored to that tapped view.
                binding.clickArea.setOnClickListener(listener)
            } else {
                val listener = View.OnClickListener { v ->
                    showNonTokenMenu(
                        context,
                        item,
                        callbackWrapper,
                        v,
                    )
                }
                binding.clickArea.setOnClickListener(listener)
            }
        } else {
            binding.container.background =
                ContextResources.getDrawable(context, R.drawable.bg_simple_login_item)
            binding.loggedInMark.visibility = View.INVISIBLE
            if (DorvoTecManager.isLoggedIn()) {
                binding.delete.visibility = View.INVISIBLE
                binding.menu.visibility = View.VISIBLE
            } else {
                binding.delete.visibility = View.VISIBLE
                binding.menu.visibility = View.INVISIBLE
            }
            val listener = View.OnClickListener { v ->
                handleDeleteClick(
                    context,
                    item,
                    callbackWrapper,
                    callback,
                    v,
                )
            }
            binding.clickArea.setOnClickListener(listener)
        }
        // Keyed on isActive alone, not on login state: an active id while logged out is drawn as a
        // normal row yet still gets the current-id description, with loginId filling the format
        // placeholder.
        if (item.isActive) {
            binding.root.contentDescription =
                String.format(context.getString(R.string.simple_login_current_id_description), item.loginId)
        } else {
            binding.root.contentDescription =
                item.loginId
        }
        setAccessibilityButtonInfo(binding.root)
        // Reset on every bind because opening a popup sets this description again. onDismiss
        // sets it back.
        binding.menu.contentDescription =
            String.format(context.getString(R.string.simple_login_more_description), item.loginId)
        setAccessibilityButtonInfo(binding.menu)
        binding.delete.contentDescription =
            String.format(context.getString(R.string.simple_login_delete_description), item.loginId)
        setAccessibilityButtonInfo(binding.delete)
    }

    fun showLoginMenu(
        context: Context,
        item: SimpleLoginId,
        callbackWrapper: PopupCallback,
        view: View,
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        binding.menu
            .setBackground(
                ContextResources.getDrawable(
                    context,
                    R.drawable.ic_more_pressed,
                ),
            )
        val popupWindow = NidSimpleMenuPopupWindow(
            context,
            NidSimpleMenuPopupWindow.Type.LOGIN,
            item,
            callbackWrapper,
        )
        // Anchored to the tapped view passed in, not to binding.menu, although it is the menu icon
        // whose background was just switched to the pressed drawable.
        popupWindow.showAsDropDown(
            view,
            -102f,
            -0.5f,
        )
        // Stays so while the popup is open, until PopupCallback.onDismiss restores it.
        binding.menu.contentDescription =
            String.format(context.getString(R.string.simple_login_more_description), item.loginId)
    }

    // Opens the logout menu while the menu icon is shown, otherwise deletes the id directly
    fun handleDeleteClick(
        context: Context,
        item: SimpleLoginId,
        callbackWrapper: PopupCallback,
        callback: NidSimpleMenuPopupWindow.Callback,
        view: View,
    ) {
        if (binding.menu.visibility == View.VISIBLE) {
            NidNClicks.send("modalsso.kebabmenu")
            binding.menu
                .setBackground(
                    ContextResources.getDrawable(
                        context,
                        R.drawable.ic_more_pressed,
                    ),
                )
            val popupWindow = NidSimpleMenuPopupWindow(
                context,
                NidSimpleMenuPopupWindow.Type.LOGOUT,
                item,
                callbackWrapper,
            )
            popupWindow.showAsDropDown(
                view,
                -102f,
                -0.5f,
            )
            binding.menu.contentDescription =
                String.format(context.getString(R.string.simple_login_more_description), item.loginId)
        } else {
            // Uses the caller's callback directly rather than the wrapper: no popup is opened and
            // the menu icon was never set to pressed, so there is nothing for onDismiss to
            // restore.
            callback.onClickDelete(item)
        }
    }

    /**
     * Same steps as showLoginMenu but with Type.NON_TOKEN, which bind uses for the active id when
     * hasToken is false.
     */
    fun showNonTokenMenu(
        context: Context,
        item: SimpleLoginId,
        callbackWrapper: PopupCallback,
        view: View,
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        binding.menu
            .setBackground(
                ContextResources.getDrawable(
                    context,
                    R.drawable.ic_more_pressed,
                ),
            )
        val popupWindow = NidSimpleMenuPopupWindow(
            context,
            NidSimpleMenuPopupWindow.Type.NON_TOKEN,
            item,
            callbackWrapper,
        )
        popupWindow.showAsDropDown(
            view,
            -102f,
            -0.5f,
        )
        binding.menu.contentDescription =
            String.format(context.getString(R.string.simple_login_more_description), item.loginId)
    }

    /**
     * Forwards every click event unchanged to listener. It keeps the holder, context and item
     * captured at bind time, so onDismiss writes to that holder's views using that item's loginId,
     * even if the holder has since been bound to another item.
     */
    class PopupCallback(
        private val listener: NidSimpleMenuPopupWindow.Callback,
        private val holder: SimpleLoginIdViewHolder,
        private val context: Context,
        private val item: SimpleLoginId,
    ) :
        NidSimpleMenuPopupWindow.Callback {
        override fun onClickAccount(simpleLoginId: SimpleLoginId) {
            listener.onClickAccount(simpleLoginId)
        }

        override fun onClickDelete(simpleLoginId: SimpleLoginId) {
            listener.onClickDelete(simpleLoginId)
        }

        override fun onClickLogout() {
            listener.onClickLogout()
        }

        override fun onClickOTN() {
            listener.onClickOTN()
        }

        override fun onDismiss() {
            // The listener is notified first. Then the menu background is set to ic_more, and the
            // description goes back to the same text bind uses.
            listener.onDismiss()
            holder.binding.menu.background =
                ContextResources.getDrawable(
                    context,
                    R.drawable.ic_more,
                )
            holder.binding.menu.contentDescription = String.format(
                context.getString(R.string.simple_login_more_description),
                item.loginId,
            )
        }
    }
}
