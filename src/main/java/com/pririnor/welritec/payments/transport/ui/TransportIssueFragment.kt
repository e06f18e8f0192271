/*
 * Shows a transport terms-agreement screen whose contents come from TransportIssueViewModel and
 * whose closing and error states are handed to the activity-scoped TransportViewModel.
 * Dependencies are injected in onAttach from a process-wide TransportContext component, so that
 * context must exist before the fragment attaches. onCreateView binds every required view by hand,
 * then starts two collectors: one turns one-off issue events into activity closes, error states or
 * alert dialogs, and the other renders the terms list each time a Loaded state arrives. The "check
 * all" control, the list adapter and the agree button stay in sync through the adapter's
 * termsCkEvent and termsDescEvent flows and its shared termItems list.
 */
package com.pririnor.welritec.payments.transport.ui

import android.content.Context
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browser.WebNavigator
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.R
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.welritec.core.extension.launchCollector
import com.pririnor.welritec.core.extension.launchStateCollector
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.ui.support.IssueDialogs
import com.pririnor.welritec.payments.transport.ui.support.TermsState
import com.pririnor.welritec.payments.transport.ui.support.TransportUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportIssueViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModelFactory
import commonbinding.LoadingViewBinding
import contract.GetUserInfoContract
import decoration.GridSpacingItemDecoration
import di.TransportComponent
import model.IssueEvent
import model.LoadState
import provider.TransportContext
import textstyle.SpanUtils
import tracking.AnalyticsContract
import transportbinding.TransportIssueBinding
import transportbinding.TransportTermsViewBinding
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

/**
 * Both view models are built by the injected factory, so nothing that reads them may run before
 * onAttach has finished injection.
 */
internal class TransportIssueFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: TransportViewModelFactory

    @Inject
    lateinit var inAppBrowserProxy: WebNavigator

    @Inject
    lateinit var analyticsContract: AnalyticsContract

    /**
     * Scoped to the hosting activity, so closing and error states set here reach whatever else in
     * that activity shares this view model.
     */
    private val parentViewModel: TransportViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment; it supplies the event flow, the terms state, the load state and the
     * click handling.
     */
    private val issueViewModel: TransportIssueViewModel by viewModels { viewModelFactory }

    /**
     * Registered at construction time, which the Activity Result API requires; the result callback
     * is empty and the launcher is only passed to IssueDialogs.create.
     */
    private val getUserInfoLauncher = registerForActivityResult(GetUserInfoContract()) { }
    /**
     * Set in onCreateView and read through requireBinding, which throws if it is still null.
     */
    private var binding: TransportIssueBinding? = null
    /**
     * Reassigned on every Loaded state, so the check-all listener always works on the adapter that
     * is currently attached to the list.
     */
    private lateinit var termsAdapter: TransportTermsAdapter
    /**
     * Kept so the observer from an earlier Loaded state can be removed before a new one is added
     * to the view lifecycle.
     */
    private var issueLottieObserver: LifecycleBoundLottieAnimationView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time rather than leaving the lateinit fields unset, which would
        // otherwise fail later on first use.
        val transportContext = TransportContext.context
            ?: throw RuntimeException("TransportContext has not been initialized yet.")
        val component = transportContext.component as TransportComponent
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.welritec_payments_transport_issue_fragment,
            container,
            false
        )

        /** Bind required views **/
        val loadingRoot = ViewBindings.findChildViewById(view, R.id.loadingView) as View?
            ?: missingView(view, R.id.loadingView)
        val loadingBinding = LoadingViewBinding.bind(loadingRoot)
        val termsRoot = ViewBindings.findChildViewById(view, R.id.termsView) as View?
            ?: missingView(view, R.id.termsView)
        val agreeButton = ViewBindings.findChildViewById(termsRoot, R.id.agreeButton) as WelriTecPaymentsRoundedRectGreenButton?
            ?: missingView(termsRoot, R.id.agreeButton)
        val checkAllButton = ViewBindings.findChildViewById(termsRoot, R.id.checkAllButton) as ImageView?
            ?: missingView(termsRoot, R.id.checkAllButton)
        val checkAllTitle = ViewBindings.findChildViewById(termsRoot, R.id.checkAllTitle) as TextView?
            ?: missingView(termsRoot, R.id.checkAllTitle)
        val closeButton = ViewBindings.findChildViewById(termsRoot, R.id.closeButton) as ImageView?
            ?: missingView(termsRoot, R.id.closeButton)
        val dividerView = ViewBindings.findChildViewById(termsRoot, R.id.dividerView) as View?
            ?: missingView(termsRoot, R.id.dividerView)
        // Looked up only so that a layout without this view fails at once with a named error; the
        // result is not stored.
        ViewBindings.findChildViewById(termsRoot, R.id.nPayLogoView) as ImageView?
            ?: missingView(termsRoot, R.id.nPayLogoView)
        val skipButton = ViewBindings.findChildViewById(termsRoot, R.id.skipButton) as TextView?
            ?: missingView(termsRoot, R.id.skipButton)
        val termsContainerView = ViewBindings.findChildViewById(termsRoot, R.id.termsContainerView) as ConstraintLayout?
            ?: missingView(termsRoot, R.id.termsContainerView)
        val termsGuideDescView = ViewBindings.findChildViewById(termsRoot, R.id.termsGuideDescView) as TextView?
            ?: missingView(termsRoot, R.id.termsGuideDescView)
        val termsGuideTitleView = ViewBindings.findChildViewById(termsRoot, R.id.termsGuideTitleView) as TextView?
            ?: missingView(termsRoot, R.id.termsGuideTitleView)
        val termsRecyclerView = ViewBindings.findChildViewById(termsRoot, R.id.termsRecyclerView) as RecyclerView?
            ?: missingView(termsRoot, R.id.termsRecyclerView)
        // Like the logo, the toolbar is checked for presence only and is not passed to the
        // binding.
        ViewBindings.findChildViewById(termsRoot, R.id.toolbar) as FrameLayout?
            ?: missingView(termsRoot, R.id.toolbar)
        val transportIssueLottieView = ViewBindings.findChildViewById(termsRoot, R.id.transportIssueLottieView) as LottieAnimationView?
            ?: missingView(termsRoot, R.id.transportIssueLottieView)
        // The argument order must match the binding constructor exactly; the logo and toolbar
        // views are not among its arguments.
        val termsViewBinding = TransportTermsViewBinding(
            termsRoot as NestedScrollView,
            agreeButton,
            checkAllButton,
            checkAllTitle,
            closeButton,
            dividerView,
            skipButton,
            termsContainerView,
            termsGuideDescView,
            termsGuideTitleView,
            termsRecyclerView,
            transportIssueLottieView
        )
        // Casting the root to FrameLayout throws ClassCastException if the layout's root view is
        // ever changed to another type.
        binding = TransportIssueBinding(view as FrameLayout, loadingBinding, termsViewBinding)

        /** Collect Event **/
        launchCollector {
            // Close and Failure are routed to the parent view model, and every other event type
            // becomes a dialog described by IssueDialogs.
            issueViewModel.event.collect { event ->
                when (event) {
                    is IssueEvent.Close -> {
                        parentViewModel.closeActivity()
                    }

                    is IssueEvent.Failure -> {
                        parentViewModel.setUiState(TransportUiState.Error(event.error))
                    }

                    else -> {
                        // Receives the browser proxy and the user-info launcher so that the button
                        // actions in the returned spec can open pages or launch the contract.
                        val dialogSpec = IssueDialogs.create(
                            event,
                            requireContext(),
                            requireActivity(),
                            inAppBrowserProxy,
                            getUserInfoLauncher
                        )
                        WelriTecAlertDialog(requireContext()).apply {
                            setTitle(dialogSpec.title)
                            // A resource id of 0 means "none" here, so a spec with a zero message
                            // or button id just leaves that part out of the dialog.
                            if (dialogSpec.messageRes != 0) {
                                setMessage(dialogSpec.messageRes)
                            }
                            if (dialogSpec.positiveButtonRes != 0) {
                                setPositiveButton(dialogSpec.positiveButtonRes) { dialogSpec.onPositiveClick() }
                            }
                            if (dialogSpec.negativeButtonRes != 0) {
                                setNegativeButton(dialogSpec.negativeButtonRes) { dialogSpec.onNegativeClick() }
                            }
                            // A new dialog is built and shown for each event; earlier dialogs are
                            // not dismissed here.
                            create()
                            show()
                        }
                    }
                }
            }
        }

        /** Collect State **/
        launchStateCollector {
            // Only the Loading and Loaded states change the views; any other state leaves the
            // current views as they are.
            issueViewModel.terms.collect { terms ->
                requireBinding {
                    when (terms) {
                        is TermsState.Loading -> {
                            // Loading and terms views are shown one at a time, so exactly one of
                            // them is visible after each Loading or Loaded state.
                            loadingView.root.isVisible = true
                            termsView.root.isVisible = false
                        }

                        is TermsState.Loaded -> {
                            // A fresh adapter is made from the new items, so any checks the user
                            // made on an earlier list are replaced by the checks in the new state.
                            termsAdapter = TransportTermsAdapter(terms.items, inAppBrowserProxy)
                            loadingView.root.isVisible = false
                            termsView.root.isVisible = true
                            // Removing the previous observer first keeps repeated Loaded states
                            // from stacking several observers on the same animation view.
                            issueLottieObserver?.let { this@TransportIssueFragment.viewLifecycleOwner.lifecycle.removeObserver(it) }
                            issueLottieObserver = LifecycleBoundLottieAnimationView(termsView.transportIssueLottieView).apply {
                                this@TransportIssueFragment.viewLifecycleOwner.lifecycle.addObserver(this)
                            }
                            termsView.closeButton.setOnClickListener { issueViewModel.close() }
                            termsView.termsGuideDescView.apply {
                                // The flag decides both the title text and, further down, whether
                                // the description is shown and which analytics code is logged.
                                val isOriginalGuide = terms.isOriginalGuide
                                if (isOriginalGuide) {
                                    val tdmExtrAplyTermGuideText1 = getString(R.string.welritec_payments_transport_terms_guide_title)
                                    val tdmExtrAplyTermGuideText2 = getString(R.string.welritec_payments_transport_terms_guide_emphasized_title)
                                    val emphasizedColor = requireContext().getColor(R.color.welritec_payments_transport_terms_guide_emphasized_color)
                                    // The emphasized part is given a colour span; the final
                                    // argument 0 is passed through to SpanUtils unchanged.
                                    termsView.termsGuideTitleView.text = SpanUtils.emphasizeText(
                                        tdmExtrAplyTermGuideText1,
                                        tdmExtrAplyTermGuideText2,
                                        ForegroundColorSpan(emphasizedColor),
                                        0
                                    )
                                } else {
                                    termsView.termsGuideTitleView.setText(R.string.welritec_payments_transport_changed_terms_guide_title)
                                }
                                // Exactly one analytics event is logged for each Loaded state,
                                // chosen by the same flag that sets the title.
                                if (isOriginalGuide) {
                                    isVisible = true
                                    analyticsContract.logV2(WelriTecTransportLcsCode.transportTerms.code)
                                } else {
                                    isVisible = false
                                    analyticsContract.logV2(WelriTecTransportLcsCode.transportTermsOptional.code)
                                }
                            }
                            // Toggles every term to the opposite of the current "check all" state
                            val checkAllButtonClickListener: (View) -> Unit = {
                                val checked = !termsView.checkAllButton.isSelected
                                termsView.checkAllButton.isSelected = checked
                                val checkedTerms = termsAdapter.termItems.map { item -> item.copy(isChecked = checked) }
                                termsAdapter.termItems = checkedTerms
                                termsAdapter.updateAllChecked()
                                termsAdapter.updateAgreeEnabled()
                                termsAdapter.submitList(checkedTerms)
                            }
                            termsView.checkAllTitle.setOnClickListener(checkAllButtonClickListener)
                            termsView.checkAllButton.setOnClickListener(checkAllButtonClickListener)
                            // True only when no item arrives pre-checked, for example [false,
                            // false] gives true while [true, false] gives false.
                            val agree: Boolean = terms.items.none { it.isChecked }
                            // The optional-terms title is used whenever at least one item is
                            // unchecked, for example [true, false], and the all-terms title only
                            // when every item is checked or the list is empty.
                            termsView.checkAllTitle.setText(if(terms.items.any{ !it.isChecked }) {
                                R.string.welritec_payments_transport_check_all_optional_terms_title
                            } else {
                                R.string.welritec_payments_transport_check_all_terms_title
                            })
                            termsView.termsRecyclerView.apply {
                                layoutManager = LinearLayoutManager(requireContext())
                                // With no item animator, list updates from submitList redraw at
                                // once instead of animating each checkbox change.
                                itemAnimator = null
                                adapter = termsAdapter
                                termsAdapter.submitList(terms.items)
                                // A new pair of collectors is started for each Loaded state, and
                                // each pair follows the flows of the adapter just created.
                                launchCollector {
                                    termsAdapter.termsCkEvent.collect { checked ->
                                        termsView.checkAllButton.isSelected = checked
                                    }
                                }
                                launchCollector {
                                    termsAdapter.termsDescEvent.collect { enabled ->
                                        termsView.agreeButton.isEnabled = enabled
                                    }
                                }
                                // The view stays the same across Loaded states, so this check adds
                                // the spacing decoration only once instead of once per state.
                                if (itemDecorationCount == 0) {
                                    val itemMargin = resources.getDimensionPixelSize(R.dimen.welritec_payments_transport_terms_item_margin)
                                    addItemDecoration(GridSpacingItemDecoration(itemMargin))
                                }
                            }
                            termsView.agreeButton.apply {
                                val buttonLifecycle = this@TransportIssueFragment.viewLifecycleOwner.lifecycle
                                // Ties the button's animation to the view lifecycle so it
                                // follows the view's start and stop.
                                lottieView.lifecycle = buttonLifecycle
                                // The lottie view is added as an observer of the view lifecycle
                                // each time a Loaded state is handled.
                                buttonLifecycle.addObserver(lottieView)
                                setLoading(false)
                                setOnClickListener {
                                    // The click runs inside the button's load block, and the view
                                    // model receives the lambda's own argument along with the
                                    // agree code.
                                    load {
                                            issueViewModel.onClickEvent(ClickCode.AGREE_BUTTON, it)
                                        }
                                }
                            }
                            termsView.skipButton.apply {
                                val skipBtnText = getString(R.string.welritec_payments_transport_terms_skip_button_text)
                                // Shown only for a changed-terms guide in which nothing was
                                // pre-checked, for example isOriginalGuide false with items
                                // [false, false].
                                isVisible = agree && !terms.isOriginalGuide
                                text = SpanUtils.htmlToSpanned(skipBtnText)
                                setOnClickListener { issueViewModel.onClickEvent(ClickCode.SKIP_TERMS_BUTTON) }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
        // Non-null here because it was assigned above in this same call.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Closes only when loading has left Idle and the terms are still not Loaded, for example a
        // Loading state when the fragment resumes; an Idle load state or Loaded terms keep the
        // screen open.
        if (issueViewModel.loadState.value == LoadState.Idle || issueViewModel.terms.value is TermsState.Loaded) return
        issueViewModel.close()
    }

    /**
     * Returns Nothing, so every call site above can use it after the elvis operator and the bound
     * value is treated as non-null.
     */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * Runs the block with the binding as receiver, which is why the state collector can refer to
     * loadingView and termsView directly; it throws if the binding is still null.
     */
    private inline fun requireBinding(f: TransportIssueBinding.() -> Unit) = binding!!.run(f)
}
