/*
 * Shows a bottom sheet in which the user must tick an agreement box before confirming consent to
 * policy terms; each of two term rows opens an in-app page when tapped. Confirming asks
 * PolicyTermsViewModel to record the agreement. Its loading LiveData toggles a progress layer, and
 * its result LiveData becomes a callback on the nearest ResultListener, after which the sheet
 * dismisses itself. Cancelling the sheet counts as disagreeing. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.naver.android.techfinlib.register

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.checkedChanges2
import com.naver.android.techfinlib.extension.clicks2
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.utils.LifecycleDisposables
import io.reactivex.rxkotlin.subscribeBy
import viewbinding.PolicyTermsBottomSheetBinding

internal class PolicyTermsBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "TagPolicyTermsBottomSheetFragment"

        /**
         * Uses TAG as the fragment tag, so callers can find the shown sheet by it.
         */
        fun show(fragmentManager: FragmentManager) {
            PolicyTermsBottomSheetFragment().show(fragmentManager, TAG)
        }
    }

    /**
     * Implemented by a parent fragment or the host activity and found through findResultListener;
     * when none implements it, no callback is made.
     */
    interface ResultListener {
        fun onAgreed()
        fun onDisagreed()
        fun onError(throwable: Throwable)
    }

    private lateinit var viewModel: PolicyTermsViewModel

    private var _binding: PolicyTermsBottomSheetBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val disposables = LifecycleDisposables()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Hands the fragment lifecycle to the disposables bag that the view subscriptions in
        // onViewCreated are added to.
        disposables.bind(lifecycle)
        viewModel = ViewModelProvider(
            this,
            FinScrapContext.viewModelFactory
        ).get(PolicyTermsViewModel::class.java) ?: throw IllegalStateException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PolicyTermsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm is enabled only while the agreement box is ticked.
        binding.termsAgreeCheckView.checkedChanges2().subscribeBy(
            onNext = { checked ->
                binding.confirmButton.isEnabled = checked
            }
        ).addToAutoDisposeBag(disposables)
        binding.termsAgreeType1View.clicks2()
            .subscribe { openUrl(ServerUrls.creditScoringPersonalUrl) }
            .addToAutoDisposeBag(disposables)
        binding.termsAgreeType2View.clicks2()
            .subscribe { openUrl(ServerUrls.creditScoringThirdinfoUrl) }
            .addToAutoDisposeBag(disposables)
        // The outcome does not come back here; it returns through the result LiveData that is
        // observed in onActivityCreated.
        binding.confirmButton.clicks2().subscribeBy(
            onNext = {
                viewModel.agreePolicyTerms()
            }
        ).addToAutoDisposeBag(disposables)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            loading?.let { _ ->
                binding.progressLayer.visible = loading
            }
        })
        viewModel.result.observe(viewLifecycleOwner, Observer { result ->
            result?.let { _ ->
                if (result.isSuccess) {
                    // A successful result of true means agreed, while false or null counts as
                    // disagreed; either way the sheet closes.
                    if (result.getOrNull() == true) {
                        findResultListener()?.onAgreed()
                    } else {
                        findResultListener()?.onDisagreed()
                    }
                    dismissAllowingStateLoss()
                }
                // A Result is either a success or a failure, so at most one of these two branches
                // runs; a failure passes its exception to the listener and closes the sheet.
                result.exceptionOrNull()?.let { e ->
                    findResultListener()?.onError(e)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap ends the flow with onDisagreed.
        findResultListener()?.onDisagreed()
    }

    // Walks up the parent fragments first, then falls back to the activity.
    private fun findResultListener(): ResultListener? {
        // Example: with the sheet inside fragment A, which is inside fragment B, A is tested first
        // and then B; the activity is tried only when the walk reaches a null parent.
        var f = parentFragment
        while (true) {
            f ?: break
            (f as? ResultListener)?.let {
                return it
            }
            f = f.parentFragment
        }
        return activity as? ResultListener
    }

    private fun openUrl(url: String) {
        // Does nothing when no session provider is set.
        SessionHolder.provider?.openInapp(
            context, url, null, true
        )
    }
}
