/*
 * Collects a user id and password for one of three telecom corps, submits them through an
 * activity-scoped AuthSessionViewModel and then runs a login check. A confirm tap runs
 * processConfirm, then handleUpdateAuthParamResult, handleSaveAuthResult and handleLoginResult.
 * Each step is reached as the callback of the previous view-model call, and each can stop with an
 * error dialog. The fragment-scoped TelecomVerificationViewModel owns the selected corp, the
 * telecom list, the loading flag and one-off events, which the fragment mirrors into hints, the
 * selector and the confirm button. Both view models must exist before onCreateView, because the
 * selector is built there from the resolved corp id.
 */
package com.naver.android.techfinlib.register

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ui.binding2.CardBinding
import ui.binding2.ItemBinding
import ui.binding2.TouchBlockBinding
import com.bumptech.glide.Glide
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.clicks2
import com.naver.android.techfinlib.extension.getFormattedString
import com.naver.android.techfinlib.extension.getStringRes
import com.naver.android.techfinlib.extension.hideKeyboard
import com.naver.android.techfinlib.extension.imeDoneActions
import com.naver.android.techfinlib.extension.observeNonNull
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.extension.textChanges2
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.model.AuthParam
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.showKeyboard
import com.naver.android.techfinlib.utils.DimensionUtils
import com.naver.android.techfinlib.utils.LifecycleDisposables
import com.naver.android.techfinlib.utils.SoftInputModeController
import com.naver.android.techfinlib.utils.UiErrorNotifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import logging.Logger

class TelecomLoginFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every !! below assumes the caller runs
     * inside that window.
     */
    private var binding: TouchBlockBinding? = null

    /**
     * Bound to the same root view as binding, to reach the title views; the getter below throws
     * outside the view lifetime.
     */
    private var _titleBinding: ItemBinding? = null

    private val titleBinding: ItemBinding get() = _titleBinding!!

    /**
     * Holds the Rx subscriptions made in onViewCreated; bound to the fragment lifecycle in
     * onCreate and cleared in onDestroyView, so a recreated view starts without the old
     * subscriptions.
     */
    private val disposables: LifecycleDisposables = LifecycleDisposables()

    /**
     * The coordinator layout is read at each use, so the current view hierarchy is used.
     */
    private val uiErrorNotifier: UiErrorNotifier
        get() = UiErrorNotifier(
            "TelecomLoginFragment",
            requireActivity(),
            binding?.coordinatorLayout,
        )

    /**
     * Kept so onDestroyView can dismiss the popup that showTelecomInfoPopup opened last.
     */
    private var infoPopupWindow: PopupWindow? = null

    /**
     * Obtained from the activity's ViewModelProvider, so the hosting activity shares the same
     * instance; it submits the id and password and connects the corp.
     */
    lateinit var authSessionViewModel: AuthSessionViewModel
    /**
     * Scoped to this fragment; it is the source of selectedCorp, telecomList, loginEnabled and
     * events.
     */
    lateinit var viewModel: TelecomVerificationViewModel

    /**
     * Resolved once on first use; if context is null at that moment, Color.GRAY stays cached for
     * the rest of the fragment's life.
     */
    private val underlineNormalColor: Int by lazy {
        context?.let {
            ContextCompat.getColor(it, R.color.input_underline_normal)
        } ?: Color.GRAY
    }

    /**
     * Same caching rule as the normal color; the focus listeners switch each field's underline
     * between the two.
     */
    private val underlineFocusedColor: Int by lazy {
        context?.let {
            ContextCompat.getColor(it, R.color.input_underline_focused)
        } ?: Color.GRAY
    }

    /**
     * Keeps only corps whose display flag is true; used both to filter the refreshed list and to
     * pick a fallback after a TelecomUnavailable event.
     */
    private val telecomSelectionPredicate: (CorpInfoData) -> Boolean = { it.display }

    /**
     * Built in onCreateView once the corp views exist; onViewCreated assigns its onCorpSelected
     * callback afterwards.
     */
    private lateinit var telecomViewController: TelecomSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws when there is no activity or isActivityGone is true, so the fragment cannot
        // proceed without a live host.
        this.authSessionViewModel = activity?.let {
            if (it.isActivityGone().not()) {
                ViewModelProvider(it, FinScrapContext.finGraph.viewModelFactory())[AuthSessionViewModel::class.java]
            } else {
                null
            }
        } ?: throw IllegalStateException()

        // Fragment-scoped, so the instance survives configuration changes and its selectedCorp can
        // be read again by resolveCorpId.
        this.viewModel = ViewModelProvider(this, FinScrapContext.finGraph.viewModelFactory()).get(TelecomVerificationViewModel::class.java) ?: throw IllegalStateException()

        // Install soft input controller.
        SoftInputModeController(
            window = this.activity?.window,
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        ).run { observe(lifecycle) }

        // Install resource lifecycle.
        this.disposables.bind(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = TouchBlockBinding.inflate(inflater, container, false)
        this._titleBinding = ItemBinding.bind(this.binding!!.root)
        // Must follow the inflate, because createViewController reads the corp views from binding
        // and uses viewModel from onCreate to pick the starting index.
        this.telecomViewController = createViewController(savedInstanceState)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before binding is nulled, so no Rx callback can reach a null
        // binding.
        this.disposables.clear()
        // Focus listeners are detached so they no longer reference this fragment once the view is
        // gone.
        this.binding?.telecomIdInputView?.onFocusChangeListener = null
        this.binding?.telecomPwInputView?.onFocusChangeListener = null
        // The popup is dismissed here so its window does not outlive the view it is anchored to.
        this.infoPopupWindow?.dismiss()
        this.infoPopupWindow = null
        super.onDestroyView()
        this.binding = null
        this._titleBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state, since field text may have been restored while the fragment
        // was not resumed.
        updateConfirmButtonState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the key only when a corp is selected; resolveCorpId reads it back when the view
        // model has no selection.
        this.viewModel.selectedCorp.value
            ?.let { info -> outState.putString(KEY_SAVED_CORP_ID, info.corpId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBinding.footerText.setText(R.string.telecom_login_title)
        // The title icon acts as a back button.
        titleBinding.iconImage.clicks2()
            .subscribeBy { callOnBackButton() }
            .addToAutoDisposeBag(this.disposables)

        // Selector choices go to the view model; the selectedCorp observer then calls selectCorp
        // on the selector with the resulting corp.
        this.telecomViewController.onCorpSelected = { this.viewModel.selectCorpById(it) }

        // configure views.
        this.binding!!.telecomIdInputView.textChanges2().subscribeBy { updateConfirmButtonState() }.addToAutoDisposeBag(this.disposables)
        // Each field's focus change recolors its underline and shows or hides its clear control
        // (see onTelecomIdFocusChanged).
        this.binding!!.telecomIdInputView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> this.onTelecomIdFocusChanged(v, hasFocus) }
        this.binding!!.telecomPwInputView.textChanges2().subscribeBy { updateConfirmButtonState() }.addToAutoDisposeBag(this.disposables)
        this.binding!!.telecomPwInputView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> this.onTelecomPwFocusChanged(v, hasFocus) }
        // The IME done action on the password field runs processConfirm directly, without the
        // one-second throttle the button has.
        this.binding!!.telecomPwInputView.imeDoneActions().subscribeBy { processConfirm() }.addToAutoDisposeBag(this.disposables)
        // Opens the selected corp's findIdUrl in-app; with no selection or a blank URL, the tap
        // does nothing.
        this.binding!!.findIdView.clicks2().subscribeBy { _ ->
            this.viewModel.selectedCorp.value?.takeIf { info -> info.findIdUrl.isNotBlank() }?.let { info ->
                SessionHolder.provider?.openInapp(context, info.findIdUrl, null, true)
            }
        }.addToAutoDisposeBag(this.disposables)
        // throttleFirst drops further taps for one second after each accepted one; observeOn keeps
        // processConfirm, which touches views, on the main thread.
        this.binding!!.confirmButton.clicks2().throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeBy { processConfirm() }.addToAutoDisposeBag(this.disposables)
        // contentLayout is visible only while the id field has focus, so tapping it works as a
        // clear button; overlayLayout does the same for the password field.
        this.binding!!.contentLayout.setOnClickListener { clearIdInput(it) }
        this.binding!!.overlayLayout.setOnClickListener { clearPwInput(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // block touches and show progress while loading.
        observeNonNull(this.viewModel.loginEnabled) { v ->
            updateConfirmButtonState()
            // While v is true, the touch block layer covers the screen and the progress view
            // shows; updateConfirmButtonState above also disables the button.
            this.binding!!.touchBlockLayer.visible = v
            this.binding!!.confirmProgressView.visibility = if (v) View.VISIBLE else View.GONE
            if (v) {
                // Clearing focus fires the focus listeners with hasFocus false, which hides the
                // clear controls and restores the normal underline color.
                this.binding!!.coordinatorLayout.focusedChild?.clearFocus()
                Glide.with(this).load(R.drawable.confirm_progress).into(binding!!.confirmProgressView)
            }
        }
        // Rebuilds the selector state and the field hints whenever the selected corp changes.
        observeNonNull(this.viewModel.selectedCorp) { corp ->
            if (corp == null) return@observeNonNull
            // For corp id "912" the display name comes from a string resource instead of corpName,
            // and that name fills both field hints.
            val name = if (isLguCorpId(corp.corpId)) getStringRes(R.string.telecom_lgu_name) else corp.corpName
            this.telecomViewController.selectCorp(corp.corpId)
            this.binding!!.hintText.text = if (isLguCorpId(corp.corpId)) getStringRes(R.string.telecom_lgu_id_pw_desc) else getStringRes(R.string.telecom_id_pw_desc)
            // The description view is shown only for "912"; its click handler, set below, opens
            // the info popup.
            this.binding!!.telecomIdPwDescView.visibility = if (isLguCorpId(corp.corpId)) View.VISIBLE else View.GONE
            this.binding!!.telecomIdInputView.hint = getFormattedString(R.string.telecom_id_hint, name)
            this.binding!!.telecomPwInputView.hint = getFormattedString(R.string.telecom_pw_hint, name)
        }

        // Observe events from ViewModel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection is tied to viewLifecycleOwner, so it ends with the view, and
            // launchWhenStarted suspends it while the view is below STARTED.
            this@TelecomLoginFragment.viewModel.events.collect { event ->
                when (event) {
                    is TelecomVerificationViewModel.TelecomEvent.TelecomUnavailable -> {
                        val message = getString(R.string.telecom_corp_unavailable_message, event.corpInfo.corpName)
                        // After the dialog's callback runs, the first corp that passes
                        // telecomSelectionPredicate is selected instead.
                        this@TelecomLoginFragment.showErrorDialog(message) {
                            this@TelecomLoginFragment.viewModel.selectFirstTelecom(telecomSelectionPredicate)
                        }
                    }
                    is TelecomVerificationViewModel.TelecomEvent.NoTelecomSelected -> {
                        val message = getString(R.string.all_telecom_unavailable_message)
                        this@TelecomLoginFragment.showErrorDialog(message) {
                            // With no corp available, the fragment leaves the back stack once the
                            // dialog's callback runs.
                            popupBackStack()
                        }
                    }
                    else -> { /* Ignore other events */
                    }
                }
            }
        }

        // configure touch event.
        this.binding!!.telecomIdPwDescView.setOnClickListener { onInfoButtonClick(it) }

        // refresh telecom info list.
        refreshTelecomInfoList(savedInstanceState)

        // focus in.
        this.binding!!.telecomIdInputView.showKeyboard()

        // Analytics.
        TokenHolder.provider?.reportScreen("creditscoring/registration/mobileinfo")
    }

    /**
     * Pairs each corp id with its view. Example: a resolved id "911" gives index 1. An unknown id
     * such as "999" gives indexOf -1, which coerceAtLeast turns into 0. A null id also gives 0.
     */
    private fun createViewController(savedInstanceState: Bundle?): TelecomSelector {
        val corpIdList = listOf(
            "910" to this.binding!!.detailText,
            "911" to this.binding!!.subtitleText,
            "912" to this.binding!!.labelText,
        )
        val corpId = resolveCorpId(savedInstanceState)
        val selectedIndex = if (corpId == null) 0 else corpIdList.map { it.first }.indexOf(corpId).coerceAtLeast(0)
        return TelecomSelector(corpIdList, selectedIndex)
    }

    /**
     * Priority order: the view model's current selection, then the saved instance state, then the
     * fragment argument; null if none has a value.
     */
    private fun resolveCorpId(savedInstanceState: Bundle?): String? {
        return this.viewModel.selectedCorp.value?.corpId
            ?: savedInstanceState?.getString(KEY_SAVED_CORP_ID)
            ?: getCorpIdArgOrNull(this.arguments)
    }

    /**
     * True only for "912"; it switches the hint, the name and the description view in the
     * selectedCorp observer.
     */
    private fun isLguCorpId(corpId: String?): Boolean {
        return corpId == "912"
    }

    companion object {
        const val ARG_CORP_ID = "argCorpId"
        const val KEY_SAVED_CORP_ID = "savedKeyCorpId"

        /**
         * A null corpId produces a bundle without ARG_CORP_ID, so isCorpIdArgMissing is true and
         * refreshTelecomInfoList accepts any corp for selection.
         */
        fun newInstance(corpId: String?): TelecomLoginFragment {
            return TelecomLoginFragment().apply {
                this.arguments = Bundle().apply {
                    if (corpId != null) putString(ARG_CORP_ID, corpId)
                }
            }
        }

        fun getCorpIdArg(bundle: Bundle?): String {
            // Throws when the bundle is null or lacks the key; getCorpIdArgOrNull turns that into
            // null.
            return bundle?.getString(ARG_CORP_ID) ?: throw IllegalArgumentException()
        }

        fun getCorpIdArgOrNull(bundle: Bundle?): String? {
            return kotlin.runCatching { getCorpIdArg(bundle) }.getOrNull()
        }

        fun isCorpIdArgMissing(bundle: Bundle?): Boolean {
            // Missing means either no bundle at all or a bundle without ARG_CORP_ID.
            return bundle == null || bundle.containsKey(ARG_CORP_ID).not()
        }
    }

    private fun onInfoButtonClick(view: View) {
        showTelecomInfoPopup()
    }

    private fun onTelecomIdFocusChanged(view: View, hasFocus: Boolean) {
        // Underline color and the clear control's visibility both follow focus on the id field.
        this.binding?.dividerBottom?.setBackgroundColor(if (hasFocus) underlineFocusedColor else underlineNormalColor)
        this.binding?.contentLayout?.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
    }

    private fun onTelecomPwFocusChanged(view: View, hasFocus: Boolean) {
        this.binding?.overlayBottom?.setBackgroundColor(if (hasFocus) underlineFocusedColor else underlineNormalColor)
        // Same rule as the id field, applied to the password underline and overlayLayout.
        this.binding?.overlayLayout?.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
    }

    private fun clearIdInput(view: View) {
        this.binding!!.telecomIdInputView.setText("")
    }

    private fun clearPwInput(view: View) {
        this.binding!!.telecomPwInputView.setText("")
    }

    private fun showTelecomInfoPopup() {
        // With no selected corp there is nothing to describe, so no popup is created.
        val telecomInfo = this.viewModel.selectedCorp.value ?: return
        val popupBinding = CardBinding.inflate(LayoutInflater.from(binding!!.root.context), binding!!.root, false)
        popupBinding.cardTitle.text = getString(R.string.telecom_info_popup_message, telecomInfo.corpName)
        // Width and height are fixed at 270 by 92 dp, converted to pixels.
        val popupWindow = PopupWindow(popupBinding.root, DimensionUtils.dpToPx(270f), DimensionUtils.dpToPx(92f))
        // Each call replaces the stored reference with the newest popup, the one onDestroyView
        // dismisses.
        this.infoPopupWindow = popupWindow
        popupBinding.root.setOnClickListener { dismissPopup(popupWindow, it) }
        popupBinding.cardContainer.setOnClickListener { onPopupLinkClick(telecomInfo, it) }
        // A background drawable together with isOutsideTouchable lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        // Anchored below hintText, shifted 5 dp down.
        popupWindow.showAsDropDown(this.binding!!.hintText, 0, DimensionUtils.dpToPx(5f))
    }

    private fun dismissPopup(popupWindow: PopupWindow, view: View) {
        popupWindow.dismiss()
    }

    private fun onPopupLinkClick(telecomInfo: CorpInfoData, view: View) {
        // Only "912" maps to a URL, so for other corps a tap on the link area does nothing.
        getLoginUrlForCorpId(telecomInfo.corpId)?.let { openWebUrl(it) }
    }

    private fun getLoginUrlForCorpId(corpId: String): String? {
        // Returns a fixed login page only for "912" and null for every other id.
        return if (corpId == "912") "https://m.lguplus.com/login" else null
    }

    private fun openWebUrl(url: String) {
        // runCatching catches a failed launch, such as no activity handling the intent; the
        // failure is only logged, and the user sees nothing.
        kotlin.runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure {
            Logger.d("TelecomLoginFragment", "Failed to open web url = $url. $it")
        }
    }

    private fun refreshTelecomInfoList(savedInstanceState: Bundle?) {
        // Skips the refresh when a successful list is already held, for example after a
        // configuration change.
        if (this.viewModel.telecomList.value?.isSuccess() == true) return

        val selectedCorpId = resolveCorpId(savedInstanceState)
        // Example: opened with argument "911", only the corp with id "911" matches the selection
        // predicate. Opened without an argument, every corp matches. The display predicate filters
        // the list separately.
        this.viewModel.refreshTelecomInfoList(
            selectionPredicate = { isCorpIdArgMissing(this.arguments) || it.corpId == selectedCorpId },
            predicate = this.telecomSelectionPredicate,
        )
    }

    /**
     * Validates the fields, hides the keyboard and submits AuthIdPw; handleUpdateAuthParamResult
     * continues the chain. Only the id is trimmed: an id of "  " becomes blank and is rejected. A
     * password with surrounding spaces is sent as typed, but an all-space password is rejected.
     */
    private fun processConfirm() {
        val idValue = this.binding!!.telecomIdInputView.text.toString().trim()
        val pwValue = this.binding!!.telecomPwInputView.text.toString()

        if (idValue.isBlank()) {
            this.binding!!.telecomIdInputView.requestFocus()
            uiErrorNotifier.notifySnackbarRes(R.string.telecom_id_empty_message)
            return
        }
        if (pwValue.isBlank()) {
            this.binding!!.telecomPwInputView.requestFocus()
            uiErrorNotifier.notifySnackbarRes(R.string.telecom_pw_empty_message)
            return
        }

        // close keyboard.
        hideKeyboard()

        // submit id/pw auth param.
        this.authSessionViewModel.submitAuth(AuthParam.AuthIdPw(idValue, pwValue)) { this.handleUpdateAuthParamResult(it) }
    }

    /**
     * On failure, shows an error dialog and goes back. On success, it resets the activity-scoped
     * session for the selected corp and connects it; handleSaveAuthResult receives the outcome.
     */
    private fun handleUpdateAuthParamResult(result: Result<Any?>) {
        result.exceptionOrNull()?.let { error ->
            uiErrorNotifier.notifyByDialogError(error, "Failed to update auth param.") { callOnBackButton() }
            return
        }

        // Returns silently when no corp is selected, leaving the screen as it is.
        val selectedInfo = this.viewModel.selectedCorp.value ?: return

        // Resolves the view model from the activity again; returns silently if the activity is
        // null or gone.
        val authSessionVM = this@TelecomLoginFragment.activity?.run {
            if (this.isActivityGone().not()) {
                ViewModelProvider(this, FinScrapContext.finGraph.viewModelFactory())[AuthSessionViewModel::class.java]
            } else {
                null
            }
        } ?: return

        // Update session scope.
        authSessionVM.updateClazzes(selectedInfo.corpId)
        // Order matters: updateClazzes for the corp id, then reset, then connectCorp.
        authSessionVM.reset()
        authSessionVM.connectCorp(selectedInfo.corpId) { this@TelecomLoginFragment.handleSaveAuthResult(it) }
    }

    /**
     * After a successful connect, either branches to the captcha step or asks the view model to
     * check the login.
     */
    private fun handleSaveAuthResult(result: Result<Any?>) {
        result.exceptionOrNull()?.let { error ->
            uiErrorNotifier.notifyByDialogError(error, "Failed to save auth param.") { callOnBackButton() }
            return
        }

        val telecomCorp = this.viewModel.selectedCorp.value
        if (telecomCorp == null) {
            uiErrorNotifier.notifyByDialogRes(R.string.common_error_message, "Can not find selected telecom info.") { callOnBackButton() }
            return
        }

        // Requires telecom captcha authentication.
        val captchaInfo = telecomCorp
        // A corp that requires captcha input skips the login check and goes to showTelecomCaptcha.
        if (captchaInfo.captchaInputRequired) {
            showTelecomCaptcha()
            return
        }

        // Check to login or update.
        this.viewModel.checkLogin { this.handleLoginResult(it) }
    }

    private fun handleLoginResult(loginResult: Result<Any?>) {
        // A ScrapResultException while the auth session is still processing reconnects and checks
        // the login again. This cycle repeats for each such result, before any other check below
        // runs.
        val isScrapError = (loginResult.exceptionOrNull() as? ScrapResultException) != null
        if (isScrapError && authSessionViewModel.isProcessing()) {
            saveAuthAndCheckLogin()
            return
        }

        val selectedInfo = this.viewModel.selectedCorp.value
        if (selectedInfo == null) {
            uiErrorNotifier.notifyByDialogRes(R.string.common_error_message, "Can not find selected telecom info.") { callOnBackButton() }
            return
        }

        // An unknown corpType code stops with a generic error dialog that goes back.
        val telecomType = FinCorpType.fromCode(selectedInfo.corpType)
        if (telecomType == null) {
            val message = "Can not find finCorpType (corpType : ${selectedInfo.corpType})."
            uiErrorNotifier.notifyByDialogRes(R.string.common_error_message, message) { callOnBackButton() }
            return
        }

        val loginError = loginResult.exceptionOrNull()
        if (loginError != null) {
            // A secondary error leads to the captcha step instead of a dialog.
            if (ScrapErrorChecker.isSecondaryError(loginError)) {
                showTelecomCaptcha()
                return
            }

            // An invalid id or password clears the password field, then still falls through to the
            // dialog below.
            if (ScrapErrorChecker.isInvalidIdPwError(loginError)) {
                this.binding!!.telecomPwInputView.setText("")
            }

            // A tertiary error offers a dialog whose confirm action opens the corp's login page;
            // that page exists only for "912".
            if (ScrapErrorChecker.isTertiaryError(loginError)) {
                this.uiErrorNotifier.notifyByDialogEx(
                    message = getStringRes(R.string.telecom_login_site_message),
                    confirmText = getStringRes(R.string.telecom_login_site_confirm),
                    confirmAction = {
                        getLoginUrlForCorpId(selectedInfo.corpId)?.let { openWebUrl(it) }
                    },
                )
            } else {
                uiErrorNotifier.notifyByDialogError(loginError, "Failed to login.")
            }

            // After any login error, focus returns to the password field with the keyboard shown.
            this.binding!!.telecomPwInputView.showKeyboard()
            return
        }

        // Success: asks the nav host whether the corp can be registered with id/password
        // registration.
        getAuthNavHost()?.isRegistrable(finCorpType = telecomType, corpName = selectedInfo.corpName, registerType = FinCorpRegType.IDPW)
    }

    /**
     * Reached only from the retry in handleLoginResult; it reconnects the corp without
     * resubmitting the id and password and without resetting the session.
     */
    private fun saveAuthAndCheckLogin() {
        val selectedInfo = this.viewModel.selectedCorp.value
        if (selectedInfo == null) {
            uiErrorNotifier.notifyByDialogRes(R.string.common_error_message, "Can not find selected telecom info.") { callOnBackButton() }
            return
        }

        // save telecom auth param.
        this.authSessionViewModel.connectCorp(selectedInfo.corpId) { this@TelecomLoginFragment.handleSaveAuthResult(it) }
    }

    /**
     * Example: loginEnabled true gives not activated and disabled. loginEnabled false with both
     * fields non-blank gives activated and enabled. A null value counts as false.
     */
    private fun updateConfirmButtonState() {
        val loginEnabled = this.viewModel.loginEnabled.value ?: false
        this.binding!!.confirmButton.isActivated = !loginEnabled
        this.binding!!.confirmButton.isEnabled = !loginEnabled && this.binding!!.telecomIdInputView.text.toString().isNotBlank() && this.binding!!.telecomPwInputView.text.toString().isNotBlank()
    }

    /**
     * With a selected corp, asks the nav host to remove that corp id; otherwise shows an error
     * dialog that goes back.
     */
    private fun showTelecomCaptcha() {
        val currentCorpId = this.viewModel.selectedCorp.value?.corpId
        if (currentCorpId != null) {
            getAuthNavHost()?.removeCorp(currentCorpId)
        } else {
            uiErrorNotifier.notifyByDialogRes(R.string.common_error_message, "Can not find selected telecom corp id.") { callOnBackButton() }
        }
    }
}
