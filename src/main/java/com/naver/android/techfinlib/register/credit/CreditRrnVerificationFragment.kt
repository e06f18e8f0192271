/*
 * Runs a credit registration step in which the user types the second half of an RRN and the first
 * half is filled from the member info loaded by CreditRrnVerificationViewModel. onCreate obtains
 * the view models and passes them session data, and onCreateView inflates the bindings.
 * onViewCreated wires the inputs, and onActivityCreated observes the results and starts loading
 * the member info. A confirm first has PolicyTermsViewModel refresh the terms status; when the
 * terms are agreed, either directly or through PolicyTermsBottomSheetFragment, the RRN is saved as
 * an extra auth parameter, verified with the signature argument, and then handed to the auth nav
 * host.
 */
package com.naver.android.techfinlib.register.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.hideKeyboard
import com.naver.android.techfinlib.extension.lengthOrZero
import com.naver.android.techfinlib.extension.clicks2
import com.naver.android.techfinlib.extension.imeDoneActions
import com.naver.android.techfinlib.extension.observeNonNull
import com.naver.android.techfinlib.extension.textChanges2
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.model.PayMemberInfo
import com.naver.android.techfinlib.register.AuthSessionViewModel
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.PolicyTermsBottomSheetFragment
import com.naver.android.techfinlib.register.PolicyTermsViewModel
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.showKeyboard
import com.naver.android.techfinlib.utils.LifecycleDisposables
import com.naver.android.techfinlib.utils.LiveDataZipper
import com.naver.android.techfinlib.utils.SoftInputModeController
import com.naver.android.techfinlib.utils.UiErrorNotifier
import databinding.CreditRrnBinding
import ui.binding2.ItemBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class CreditRrnVerificationFragment : BaseFragment(), PolicyTermsBottomSheetFragment.ResultListener {

    companion object {
        /**
         * Argument keys; the corp type is stored as a Serializable, while the corp id, signature
         * and non-member flag are stored as plain values.
         */
        private const val ARG_CORP_TYPE = "argCorpType"
        private const val ARG_CORP_ID = "argCorpId"
        private const val ARG_SIGNATURE = "argSignature"
        private const val ARG_NON_MEMBER = "argNonMember"

        internal const val DEFAULT_SIGNATURE = "DefaultSignature"

        /**
         * Instances built here carry no corp id, so getCorpId returns null for them and
         * setSessionInfo receives null.
         */
        fun newInstanceForCorpType(
                corpType: FinCorpType,
                signature: String,
                nonMember: Boolean = false
        ): CreditRrnVerificationFragment =
                CreditRrnVerificationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_CORP_TYPE, corpType)
                        putBoolean(ARG_NON_MEMBER, nonMember)
                        putString(ARG_SIGNATURE, signature)
                    }
                }

        fun newInstanceForCorpId(
                corpId: String,
                signature: String,
                nonMember: Boolean = false
        ): CreditRrnVerificationFragment =
                CreditRrnVerificationFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_CORP_ID, corpId)
                        putBoolean(ARG_NON_MEMBER, nonMember)
                        putString(ARG_SIGNATURE, signature)
                    }
                }

        internal fun getCorpId(arguments: Bundle?): String? =
                arguments?.getString(ARG_CORP_ID)

        /**
         * When there are no arguments, or the signature key is absent, this falls back to
         * DEFAULT_SIGNATURE instead of returning null.
         */
        internal fun getSignature(arguments: Bundle?): String =
                arguments?.getString(ARG_SIGNATURE) ?: DEFAULT_SIGNATURE

        /**
         * Null arguments or an absent key both give false.
         */
        private fun getNonMember(arguments: Bundle?): Boolean =
                arguments?.getBoolean(ARG_NON_MEMBER, false) ?: false
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if it is called
     * outside that window.
     */
    private var binding: CreditRrnBinding? = null
    /**
     * Bound over the same root view as binding, giving access to the title row's footer text and
     * icon.
     */
    private var titleBinding: ItemBinding? = null

    /**
     * Both view models are assigned in onCreate, so reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rrnViewModel: CreditRrnVerificationViewModel
    lateinit var policyTermsViwModel: PolicyTermsViewModel

    /**
     * Bound to the fragment lifecycle in onCreate; the view subscriptions made in onViewCreated
     * are added to it.
     */
    private val lifecycleDisposables = LifecycleDisposables()

    private fun requireTitleBinding(): ItemBinding = titleBinding!!

    /**
     * Cached per view and reset in onDestroyView, so a recreated view gets a notifier that uses
     * its own coordinator layout.
     */
    private var uiErrorNotifierForView: UiErrorNotifier? = null

    private val uiErrorNotifier: UiErrorNotifier
        // Created on first use for each view, so it anchors to the coordinator layout of the
        // current view.
        get() = uiErrorNotifierForView
                ?: UiErrorNotifier("RrnVerificationFragment", requireActivity(), binding?.coordinatorLayout)
                        .also { uiErrorNotifierForView = it }

    private fun requireUiErrorNotifier(): UiErrorNotifier = uiErrorNotifier

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireTitleBinding().footerText.setText(R.string.credit_rrn_verification_title)
        requireTitleBinding().iconImage.clicks2()
                .subscribeBy {
                    backToPrevious()
                }.addToAutoDisposeBag(lifecycleDisposables)

        // Keeps the confirm button enabled only while the second-half length check passes.
        requireBinding().rrnSecondHalfView.textChanges2()
                .subscribeBy {
                    requireBinding().confirmButton.isEnabled = isRrnValid()
                }.addToAutoDisposeBag(lifecycleDisposables)

        // The IME done action goes through the same validation as the button but is not throttled.
        requireBinding().rrnSecondHalfView.imeDoneActions()
                .subscribeBy {
                    onConfirmClicked()
                }.addToAutoDisposeBag(lifecycleDisposables)

        // throttleFirst drops any tap within one second of the last accepted one; taps at 0s and
        // 0.5s give a single onConfirmClicked call.
        requireBinding().confirmButton.clicks2()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    onConfirmClicked()
                }.addToAutoDisposeBag(lifecycleDisposables)
    }

    /**
     * Nothing is verified here directly; the terms refresh result comes back through the
     * policyTermsViwModel.result observer, which then continues the flow.
     */
    private fun onConfirmClicked() {
        if (!isRrnValid()) {
            requireUiErrorNotifier().notifySnackbarRes(R.string.credit_rrn_invalid_message)
            return
        }

        hideKeyboard()

        policyTermsViwModel.refreshPolicyTermsStatus()
    }

    /**
     * Hides the keyboard before leaving, so it does not stay open over the previous screen.
     */
    internal fun backToPrevious() {
        hideKeyboard()

        callOnBackButton()
    }

    // Only the 7-digit second half is entered by the user; the first half comes from the member info.
    internal fun isRrnValid(): Boolean {
        return requireBinding().rrnSecondHalfView.text.lengthOrZero() == 7
    }


    /**
     * The AuthSessionViewModel is scoped to the activity, while the other two view models are
     * scoped to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalStateException when the fragment has no activity or the activity is gone.
        val authSessionViewModel: AuthSessionViewModel = activity
                ?.takeUnless { it.isActivityGone() }
                ?.run { ViewModelProvider(this, FinScrapContext.finGraph.viewModelFactory()).get(AuthSessionViewModel::class.java) }
                ?: throw IllegalStateException()

        rrnViewModel = ViewModelProvider(this, FinScrapContext.finGraph.viewModelFactory()).get(CreditRrnVerificationViewModel::class.java)
                ?: throw IllegalStateException()
        // Must run before refreshMemberInfo in onActivityCreated, so that the view model has the
        // session, corp id and non-member flag.
        rrnViewModel.setSessionInfo(authSessionViewModel, getCorpId(arguments), getNonMember(arguments))

        policyTermsViwModel = ViewModelProvider(this, FinScrapContext.finGraph.viewModelFactory()).get(PolicyTermsViewModel::class.java)
                ?: throw IllegalStateException()

        // Makes the window resize for the keyboard while the observed lifecycle is active.
        SoftInputModeController(activity?.window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).observe(lifecycle)

        lifecycleDisposables.bind(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditRrnBinding.inflate(layoutInflater, container, false)
        titleBinding = ItemBinding.bind(requireBinding().root)
        return requireBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        uiErrorNotifierForView = null
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null values count as false, so the progress layer shows when any one flag is true;
        // inProgress true with the other two null gives true.
        val progressInProgressLiveData = LiveDataZipper.zip(
                rrnViewModel.inProgress,
                rrnViewModel.nonMemberInProgress,
                policyTermsViwModel.loading
        ) { a: Boolean?, b: Boolean?, c: Boolean? -> a == true || b == true || c == true }

        observeNonNull(progressInProgressLiveData) { show ->
            requireBinding().progressLayer.visible = show
            // Any snackbar still showing is dismissed while work is in progress.
            if (show) {
                requireUiErrorNotifier().dismissSnackbar()
            }
        }

        observeNonNull(rrnViewModel.memberInfo) {
            handleMemberInfoResult(it)
        }

        observeNonNull(policyTermsViwModel.result) {
            handleCheckPolicyTermsResult(it)
        }

        // Its result reaches handleMemberInfoResult, which fills the read-only first half.
        rrnViewModel.refreshMemberInfo()

        requireBinding().rrnSecondHalfView.showKeyboard()

        // The screen is reported only when a token provider is set.
        TokenHolder.provider?.reportScreen("creditscoring/registration/check")
    }

    /**
     * An error only shows a snackbar; false opens the terms sheet, whose outcome arrives through
     * onAgreed, onDisagreed or onError; true goes straight on to saving the RRN.
     */
    private fun handleCheckPolicyTermsResult(result: Result<Boolean>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            requireUiErrorNotifier().notifySnackbarError(error)
        } else {
            val termsAgreed = result.getOrThrow()
            if (!termsAgreed) {
                PolicyTermsBottomSheetFragment.show(childFragmentManager)
            } else {
                verifyRrn {
                    handleUpdateAndSaveExtraAuthParamResult(it)
                }
            }
        }
    }


    internal fun requireBinding(): CreditRrnBinding = binding!!

    /**
     * Second step of the chain: a failed save shows a dialog that leaves the screen when
     * dismissed, and a successful save verifies the RRN with the signature argument.
     */
    private fun handleUpdateAndSaveExtraAuthParamResult(result: Result<Unit>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            requireUiErrorNotifier().notifyByDialogError(error, "Failed to update extra auth param.") {
                backToPrevious()
            }
        } else {
            rrnViewModel.verifyRrn(getSignature(arguments)) {
                handleRrnVerification(it)
            }
        }
    }

    /**
     * The full RRN is the first-half view's text followed by the second half; for example, six
     * characters plus seven digits give a thirteen-character string.
     */
    private fun verifyRrn(completeAction: (Result<Unit>) -> Unit) {
        val rrn = StringBuilder()
                .append(requireBinding().rrnFirstHalfView.text)
                .append(requireBinding().rrnSecondHalfView.text)
                .toString()

        rrnViewModel.saveRrnExtraAuth(rrn, completeAction)
    }

    /**
     * On failure the keyboard is reopened so the user can correct the second half; on success the
     * nav host, if there is one, is asked about registration for PI_CREDIT with NPKI.
     */
    private fun handleRrnVerification(result: Result<Any>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            requireUiErrorNotifier().notifySnackbarError(error, "Failed to validate RRN.")
            requireBinding().rrnSecondHalfView.showKeyboard()
        } else {
            getAuthNavHost()?.isRegistrable(FinCorpType.PI_CREDIT, null, FinCorpRegType.NPKI)
        }
    }

    /**
     * On error the first half is cleared and the dialog leaves the screen when dismissed; on
     * success it shows the member's abbrBirth value.
     */
    private fun handleMemberInfoResult(memberInfoResult: Result<PayMemberInfo>) {
        val error = memberInfoResult.exceptionOrNull()
        if (error != null) {
            requireBinding().rrnFirstHalfView.text = ""
            requireUiErrorNotifier().notifyByDialogError(error, "Failed to get memberInfo.") {
                backToPrevious()
            }
        } else {
            val memberInfo = memberInfoResult.getOrThrow()
            requireBinding().rrnFirstHalfView.text = memberInfo.abbrBirth
        }
    }

    /** Without the agreement the check cannot go on, so the screen is left. */
    override fun onDisagreed() {
        backToPrevious()
    }

    /**
     * Agreement in the sheet goes straight to saving the RRN, without asking for the terms status
     * again.
     */
    override fun onAgreed() {
        verifyRrn {
            handleUpdateAndSaveExtraAuthParamResult(it)
        }
    }

    /**
     * A failed terms request only shows a snackbar, and the user stays on this screen.
     */
    override fun onError(throwable: Throwable) {
        requireUiErrorNotifier().notifySnackbarError(throwable, "Failed to request policy terms.")
    }
}
