/*
 * Binds one saved login id to a RecyclerView row and routes taps on the row and its side button to
 * a LoginIdStore or to a popup menu. bind draws a plain list in which each row offers deletion,
 * while bindLoginState chooses one of four layouts from two checks: whether the id is a shared
 * login id, and whether it equals the effective id of a logged-in session. The menu-opening
 * handlers in the companion build a SimpleLoginId and open a NidSimpleMenuPopupWindow whose menu
 * choices come back through SimpleLoginPopupCallback. That callback keeps a reference to the
 * holder so that dismissing the popup can reset the more icon that the opening handler had set to
 * its pressed image.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nid.SimpleLoginId
import databinding.ItemSimpleLoginBinding
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.normal.DorvoTecActivity
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import loginid.LoginIdStore
import com.navercorp.nid.login.R

/**
 * Holds the generated binding. Both bind methods write every visibility, background and content
 * description they use, so a recycled row does not keep state from the id it showed before.
 */
class SimpleLoginViewHolder(val binding: ItemSimpleLoginBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives menu choices from NidSimpleMenuPopupWindow for one row. It is created anew on each
     * bindLoginState call, so item and holder match the row as it was bound at that moment.
     */
    class SimpleLoginPopupCallback(
        private val activity: Activity,
        private val logoutCallback: LogoutEventCallback,
        private val simpleIdCallback: LoginIdStore,
        private val item: String,
        private val holder: SimpleLoginViewHolder
    ) : NidSimpleMenuPopupWindow.Callback {
        override fun onClickAccount(simpleLoginId: SimpleLoginId) {
            // Fills the account_info_url resource as a format string with the device locale and a
            // device id, in that order, and then opens the result in the login web view.
            val accountUrl = String.format(
                holder.binding.root.context.getString(R.string.account_info_url),
                DeviceUtil.getLocale(activity),
                DeviceUtil.getUniqueDeviceIdAceClient(activity),
            )
            NLoginGlobalUIManager.startWebviewActivity(activity, accountUrl, false)
        }

        override fun onClickLogout() {
            NidNClicks.send(NClickCode.SSO_SIGN_OUT)
            // Logs out without blocking and passes the row's LogoutEventCallback through, so the
            // caller learns the result.
            DorvoTecManager.nonBlockingLogout(activity, true, logoutCallback)
        }

        override fun onDismiss() {
            // Undoes the ic_more_pressed image that each menu-opening handler sets before it shows
            // the popup.
            holder.binding.moreIcon.setImageResource(R.drawable.ic_more)
        }

        override fun onClickOTN() {
            NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER)
            NLoginGlobalUIManager.startOtnViewActivity(activity)
        }

        override fun onClickDelete(simpleLoginId: SimpleLoginId) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
            // Passes the shared flag of the SimpleLoginId the popup was built with. That is false
            // for the NON_TOKEN popup and true for the LOGIN and LOGOUT popups.
            simpleIdCallback.setLoginId(item, simpleLoginId.isShared)
        }
    }

    /**
     * Binds the row in the mode where the side button shows the delete icon and the more icon is
     * hidden, whatever the login state.
     */
    fun bind(activity: Activity, item: String, simpleIdCallback: LoginIdStore) {
        binding.idText.text = item
        binding.moreIcon.visibility = View.GONE
        binding.deleteIcon.visibility = View.VISIBLE
        binding.buttonLayout.let {
            // The button's spoken label is the delete description with the id inserted; the whole
            // row is read as the bare id.
            it.contentDescription = String.format(binding.root.context.getString(R.string.simple_login_delete_description), item)
            it.setAccessibilityButtonInfo()
        }
        binding.root.let {
            it.setAccessibilityButtonInfo()
            it.contentDescription = item
        }

        // Only shared ids keep the side button in this mode. The visibility is reset to VISIBLE
        // first.
        binding.buttonLayout.visibility = View.VISIBLE
        if (!NidAccountManager.isSharedLoginId(item)) {
            binding.buttonLayout.visibility = View.GONE
        }
        binding.itemLayout.background =
            ContextCompat.getDrawable(activity, R.drawable.bg_simple_login_id)
        binding.currentLoginIndicator.visibility = View.INVISIBLE
        // Chooses the click-log codes in the two handlers below: SSI codes when the host is
        // DorvoTecActivity, SSO codes otherwise.
        val flagIsLoginActivity = activity is DorvoTecActivity
        binding.itemLayout.setOnClickListener {
            onSimpleIdClick(flagIsLoginActivity, simpleIdCallback, item, it)
        }
        binding.buttonLayout.setOnClickListener {
            onDeleteClick(flagIsLoginActivity, simpleIdCallback, item, it)
        }
    }

    /**
     * Binds the row for the logged-in-aware list. For example, if the session is logged in with
     * effective id "a", a shared row "a" gets the current background, the indicator and a LOGIN
     * popup. A shared row "b" gets a LOGOUT popup and its row tap goes to onSsoIdClick. A
     * non-shared "a" gets a NON_TOKEN popup, and a non-shared "b" hides the button.
     */
    fun bindLoginState(
        activity: Activity,
        item: String,
        simpleIdCallback: LoginIdStore,
        logoutCallback: LogoutEventCallback
    ) {
        binding.idText.text = item
        binding.buttonLayout.setAccessibilityButtonInfo()
        // Made visible again here because the non-shared, not-current branch below hides it, and
        // the holder may be recycled.
        binding.buttonLayout.visibility = View.VISIBLE
        // The icon depends only on whether a session exists, not on this row. A logged-in list
        // shows the more icon on every row and a logged-out one shows the delete icon.
        if (DorvoTecManager.isLoggedIn()) {
            binding.moreIcon.visibility = View.VISIBLE
            binding.deleteIcon.visibility = View.GONE
            binding.buttonLayout.contentDescription =
                binding.root.context.getString(R.string.simple_login_more_description, item)
        } else {
            binding.moreIcon.visibility = View.GONE
            binding.deleteIcon.visibility = View.VISIBLE
            binding.buttonLayout.contentDescription =
                String.format(binding.root.context.getString(R.string.simple_login_delete_description), item)
        }
        // Read once at bind time. The popup handlers compare this captured value with item to set
        // the current flag of the SimpleLoginId, so a later change of the effective id does not
        // reach them until the row is bound again.
        val loginId = DorvoTecManager.getEffectiveId()
        val popupCallback =
            SimpleLoginPopupCallback(activity, logoutCallback, simpleIdCallback, item, this)
        val context = binding.root.context
        // False whenever no session exists, even if item equals getEffectiveId(). Logged out,
        // every row therefore takes a not-current branch.
        val loginAndSameId = DorvoTecManager.isLoggedIn() && (item == DorvoTecManager.getEffectiveId())
        if (NidAccountManager.isSharedLoginId(item)) {
            if (loginAndSameId) {
                binding.itemLayout.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_simple_login_current)
                binding.currentLoginIndicator.visibility = View.VISIBLE
                binding.root.contentDescription =
                    String.format(context.getString(R.string.simple_login_current_id_description), item)
                binding.buttonLayout.setOnClickListener {
                    onMoreLoginClick(
                        this,
                        item,
                        loginId,
                        activity,
                        popupCallback,
                        it
                    )
                }
                // Tapping the current account's row only logs the click and shows a toast saying
                // it is already logged in.
                binding.itemLayout.setOnClickListener { v ->
                    onAccountListClick(v)
                }
            } else {
                binding.itemLayout.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_simple_login_item)
                binding.currentLoginIndicator.visibility = View.INVISIBLE
                binding.root.let {
                    it.contentDescription = item
                    it.setAccessibilityButtonInfo()
                }
                binding.buttonLayout.setOnClickListener {
                    onMoreLogoutClick(
                        this,
                        item,
                        loginId,
                        activity,
                        popupCallback,
                        it
                    )
                }
                // Tapping another shared id hands it to the store through onSsoIdClick.
                binding.itemLayout.setOnClickListener { v ->
                    onSsoIdClick(simpleIdCallback, item, v)
                }
            }
        } else {
            // Not shared but current: the button opens the NON_TOKEN popup. The row click listener
            // is cleared in this branch.
            binding.itemLayout.setOnClickListener(null)
            if (loginAndSameId) {
                binding.itemLayout.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_simple_login_current)
                binding.currentLoginIndicator.visibility = View.VISIBLE
                binding.buttonLayout.setOnClickListener {
                    onMoreNonTokenClick(
                        this,
                        item,
                        loginId,
                        activity,
                        popupCallback,
                        it
                    )
                }
                binding.root.contentDescription =
                    String.format(context.getString(R.string.simple_login_current_id_description), item)
            } else {
                binding.itemLayout.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_simple_login_item)
                binding.currentLoginIndicator.visibility = View.INVISIBLE
                // With no popup to offer, the side button is hidden. The click listener set in an
                // earlier bind is left on the hidden view.
                binding.buttonLayout.visibility = View.GONE
                binding.root.let {
                    it.contentDescription = item
                    it.setAccessibilityButtonInfo()
                }
            }
        }
    }

    companion object {
        const val TAG = "SimpleLoginViewHolder"

        /**
         * Both parameters isLogin and v are passed but only isLogin affects the result. The id
         * goes to setLoginId with a shared flag of false.
         */
        private fun onDeleteClick(
            isLogin: Boolean,
            simpleIdCallback: LoginIdStore,
            item: String,
            v: View
        ) {
            NidNClicks.send(
                if (isLogin) {
                    NClickCode.SSI_ACCOUNT_DELETE
                } else {
                    NClickCode.SSO_ACCOUNT_DELETE
                }
            )
            simpleIdCallback.setLoginId(item, false)
        }

        /**
         * Logs the account-list tap and passes the id to removeLoginId on the store.
         */
        private fun onSimpleIdClick(
            isLogin: Boolean,
            simpleIdCallback: LoginIdStore,
            item: String,
            v: View
        ) {
            NidNClicks.send(
                if (isLogin) {
                    NClickCode.SSI_ACCOUNT_LIST
                } else {
                    NClickCode.SSO_ACCOUNT_LIST
                }
            )
            simpleIdCallback.removeLoginId(item)
        }

        /**
         * Same store call as onSimpleIdClick, but it always logs the SSO code because it is only
         * reached from bindLoginState.
         */
        private fun onSsoIdClick(simpleIdCallback: LoginIdStore, item: String, v: View) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            simpleIdCallback.removeLoginId(item)
        }

        /**
         * Used for a current id that is not shared. The SimpleLoginId is built with isShared false
         * and a timestamp of 0 rather than a token creation time.
         */
        private fun onMoreNonTokenClick(
            holder: SimpleLoginViewHolder,
            item: String,
            loginId: String?,
            activity: Activity,
            popupCallback: SimpleLoginPopupCallback,
            v: View
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            holder.binding.moreIcon.setImageResource(R.drawable.ic_more_pressed)
            val simpleLoginId = SimpleLoginId(
                item,
                loginId == item,
                isShared = false,
                0
            )
            val popup = NidSimpleMenuPopupWindow(
                activity,
                NidSimpleMenuPopupWindow.Type.NON_TOKEN,
                simpleLoginId,
                popupCallback
            )
            // All three popup handlers anchor the menu to the button layout with the same offsets.
            popup.showAsDropDown(holder.binding.buttonLayout, -139f, -10f)
        }

        /**
         * For a shared id that is not the current login. The SimpleLoginId carries the stored
         * token creation time for the id, and the popup opens in LOGOUT mode.
         */
        private fun onMoreLogoutClick(
            holder: SimpleLoginViewHolder,
            item: String,
            loginId: String?,
            activity: Activity,
            popupCallback: SimpleLoginPopupCallback,
            v: View
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            holder.binding.moreIcon.setImageResource(R.drawable.ic_more_pressed)
            val simpleLoginId = SimpleLoginId(
                item,
                loginId == item,
                true,
                NidAccountManager.getTokenCreatedTimeStamp(item)
            )
            val popup = NidSimpleMenuPopupWindow(
                activity,
                NidSimpleMenuPopupWindow.Type.LOGOUT,
                simpleLoginId,
                popupCallback
            )
            popup.showAsDropDown(holder.binding.buttonLayout, -139f, -10f)
        }

        /**
         * For the current shared id. It builds the same kind of SimpleLoginId as onMoreLogoutClick
         * but opens the popup in LOGIN mode, which decides the menu shown.
         */
        private fun onMoreLoginClick(
            holder: SimpleLoginViewHolder,
            item: String,
            loginId: String?,
            activity: Activity,
            popupCallback: SimpleLoginPopupCallback,
            v: View
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            holder.binding.moreIcon.setImageResource(R.drawable.ic_more_pressed)
            val simpleLoginId = SimpleLoginId(
                item,
                loginId == item,
                true,
                NidAccountManager.getTokenCreatedTimeStamp(item)
            )
            val popup = NidSimpleMenuPopupWindow(
                activity,
                NidSimpleMenuPopupWindow.Type.LOGIN,
                simpleLoginId,
                popupCallback
            )
            popup.showAsDropDown(holder.binding.buttonLayout, -139f, -10f)
        }

        /**
         * Changes no stored state: it logs the click and shows a toast.
         */
        private fun onAccountListClick(v: View) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            NidAppContext.toast(R.string.simple_login_logged_in_toast)
        }
    }
}
