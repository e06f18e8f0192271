/*
 * Shows a dimmed progress screen while it takes an RRN passed in the arguments, saves it as extra
 * auth data and then verifies it, both through the fragment-scoped view model. The view model is
 * linked in onCreate to the session view model shared with the host activity, so it must exist
 * before onActivityCreated starts the chain. Each step runs only after the previous one succeeds,
 * and a successful verify asks the auth nav host to start PI_LOAN registration with NPKI. Any
 * failure shows an error dialog with its own negative code, and closing it goes back.
 */
package com.naver.android.techfinlib.register.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.register.AuthSessionViewModel
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.utils.UiErrorNotifier
import ui.binding2.DimmedProgressBinding

class LoanRrnVerificationFragment : BaseFragment() {

    private lateinit var rrnViewModel: LoanRrnVerificationViewModel
    private var binding: DimmedProgressBinding? = null
    /**
     * Throws if called before onCreateView has set binding.
     */
    private fun getBinding(): DimmedProgressBinding = binding!!

    /**
     * The root view is read once, at first use, so the notifier holds a real view only if first
     * used after onCreateView.
     */
    private val uiErrorNotifier by lazy {
        UiErrorNotifier("RrnVerificationFragment", requireActivity(), binding?.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session view model is shared with the hosting activity, unless that activity is already gone
        val activity = activity
        // Both a null activity and a gone activity end in IllegalStateException, so the fragment
        // cannot be created without a live host.
        val sessionViewModel = (
            if (activity != null && !activity.isActivityGone()) {
                ViewModelProvider(activity, FinScrapContext.viewModelFactory)
                    .get(AuthSessionViewModel::class.java)
            } else {
                null
            }
        ) ?: throw IllegalStateException()

        rrnViewModel = ViewModelProvider(this, FinScrapContext.viewModelFactory)
            .get(LoanRrnVerificationViewModel::class.java)
            ?: throw IllegalStateException()

        // Must run before saveRrn and verifyRrn; the lifecycle order, onCreate before
        // onActivityCreated, keeps that true.
        rrnViewModel.setAuthSessionInteractor(sessionViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DimmedProgressBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An argument that was never set gives null here, which shows error code -1 instead of
        // starting the save.
        val rrn = getRrn(arguments)
        if (rrn == null) {
            uiErrorNotifier.notifyByDialog(getString(R.string.loan_error_rrn, ERROR_CODE_EMPTY_RRN), "Failed to get rrn.") {
                callOnBackButton()
            }
            return
        }

        saveRrn(rrn)
    }

    private fun saveRrn(rrn: String) {
        rrnViewModel.saveRrnExtraAuth(rrn) {
            it.onSuccess { verifyRrn() }
            it.onFailure { e ->
                uiErrorNotifier.notifyByDialog(getString(R.string.loan_error_rrn, ERROR_CODE_CANNOT_SAVE_RRN),
                    "Failed to save rrn.\n${e.stackTraceToString()}"
                ) { callOnBackButton() }
            }
        }

    }

    private fun verifyRrn() {
        rrnViewModel.verifyRrn {
            // If getAuthNavHost returns null, nothing else happens and the progress screen stays
            // up.
            it.onSuccess {
                // 등록단계 시작하라고 요청
                getAuthNavHost()?.isRegistrable(FinCorpType.PI_LOAN, null, FinCorpRegType.NPKI)
            }
            it.onFailure { e ->
                uiErrorNotifier.notifyByDialog(getString(R.string.loan_error_rrn, ERROR_CODE_CANNOT_VERIFY_RRN),
                    "Failed to verify rrn.\n${e.stackTraceToString()}"
                ) { callOnBackButton() }
            }
        }
    }

    companion object {

        /**
         * Each code is put into the loan_error_rrn text, so the dialog shows which step failed.
         */
        const val ERROR_CODE_EMPTY_RRN = -1
        const val ERROR_CODE_CANNOT_SAVE_RRN = -2
        const val ERROR_CODE_CANNOT_VERIFY_RRN = -3

        const val ARG_RRN = "argRrn"

        /**
         * A null rrn leaves ARG_RRN out of the bundle, which later leads to the
         * ERROR_CODE_EMPTY_RRN dialog.
         */
        fun newInstance(rrn: String?): LoanRrnVerificationFragment {
            val fragment = LoanRrnVerificationFragment()
            fragment.arguments = Bundle().apply {
                rrn?.let {
                    putString(ARG_RRN, it)
                }
            }
            return fragment
        }

        private fun getRrn(arguments: Bundle?): String? {
            return arguments?.getString(ARG_RRN)
        }
    }

}
