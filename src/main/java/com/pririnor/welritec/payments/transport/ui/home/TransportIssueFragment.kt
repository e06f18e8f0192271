/*
 * Shows the terms-consent screen for transport card issuance and forwards the card issuance
 * results it receives. The fragment is injected in onAttach, which supplies the factory for a
 * fragment-scoped issue view model and an activity-scoped parent view model. The issue view
 * model's support state switches the screen between a loading layout and a terms list with
 * check-all, confirm, skip and close actions. Each resume may start issuance, and each result goes
 * one of three ways: completion or SDK errors go to the parent view model, and any other result
 * becomes a non-cancelable dialog built by the error mapper. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.pririnor.welritec.payments.transport.ui.home

import welritec.analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.InAppBrowser
import ai.ezl.card.EzlAction
import ai.ezl.card.CardIssueResult
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenResumed
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.ui.support.ConsentUiState
import com.pririnor.welritec.payments.transport.ui.support.TransportIssuanceErrorMapper
import com.pririnor.welritec.payments.transport.ui.support.TransportUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportIssueViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import databinding.TransportIssueBinding
import decoration.SpaceItemDecoration
import app.welritec.res.TransportSdk
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import payments.transport.res.R2
import span.SpannableUtil
import payments.transport.res.R

class TransportIssueFragment : Fragment() {
    companion object {
        const val TAG = "TransportIssueFragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Holds the binding only while the view exists, and onDestroyView sets it back to null.
     */
    private var _binding: TransportIssueBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, so callbacks that use it must not outlive
     * the view.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in bindIssueLayout; the confirm and skip handlers read it, and they are only
     * attached after that assignment.
     */
    private lateinit var termsAdapter: TransportTermsAdapter
    /**
     * Both delegates are lazy and read viewModelFactory, so they must not be touched before
     * injection in onAttach.
     */
    private val issueViewModel: TransportIssueViewModel by viewModels { viewModelFactory }
    private val parentViewModel: TransportViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    /**
     * Registered at construction, as the Activity Result API requires. Whatever result comes back,
     * the issue flow resumes at the GetUserInfo step.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            issueViewModel.resumeIssueStep(EzlAction.GetUserInfo)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before either view model is first accessed, because their factory is this
        // injected field.
        TransportSdk.requireContext().getComponent().injectIssueFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TransportIssueBinding.inflate(inflater, container, false)

        // Issue results are collected under repeatWhenResumed and the consent state under
        // repeatWhenCreated, so result dialogs use a separate collection scope from state
        // rendering.
        repeatWhenResumed {
            issueViewModel.eventState.collect { handleIssueError(it) }
        }
        repeatWhenCreated {
            issueViewModel.supportState.collect { renderState(it) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the adapter while the binding is still reachable; after the next line the view
        // can no longer be accessed.
        binding.issueLayout.termsRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, including the return from an activity started by
        // resultLauncher, so issuance may start again each time the screen comes back.
        if (issueViewModel.isIssueAvailable()) {
            issueViewModel.issueTransportCard()
        }
    }

    private fun showLoadingLayout() {
        binding.loadingLayout.root.isVisible = true
        binding.issueLayout.root.isVisible = false
    }

    /**
     * Can run again on each Terms emission, and each run builds a fresh adapter and reattaches
     * every listener.
     */
    private fun bindIssueLayout(state: ConsentUiState.Terms) {
        with(binding) {
            termsAdapter =
                TransportTermsAdapter(
                    state.termsList,
                    inAppBrowserProxy,
                )

            loadingLayout.root.isVisible = false
            issueLayout.root.isVisible = true

            // Ties the Lottie animation to this view's lifecycle.
            val animationView = WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.issueLayout.transportIssueLottieView)
            animationView.bindLifecycle(viewLifecycleOwner.lifecycle)

            issueLayout.closeButton.setOnClickListener { view -> onCloseClick(state, view) }

            if (state.requireProvisionRegistration) {
                issueLayout.termsGuideTitleView.text =
                    SpannableUtil.applyEmphasisSpans(
                        getString(R.string.transport_terms_guide),
                        getString(R.string.transport_terms_guide_emphasis),
                        ForegroundColorSpan(requireContext().getColor(R.color.transport_terms_emphasis)),
                    )
                issueLayout.termsGuideDescView.isVisible = true
                Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportTerms.code)
            } else {
                issueLayout.termsGuideTitleView.setText(R.string.transport_terms_optional_guide)
                issueLayout.termsGuideDescView.isVisible = false
                Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportTermsOptional.code)
            }

            // Reads the adapter currently set on the list rather than the field. It flips the
            // state: if all terms are checked, one tap unchecks them all.
            val checkAllButtonClickListener: (View) -> Unit = {
                val adapter = issueLayout.termsRecyclerView.adapter as TransportTermsAdapter
                adapter.setAllChecked(!adapter.allChecked.value)
            }

            issueLayout.checkAllButton.setOnClickListener(checkAllButtonClickListener)
            issueLayout.checkAllIconView.setOnClickListener(checkAllButtonClickListener)

            // Example: for one essential and one optional term, isOptionalContains is true and
            // isOnlyOptional is false, so the skip button is hidden. For an empty list, any gives
            // false and all gives true.
            val isOptionalContains = state.termsList.any { !it.isEssential }
            val isOnlyOptional = state.termsList.all { !it.isEssential }
            val isRequireTerms = state.requireProvisionRegistration

            issueLayout.checkAllButton.setText(
                if (isOptionalContains) {
                    R.string.transport_terms_check_all_with_optional
                } else {
                    R.string.transport_terms_check_all_required
                },
            )

            issueLayout.termsRecyclerView.run {
                layoutManager = LinearLayoutManager(this@TransportIssueFragment.requireContext())
                // With no item animator, item changes are not animated.
                itemAnimator = null
                adapter = termsAdapter

                termsAdapter.submitList(state.termsList)

                // These collections are started again on each bind, and each one updates the
                // check-all views through the current binding.
                repeatWhenResumed {
                    termsAdapter.allChecked.collect(AllCheckedCollector(this@with))
                }
                repeatWhenResumed {
                    termsAdapter.requiredChecked.collect(RequiredCheckedCollector(this@with))
                }

                // The guard stops repeated binds from stacking extra spacing decorations on the
                // same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            resources.getDimensionPixelSize(R.dimen.transport_terms_item_spacing),
                            RecyclerView.VERTICAL,
                        ),
                    )
                }
            }

            issueLayout.confirmButton.bindLifecycle(viewLifecycleOwner.lifecycle)
            // Clears any loading state that onConfirmTermsClick set before this state was bound
            // again.
            issueLayout.confirmButton.setLoading(false)
            issueLayout.confirmButton.setOnClickListener { view -> onConfirmTermsClick(state, view) }

            // Skipping is offered only when every term is optional and no provisioning is required
            issueLayout.skipButton.isVisible = isOnlyOptional && !isRequireTerms
            issueLayout.skipButton.text = SpannableUtil.underline(getString(R.string.transport_terms_skip))
            issueLayout.skipButton.setOnClickListener { view -> onSkipOptionalClick(state, view) }
        }
    }

    private fun renderState(state: ConsentUiState) {
        when (state) {
            is ConsentUiState.Idle -> showLoadingLayout()
            is ConsentUiState.Terms -> bindIssueLayout(state)
        }
    }

    /**
     * Complete reloads card and history through the parent, and SdkError puts the parent into its
     * error state. Every other result is mapped to dialog resources and actions; the launcher is
     * handed over so that a mapped action can start an activity whose result resumes issuance.
     */
    private fun handleIssueError(issueError: CardIssueResult) {
        if (issueError == CardIssueResult.Complete) {
            parentViewModel.initCardAndHistory()
            return
        }
        if (issueError is CardIssueResult.SdkError) {
            val cause = issueError.throwable
            parentViewModel.updateUiState(TransportUiState.Error(cause))
            return
        }
        val error =
            TransportIssuanceErrorMapper.map(
                issueError,
                requireContext(),
                requireActivity(),
                inAppBrowserProxy,
                resultLauncher,
            )
        WelriTecAlertDialog(requireContext())
            .setMessage(error.descRes)
            .apply {
                // A resource id of 0 means the mapper gave no title, so the dialog is shown
                // without one; the button checks below follow the same rule.
                if (error.titleRes != 0) setTitle(error.titleRes)
                if (error.positiveButtonLabel != 0) {
                    setPositiveButton(error.positiveButtonLabel) { dialog, _ ->
                        error.positiveButtonClickListener.invoke()
                    }
                }
                if (error.negativeButtonLabel != 0) {
                    setNegativeButton(error.negativeButtonLabel) { dialog, _ ->
                        error.negativeButtonClickListener.invoke()
                    }
                }
            }.setCancelable(false)
            .show()
    }

    /**
     * Mirrors the adapter's all-checked flag onto the check-all button's selected state.
     */
    private class AllCheckedCollector(
        private val binding: TransportIssueBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.issueLayout.checkAllButton.run {
                isSelected = value
            }
        }
    }

    /**
     * Shows the check-all icon only while the adapter reports its required terms as checked.
     */
    private class RequiredCheckedCollector(
        private val binding: TransportIssueBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.issueLayout.checkAllIconView.run {
                isVisible = value
            }
        }
    }

    /**
     * The analytics key depends on whether provisioning registration is required. The button stays
     * loading until a later bind resets it.
     */
    private fun onConfirmTermsClick(
        state: ConsentUiState.Terms,
        view: View,
    ) {
        Analytics.sendClickEvent(
            if (state.requireProvisionRegistration) "Mpayapp.pay/transport.confirmterms" else "Mpayapp.pay/transport.confirmoptionalterms",
        )

        val adapter = termsAdapter
        // Sends the adapter's current terms list, including the user's check state, to the view
        // model.
        val list = adapter.terms

        binding.issueLayout.confirmButton.setLoading(true)
        // save user terms info
        issueViewModel
            .agreeTransportTerms(list, state.requireProvisionRegistration)
    }

    /**
     * Reachable only when the skip button is visible, which means every term is optional and
     * registration is not required.
     */
    private fun onSkipOptionalClick(
        state: ConsentUiState.Terms,
        view: View,
    ) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.skipoptionalterms")

        val adapter = termsAdapter

        // save user terms info
        issueViewModel.agreeTransportTerms(adapter.terms, state.requireProvisionRegistration, true)
    }

    private fun onCloseClick(
        state: ConsentUiState.Terms,
        view: View,
    ) {
        Analytics.sendClickEvent(
            if (state.requireProvisionRegistration) "Mpayapp.pay/transport.closeterms" else "Mpayapp.pay/transport.closeoptionalterms",
        )
        // activity is null when the fragment is detached; in that case nothing is finished.
        activity?.finish()
    }
}
