/*
 * Shows a captcha image for the corporation whose id is passed in the arguments, takes the user's
 * typed answer and drives the login that follows. The fragment-scoped TelecomVerificationViewModel
 * supplies the captcha as an Outcome stream, which renderCaptchaState turns into progress, image
 * and error views. Confirming hands the answer to the activity-scoped AuthSessionViewModel, and
 * each callback starts the next step: submitExtraAuth, then connectCorp, then checkLogin, then a
 * registrability check on the nav host. Failures are sorted by category into inline errors,
 * snackbars or dialogs that send the user back.
 */
package com.naver.android.techfinlib.register

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.showKeyboard
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.clicks2
import com.naver.android.techfinlib.extension.hideKeyboard
import com.naver.android.techfinlib.extension.imeDoneActions
import com.naver.android.techfinlib.extension.observeNonNull
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.extension.visibleOrInvisible
import com.naver.android.techfinlib.extension.textChanges2
import com.naver.android.techfinlib.model.ExtraAuthParam
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.toDetailedString
import com.naver.android.techfinlib.utils.LifecycleDisposables
import com.naver.android.techfinlib.utils.Outcome
import com.naver.android.techfinlib.utils.SoftInputModeController
import com.naver.android.techfinlib.utils.UiErrorNotifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import ui.binding2.DimmedDialogBinding
import ui.binding2.ItemBinding

class TelecomCaptcharFragment : BaseFragment() {

    /**
     * Both bindings exist only between onCreateView and onDestroyView. The non-null getters below
     * throw if read outside that window, so any callback that touches views must not outlive the
     * view.
     */
    private var _binding: DimmedDialogBinding? = null
    /**
     * A second binding over the same root view, used for the title text and the back icon.
     */
    private var _titleBinding: ItemBinding? = null

    private val binding get() = _binding!!
    private val titleBinding get() = _titleBinding!!

    private lateinit var viewModel: TelecomVerificationViewModel

    /**
     * Built on first use for each view. The layout comes from the binding of the current view and
     * is read again after the view is recreated.
     */
    private var _uiErrorNotifier: UiErrorNotifier? = null
    /**
     * When no view exists, the getter builds a notifier with no snackbar anchor and does not cache
     * it, so each such call builds a new one. Once a view exists, the first notifier built is kept
     * until onDestroyView clears it.
     */
    private val uiErrorNotifier: UiErrorNotifier
        get() = _uiErrorNotifier ?: UiErrorNotifier(
            tag = "TelecomCaptcharFragment",
            hostContext = requireActivity(),
            snackBarAnchorView = _binding?.coordinator,
        ).also { if (_binding != null) _uiErrorNotifier = it }

    /**
     * Holds every view subscription. It is bound to the fragment lifecycle in onCreate and cleared
     * in onDestroyView.
     */
    private val disposables = LifecycleDisposables()
    /**
     * Once bound in onViewCreated, it manages the input field's error text, clear button and
     * enabled state.
     */
    private val inputController = TextInputController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, unlike AuthSessionViewModel, which is fetched from the activity
        // on each use.
        viewModel = ViewModelProvider(
            this,
            FinScrapContext.viewModelFactory
        )[TelecomVerificationViewModel::class.java] ?: throw IllegalStateException()

        // Asks the window to resize for the keyboard, tied to this fragment's lifecycle. With no
        // activity, the window passed is null.
        val softInputModeController =
            SoftInputModeController(
                window = activity?.window,
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        softInputModeController.observe(lifecycle)

        disposables.bind(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DimmedDialogBinding.inflate(inflater, container, false)
        _titleBinding = ItemBinding.bind(binding.root)

        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions are dropped and the input controller is unbound before the bindings are
        // nulled, so no late event reaches a cleared binding.
        disposables.clear()
        inputController.unbind()
        super.onDestroyView()

        _binding = null
        _titleBinding = null
        // Dropping the notifier makes the next view build one anchored to its own coordinator.
        _uiErrorNotifier = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleBinding.footerText.setText(R.string.telecom_captchar_title)

        // Tapping the title icon acts like the back button.
        titleBinding.iconImage.clicks2()
            .subscribeBy(onNext = { callOnBackButton() })
            .addToAutoDisposeBag(disposables)

        // Refresh clears any inline error first, then asks the view model for a new captcha, whose
        // Loading state also empties the input.
        binding.telecomCaptcharRefreshButton.clicks2()
            .subscribeBy(
                onNext = {
                    inputController.clearError()
                    requestCaptcha()
                }
            ).addToAutoDisposeBag(disposables)

        val inputField = binding.telecomCaptcharInputView
        // Re-evaluates the confirm button on every text change.
        inputField.textChanges2()
            .subscribeBy(onNext = { updateConfirmButton() })
            .addToAutoDisposeBag(disposables)

        // The keyboard's done action submits directly, without the one-second throttle applied to
        // the button below.
        inputField.imeDoneActions()
            .subscribeBy(onNext = { processConfirm() })
            .addToAutoDisposeBag(disposables)

        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap submits once. It emits on a computation scheduler, hence the switch back to the main
        // thread before views are touched.
        binding.confirmButton.clicks2()
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { processConfirm() })
            .addToAutoDisposeBag(disposables)

        inputController.bind(
            lifecycle = lifecycle,
            inputView = binding.telecomCaptcharInputView,
            inputErrorView = binding.telecomCaptcharInputErrorView,
            clearButton = binding.telecomCaptcharInputClearButton,
        )

        // Loads the loading animation into the progress view; showProgress controls its
        // visibility.
        Glide.with(this)
            .load(R.drawable.loading_progress)
            .into(binding.telecomCaptcharProgressView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each captcha Outcome redraws the progress, image and error views.
        observeNonNull(viewModel.captchaBitmap) {
            renderCaptchaState(it)
        }

        // The observed value directly sets the dimmed layer's visibility: true shows it.
        observeNonNull(viewModel.loginEnabled) { inProgress ->
            binding.dimmedProgressLayer.visible = inProgress
        }

        // Each non-null selected corporation that is published triggers a fresh captcha request.
        observeNonNull(viewModel.selectedCorp) { corpInfo ->
            requestCaptcha()
        }

        // extractCorpId throws IllegalArgumentException if the fragment was not created through
        // newInstance. Both predicates passed below match entries whose corpId equals this id.
        val corpId = extractCorpId(arguments)
        viewModel.refreshTelecomInfoList(
            { it.corpId == extractCorpId(arguments) },
            { it.corpId == corpId }
        )
        binding.telecomCaptcharInputView.showKeyboard()
    }

    private fun refreshViewModel() {
        // Clears the captcha state held by the view model. It is used after a login failure that
        // fits no known category.
        viewModel.clearCaptchar()
    }

    private fun renderCaptchaState(captchaState: Outcome<Bitmap>) {
        // Progress shows only while Loading, and the error view only on Failure. Both are set
        // before the per-state work below.
        showProgress(captchaState.isLoading())
        val messageText = binding.telecomCaptcharErrorView
        messageText.visible = captchaState.isFailure()

        when (captchaState) {
            is Outcome.Loading -> {
                uiErrorNotifier.dismissSnackbar()
                // A new captcha makes any typed answer stale, so the input is emptied and the
                // previous snackbar is dismissed.
                binding.telecomCaptcharInputView.setText("")
            }
            is Outcome.Success -> {
                binding.telecomCaptcharImageView.setImageBitmap(captchaState.value)
                binding.telecomCaptcharInputView.showKeyboard()
            }
            is Outcome.Idle -> {}
            is Outcome.Failure -> {
                // Clears the image so a failed load does not leave an old captcha on screen to be
                // answered.
                binding.telecomCaptcharImageView.setImageBitmap(null)
                uiErrorNotifier.notifySnackbarError(
                    captchaState.throwable,
                    "Failed to get captchar."
                )
            }
        }
    }

    private fun handleLoginResult(loginResult: kotlin.Result<Any>) {
        // A failure is reported, then matched in order: wrong answer, expired captcha, bad
        // ID/password, anything else. The first two fetch a fresh captcha and reset the input,
        // while a bad ID/password only shows a dialog whose confirm goes back.
        loginResult.exceptionOrNull()?.let { error ->
            reportToNelo("Failed to login.", error)
            if (ScrapErrorChecker.isPrimaryError(error)) {
                // For a wrong answer, the inline error under the input is shown in addition to
                // fetching a new captcha.
                inputController.showError(getString(R.string.telecom_captchar_input_error_message))

                requestCaptcha()
                binding.telecomCaptcharInputView.setText("")
                binding.telecomCaptcharInputView.showKeyboard()
            } else if (ScrapErrorChecker.isSecondaryError(error)) {
                requestCaptcha()
                uiErrorNotifier.notifySnackbarRes(
                    R.string.telecom_captchar_expired_message,
                    "Expired captchar error.",
                )
                binding.telecomCaptcharInputView.setText("")
                binding.telecomCaptcharInputView.showKeyboard()
            } else if (ScrapErrorChecker.isInvalidIdPwError(error)) {
                // id/pw 조합이 잘못된 경우 cancel 처리 해준다.
                uiErrorNotifier.notifyByDialogError(
                    error,
                    "Invalid Id/Pw error.",
                    confirmAction = { callOnBackButton() }
                )
            } else {
                // For an unrecognised failure, the view model's captcha state is cleared instead
                // of refreshed.
                refreshViewModel()
                uiErrorNotifier.notifySnackbarError(
                    error,
                    "Failed to validate captchar - ${error.toDetailedString()}.",
                )

                binding.telecomCaptcharInputView.setText("")
                binding.telecomCaptcharInputView.showKeyboard()
            }
        } ?: kotlin.run {
            val corpInfo = viewModel.selectedCorp.value
            if (corpInfo == null) {
                uiErrorNotifier.notifyByDialogRes(
                    msgResId = R.string.corp_info_error_message,
                    logDesc = "Can not find selected corpInfo.",
                    confirmAction = { callOnBackButton() }
                )
            } else {
                val finCorpType = FinCorpType.fromCode(corpInfo.corpType)
                if (finCorpType == null) {
                    uiErrorNotifier.notifyByDialogRes(
                        msgResId = R.string.corp_info_error_message,
                        logDesc = "Can not find finCorpType(corpType : ${corpInfo.corpType}).",
                        confirmAction = { callOnBackButton() }
                    )
                } else {
                    getAuthNavHost()?.isRegistrable(
                        finCorpType = finCorpType,
                        corpName = corpInfo.corpName,
                        registerType = FinCorpRegType.IDPW,
                    )
                }
            }
        }
    }

    private fun handleSaveAuthResult(result: kotlin.Result<Unit>) {
        // Second callback in the chain: a failed connectCorp ends in a dialog that goes back, and
        // a success runs checkLogin.
        result.exceptionOrNull()?.let {
            uiErrorNotifier.notifyByDialogError(
                it,
                "Failed to save auth param.",
                confirmAction = { callOnBackButton() }
            )
        } ?: run {
            viewModel.checkLogin { loginResult ->
                handleLoginResult(loginResult)
            }
        }
    }

    private fun handleUpdateExtraAuthParamResult(result: kotlin.Result<Unit>) {
        // First callback in the chain: on success, the corporation is connected through the
        // activity-scoped session model. Nothing happens if no corporation is selected or the
        // activity is gone.
        result.exceptionOrNull()?.let {
            uiErrorNotifier.notifyByDialogError(
                it,
                "Failed to update extra auth param.",
                confirmAction = { callOnBackButton() }
            )
        } ?: run {
            viewModel.selectedCorp.value?.let { corpInfo ->
                val currentActivity = activity
                val authModel = if (currentActivity != null && !currentActivity.isActivityGone()) {
                    ViewModelProvider(
                        currentActivity,
                        FinScrapContext.viewModelFactory
                    )[AuthSessionViewModel::class.java]
                } else {
                    null
                }

                authModel?.connectCorp(corpInfo.corpId) {
                    handleSaveAuthResult(it)
                }
            }
        }
    }

    /**
     * Hides the image and refresh button while a captcha loads. The progress view is set first
     * because updateConfirmButton reads its visibility.
     */
    private fun showProgress(inProgress: Boolean) {
        binding.telecomCaptcharProgressView.visible = inProgress
        binding.telecomCaptcharImageView.visibleOrInvisible = !inProgress
        binding.telecomCaptcharRefreshButton.visibleOrInvisible = !inProgress

        inputController.updateEnabled(!inProgress)
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // Enabled only with non-blank input and no captcha loading. For example, input of two
        // spaces, or a visible progress view, keeps it disabled.
        binding.confirmButton.isEnabled =
            binding.telecomCaptcharInputView.text.isNotBlank() && !binding.telecomCaptcharProgressView.visible
    }

    private fun processConfirm() {
        val userInput = binding.telecomCaptcharInputView.text.toString()

        // The auth session model is shared with the activity; skip when it is already gone
        val currentActivity = activity
        val authModel = if (currentActivity != null && !currentActivity.isActivityGone()) {
            ViewModelProvider(
                currentActivity,
                FinScrapContext.viewModelFactory
            )[AuthSessionViewModel::class.java]
        } else {
            null
        }

        // When the activity is null or gone, nothing happens, not even the blank-input error.
        // Blank input only shows the inline error; otherwise the keyboard is hidden and the answer
        // is submitted as a captcha ExtraAuthParam, which starts the callback chain.
        authModel?.let { sessionModel ->
            if (userInput.isBlank()) {
                inputController.showError(getString(R.string.telecom_captchar_input_error_message))
            } else {
                hideKeyboard()
                sessionModel.submitExtraAuth(ExtraAuthParam.ExtraAuthCaptchar(userInput)) {
                    handleUpdateExtraAuthParamResult(it)
                }
            }
        }
    }

    private fun requestCaptcha() {
        // The result arrives through viewModel.captchaBitmap, which is observed in
        // onActivityCreated.
        viewModel.refreshCaptchar()
    }

    companion object {

        /**
         * Key under which newInstance stores the corp id and from which extractCorpId reads it.
         */
        const val ARG_CORP_ID = "argCorpId"

        fun newInstance(corpId: String) =
            TelecomCaptcharFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CORP_ID, corpId)
                }
            }

        /**
         * Throws IllegalArgumentException when the bundle is null or holds no string under
         * ARG_CORP_ID.
         */
        fun extractCorpId(arguments: Bundle?) = arguments?.getString(ARG_CORP_ID) ?: throw IllegalArgumentException()
    }
}
