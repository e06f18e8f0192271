/*
 * Shows a bottom-sheet dialog that lists saved accounts and lets the user switch to one, remove
 * one, log out, or open a web page. Outcomes are reported to an activity-scoped view model. On
 * view creation it fetches the account list, subscribes handler objects to the fragment view
 * model's LiveData streams and sends a view-count event, and each resume refreshes the list for
 * this device. Row taps go to loginListener and menu actions go to menuCallback, and both call
 * into the fragment view model. Web pages open through an activity-result launcher whose result
 * either closes the dialog as a success or toasts an error text.
 */
package com.navercorp.nid.login.ui.modal

import adapter.SimpleLoginAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginModalViewModel
import com.navercorp.nid.nclicks.NidNClicks
import app.ui.login.ModalLoginBinding
import ui.popup.LogoutConfirmPopup
import app.nid.SimpleLoginId

/**
 * A bottom modal dialog that allows users to log in or logout with Simple Login.
 * It shows a list of available Simple Login accounts and allows the user to
 * switch between them or log out.
 */
class NidSimpleLoginModalView : BottomSheetDialogFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so it is non-null only between those two callbacks.
     */
    private var _binding: ModalLoginBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because of the !! on
     * _binding.
     */
    internal val binding: ModalLoginBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so success, cancel and transaction signals reach it; viewModel
     * below is scoped to this fragment alone.
     */
    internal val activityViewModel by activityViewModels<NidModalViewActivityViewModel>()

    internal val viewModel by viewModels<NidSimpleLoginModalViewModel>()

    internal val toast by lazy { ToastInflater(this)() }

    /**
     * Built on first use and passed as broadcastSender to each loginByToken and logout call in
     * this class.
     */
    internal val authInfo by lazy { SimpleModalPresenterFactory(this)() }

    /**
     * Registered at construction, since activity-result launchers must be registered before the
     * fragment starts; every result goes to onLoginResult.
     */
    private val launcher = registerForActivityResult(
        StartActivityForResult()
    ) { result -> onLoginResult(result) }

    /**
     * Created lazily, so nothing is built until the first logout tap reads it.
     */
    private val logoutController by lazy { SimpleLoginModalDialogFactory(this)() }

    private val loginListener = object : SimpleLoginAdapter.SimpleLoginListener {
        override fun onItemClick(simpleLoginId: SimpleLoginId) {
            with(DorvoTecManager) {
                val currentId = getEffectiveId().orEmpty()
                // A token login runs when nobody is logged in or the tapped id differs from the
                // current one. For example, with "a" current, tapping "b" logs in, while tapping
                // "a" shows the already-logged-in toast.
                if (!isLoggedIn() || simpleLoginId.id != currentId) {
                    val context = binding.root.context
                    viewModel.loginByToken(
                        simpleLoginId,
                        DeviceUtil.getUniqueDeviceId(context),
                        DeviceUtil.getLocale(context),
                        entryPoint = activityViewModel.getEntryPoint(),
                        broadcastSender = authInfo
                    )
                    // Returning here skips the already-logged-in toast below.
                    return
                }

                // The chosen account is the one already logged in
                toast.show(binding.root.context.getString(R.string.nid_simple_toast_login_already))
            }
        }
    }

    private val menuCallback = object : NidSimpleMenuPopupWindow.Callback {

        override fun onClickAccount(simpleLoginId: SimpleLoginId) {
            with(viewModel) {
                val simpleLoginIdList = NidAccountManager.getAccountList().orEmpty()
                // If the token check against the stored account list reports the account invalid,
                // it logs out instead of opening the browser.
                if (isInvalidateSimpleLoginToken(simpleLoginId, simpleLoginIdList)) {
                    logout(broadcastSender = authInfo)
                    return
                }

                // Fills the format resource with the locale and the device id, in that order.
                val url = String.format(
                    binding.root.context.getString(R.string.nid_parameter_format_search_query),
                    DeviceUtil.getLocale(requireContext()),
                    DeviceUtil.getUniqueDeviceIdAceClient(requireContext())
                )
                val intent = NidWebBrowserActivity.createIntentWithAceClient(
                    requireContext(),
                    url,
                    false
                )
                // The browser's result comes back through launcher to onLoginResult.
                launchWebBrowser(intent)
            }
        }

        override fun onDismiss() {
        }

        override fun onClickDelete(simpleLoginId: SimpleLoginId) {
            NidNClicks.send("modalsso.acclistdel")
            // Stops when the fragment is detached, because requireContext would throw.
            if (context == null) {
                return
            }

            val requireContext = requireContext()
            LogoutConfirmPopup(
                context = requireContext,
                callback = object : LogoutConfirmPopup.LogoutConfirmCallback {
                    override fun onCancel() {
                        NidNClicks.send("modalsso.popcnl")
                    }

                    override fun onConfirm() {
                        NidNClicks.send("modalsso.popaccdel")
                        // The token is deleted first, and a logout follows only when the deleted
                        // account was the logged-in one.
                        viewModel.deleteToken(
                            id = simpleLoginId.id,
                            deviceId = DeviceUtil.getUniqueDeviceId(requireContext)
                        )
                        if (simpleLoginId.isLoggedIn) {
                            viewModel.logout(broadcastSender = authInfo)
                        }
                    }
                }
            ).show()
        }

        override fun onClickLogout() {
            NidNClicks.send("modalsso.signout")
            logoutController.show()
        }

        override fun onClickOTN() {
            NidNClicks.send("modalsso.otncheck")
            activityViewModel.onTransaction(NidModalViewType.OTN)
        }
    }

    //region Private function
    private fun setupAccessibility() {
        // Dismissing the dialog in code does not trigger onCancel, so the activity view model is
        // told about the cancel explicitly.
        binding.handle.setAccessibility(getString(R.string.nid_simple_label_close_modal)) {
            dismissAllowingStateLoss()
            activityViewModel.onCancel()
        }
    }

    private fun observeViewModel() {
        // Each LiveData stream gets its own handler object, which receives this fragment.
        viewModel.simpleLoginIdList.observe(this, AccountListHandler(this))
        viewModel.isLoginCompleted.observe(this, SimpleLoginSuccessHandler(this))
        viewModel.webViewUrl.observe(this, OpenUrlHandler2(this))
        viewModel.errorMessage.observe(this, NonBlankToastHandler(this))
        viewModel.isExpiredToken.observe(this, ExpiredTokenHandler(this))
        viewModel.isLogoutCompleted.observe(this, LogoutResultHandler(this))
    }

    //endregion Private function

    fun getBinding() = binding

    fun getViewModel() = viewModel

    fun getActivityViewModel() = activityViewModel

    fun getToast() = toast

    /**
     * Exposed so code outside the class can wire the row and menu callbacks.
     */
    internal fun getLoginListener() = loginListener

    internal fun getMenuCallback() = menuCallback

    private fun onLoginResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // Login in the web browser succeeded
        if (resultCode == 720) {
            dismissAllowingStateLoss()
            activityViewModel.onSuccess()
            return
        }
        if (resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
            val resultText = result.data?.getStringExtra(" RESULT_TEXT")
            if (!resultText.isNullOrEmpty()) {
                toast.show(resultText)
            }
        }
    }

    internal fun launchWebBrowser(intent: Intent) {
        launcher.launch(intent)
        // Called right after launch so that the custom animation applies to the browser activity's
        // start.
        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate()")
        // The style must be set here, before onCreateDialog builds the dialog with the theme.
        setStyle(STYLE_NORMAL, R.style.nid_simple_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog()")
        // The sheet opens fully expanded, sized to its content, and can still be dragged.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NidLog.d(TAG, "called onCreateView()")
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned root itself.
        _binding = ModalLoginBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setup(
            modalType = NidModalViewType.SIMPLE,
            listener = NewAccountClickListener(this)
        )
        binding.recyclerView.id = View.NO_ID
        // Fetching before observing is fine, since LiveData delivers its latest value to an
        // observer when it becomes active.
        viewModel.fetchSimpleLoginIdList()
        observeViewModel()
        setupAccessibility()
        NidNClicks.send("modalsso.viewCntSso")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list on every resume, including the return from the browser page.
        viewModel.updateSimpleLoginIdList(DeviceUtil.getUniqueDeviceId(binding.root.context))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        // Covers back-press and outside-touch cancels, so that the host learns the modal closed
        // without a result.
        activityViewModel.onCancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")
        // The modal closes on any configuration change instead of re-laying out, and reports a
        // cancel.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that no views are held after the view is destroyed; later reads of
        // binding would throw.
        _binding = null
    }

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        const val TAG = "NidSimpleModalView"
    }
}
