/*
 * Shows the transport card home screen: a card area at the top and a draggable bottom sheet that
 * holds the payment and charge history pager. onCreateView inflates the binding and sets up the
 * bottom sheet and history views. It then starts lifecycle-bound collectors on the shared view
 * model and the state store, each built with this fragment. View updates such as bindCard,
 * bindTopBanner and showCardIssuedToast are internal methods. Injection in onAttach must run
 * before viewModel is first read, and setupBottomSheet must run before anything touches
 * bottomSheetBehavior.
 */
package com.pririnor.welritec.payments.transport.ui.home

import welritec.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.pririnor.welritec.common.toast.WelriTecCommonToast
import com.pririnor.welritec.common.tooltip.Dismissable
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import com.pririnor.welritec.core.extension.launchAfterMeasured
import com.pririnor.welritec.core.extension.launchAfterMeasuredWithLifecycle
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenResumed
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.design.R as DesignR
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.devtool.TransportDevToolActivity
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportMonthPickerBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity
import com.pririnor.welritec.payments.transport.ui.history.TransportHistoryPagerAdapter
import com.pririnor.welritec.payments.transport.ui.history.TransportHistoryTabDef
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationActivity
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity
import com.pririnor.welritec.payments.transport.ui.support.TabLayoutStyler
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import androidx.core.content.ContextCompat
import databinding.PayLibTransportMainFragmentContentViewBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import logging.Logger
import ai.ezl.card.BannerState
import ai.ezl.card.DefaultAppState
import ai.ezl.card.EzlCardInfo
import res.R
import app.welritec.res.TransportSdk
import span.SpannableUtil
import clipboard.ClipboardUtils
import transportutil.NfcStatusChecker
import transportutil.TooltipFactory

class TransportMainFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the host activity, so sibling fragments share it. The lazy
     * delegate reads viewModelFactory on first access, which throws if onAttach has not injected
     * it yet.
     */
    internal val viewModel: TransportViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    @Inject
    lateinit var transportEventBus: TransportEventBus

    @Inject
    lateinit var welriTecPaymentsPreferencesRepository: WelriTecPaymentsPreferencesRepository

    private var _binding: PayLibTransportMainFragmentContentViewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned only in setupBottomSheet; the back callback, updatePeekHeight and the bottom sheet
     * callback all depend on it being set first.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Kept so that a configuration change can dismiss the tooltip created in
     * showAutoChargeToolTip.
     */
    private var tooltip: Dismissable? = null

    private var settingsChanged = false

    /**
     * Lets onResume skip the card refresh on the very first resume and refresh on every later one.
     */
    private var firstResumeHandled: Boolean = false

    /**
     * Registered during property initialization because activity result launchers must be
     * registered before the fragment reaches STARTED. RESULT_OK is ignored; any other result,
     * including a cancel, runs PowerOptimizationNotificationResultAction.
     */
    private val powerOptimizationNotificationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {}
                else -> {
                    launchWhenStarted(PowerOptimizationNotificationResultAction(this@TransportMainFragment))
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields right after attach, before onCreateView and any flow collection
        // use them.
        TransportSdk.requireContext().getComponent().injectMainFragment(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Passing true makes updatePeekHeight re-read the dimension resources for the new
        // configuration. The tooltip is dismissed because its anchor position is no longer valid.
        updatePeekHeight(true)
        tooltip?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PayLibTransportMainFragmentContentViewBinding.inflate(
            inflater, container, false
        )
        // A missing arguments bundle or a missing key both yield false. These flags go only to the
        // CardInfoCollector launched below.
        val openManage = arguments?.getBoolean("param_open_manage", false) ?: false
        val openPowerOptimizationSetting =
            arguments?.getBoolean("param_open_power_optimization_setting", false) ?: false

        // Must come before the back-pressed callback and the collectors, which read
        // bottomSheetBehavior.
        setupBottomSheet()
        setupHistoryViews()

        // With collectLatest, a new value cancels any unfinished handling of the previous one.
        repeatWhenResumed {
            viewModel.bottomSheetDraggable.collectLatest(BottomSheetDraggableCollector(this@TransportMainFragment))
        }

        repeatWhenCreated {
            // Only true values reach the collector, so a false from needsHceSetup never triggers
            // it.
            viewModel.needsHceSetup.filter { it }.collectLatest(NeedsHceSetupCollector(this@TransportMainFragment))
        }
        launchWhenStarted {
            // Card info is collected twice, here with the open flags and again below for toasts.
            // Both skip the EzlCardInfo.EMPTY placeholder.
            viewModel.cardInfo.filter { it != EzlCardInfo.EMPTY }.collect(
                CardInfoCollector(
                    openManage,
                    this@TransportMainFragment,
                    openPowerOptimizationSetting
                )
            )
        }
        repeatWhenStarted { viewModel.cardInfo.filter { it != EzlCardInfo.EMPTY }.collect(CardInfoShowToastCollector(this@TransportMainFragment)) }
        repeatWhenResumed {
            viewModel.kPassState.collectLatest(KPassStateShowToastCollector(this@TransportMainFragment))
        }
        repeatWhenResumed {
            viewModel.bottomSheetDismissEvent.collectLatest(BottomSheetDismissEventCollector(this@TransportMainFragment))
        }

        repeatWhenResumed {
            // Only the issued=true signal reaches the collector; showCardIssuedToast resets the
            // stored flag to false afterwards.
            transportMemoryRepository.observeIssued().filter { it }
                .collectLatest(IssuedCollector(this@TransportMainFragment))
        }
        // These use collect rather than collectLatest, so each emitted value is handled to
        // completion before the next.
        repeatWhenResumed { viewModel.selectedCalendar.collect(SelectedCalendarCollector(this@TransportMainFragment)) }
        repeatWhenResumed { viewModel.paymentList.collect(PaymentListCollector(this@TransportMainFragment)) }
        repeatWhenResumed { viewModel.chargeList.collect(ChargeListCollector(this@TransportMainFragment)) }

        // Back from an expanded sheet collapses it and resets both the pages, through the
        // scroll-to-top event, and the nested scroll view. In any other sheet state it finishes
        // the activity.
        addOnBackPressedCallback {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                viewModel.emitScrollToTopEvent()
                binding.includePaymentHistorySection.nestedScrollViewPaymentHistory.scrollTo(0, 0)
            } else {
                activity?.finish()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The NFC check only logs, and it runs even when the resume is then cut short below.
        checkNfcStatus()
        // When the resumedBySPay flag is set, it is cleared and the resume ends early, skipping
        // both analytics and the card refresh. firstResumeHandled stays unchanged in that case, so
        // the next resume is treated as the first.
        if (viewModel.resumedBySPay.value) {
            viewModel.emitResumedBySPayIntent(false)
            return
        }
        Analytics.sendLcsEvent("pay", WelriTecTransportLcsCode.transportMain.code)

        // Only resumes after the first one refresh the card info
        if (firstResumeHandled.not()) {
            firstResumeHandled = true
        } else {
            // For example, the first resume after opening only sets the flag, and a resume after
            // returning from the charge screen calls updateEzlCardInfo.
            viewModel.updateEzlCardInfo()
        }
    }

    internal fun showManageBottomSheet(
        formattedCardNumber: String,
        deductionUrl: String
    ) {
        // Shown in childFragmentManager, so the sheet belongs to this fragment rather than the
        // activity.
        TransportManageBottomSheetFragment.show(
            childFragmentManager,
            formattedCardNumber,
            deductionUrl
        )
    }

    internal fun openPowerOptimizationSetting() {
        TransportPowerOptimizationSettingActivity.start(requireContext())
    }

    /**
     * Launches the notification screen only while the preference says it has not been shown; its
     * result arrives in powerOptimizationNotificationResultLauncher.
     */
    private fun openPowerOptimizationNotification() {
        if (!welriTecPaymentsPreferencesRepository.isPowerOptimizationNotificationShown()) {
            TransportPowerOptimizationNotificationActivity.start(
                requireContext(),
                powerOptimizationNotificationResultLauncher
            )
        }
    }

    /**
     * Does no charging itself: it asks the view model to recompute the top banner from the card
     * and a one-time read of the current NPay user info value.
     */
    internal fun chargeWithCard(cardInfo: EzlCardInfo) {
        viewModel.updateCardTopBanner(
            requireContext(),
            cardInfo,
            transportMemoryRepository.observeNPayUserInfo().value
        )
    }

    internal fun bindCard(cardInfo: EzlCardInfo) {
        val cardView = binding.includeChargeCard

        // The title switches between the K-Pass label and the plain card label according to
        // isKPassRegistered.
        cardView.cardName.setText(
            if (cardInfo.isKPassRegistered) {
                R.string.welritec_transport_kpass
            } else {
                R.string.welritec_transport_card
            }
        )
        cardView.cardRealOwner.setText(cardInfo.formattedBalance)
        cardView.cardNumber.setText(cardInfo.formattedCardNumber)

        // Charging is allowed only when HCE ownership is DefaultAppState.Completed; any other
        // state counts as incomplete.
        val isHceSetupComplete = cardInfo.hceOwnershipState is DefaultAppState.Completed

        // This emphasized text is set on every bind, whichever banner is shown.
        cardView.hceConfigRemain.text = SpannableUtil.colorEmphasis(
            requireContext().resources.getString(R.string.welritec_transport_hce_id_set_me_as_default_payment),
            requireContext().resources.getString(R.string.welritec_transport_hce_id_set_me_as_default_payment_remaining_terminal),
            ContextCompat.getColor(requireContext(), DesignR.color.text_emphasis)
        )

        cardView.cardContainerView.isEnabled = isHceSetupComplete

        // When setup is incomplete, the charge listener is removed and the container disabled;
        // otherwise the listener opens TransportChargeActivity.
        if (!isHceSetupComplete) {
            // Setup 미완료 시 충전 API 사용 blocked
            cardView.chargeButton.setOnClickListener(null)
            cardView.cardContainerView.isEnabled = false
        } else {
            cardView.chargeButton.setOnClickListener {
                Analytics.sendClickEvent("Mpayapp.pay/transport.openrecharge")
                TransportChargeActivity.start(requireContext())
            }
            cardView.cardContainerView.isEnabled = true
        }

        // Incomplete setup dims the name, balance, unit, charge button and number to 30% opacity.
        val alpha = if (isHceSetupComplete) 1f else 0.3f

        cardView.cardName.alpha = alpha
        cardView.cardRealOwnerUnit.alpha = alpha
        cardView.cardRealOwner.alpha = alpha
        cardView.chargeButton.alpha = alpha
        cardView.cardNumber.alpha = alpha
        cardView.cardNumberCopyButton.setOnClickListener {
            // Copies the raw cardNumber, not the formatted one shown on screen.
            ClipboardUtils.copyToClipboard(requireContext(), cardInfo.cardNumber)
        }
        cardView.buttonManage.setOnClickListener {
            Analytics.sendClickEvent("Mpayapp.pay/transport.openmanage")

            showManageBottomSheet(cardInfo.formattedCardNumber, cardInfo.deductionUrl)
        }

        // The bound content can change the card area height, so the bottom sheet peek height is
        // measured again.
        updatePeekHeight()
    }

    /**
     * Hides all four banner views first, so at most one is visible after the when block, and
     * NoBanner leaves none.
     */
    internal fun bindTopBanner(topBanner: BannerState) {
        val cardView = binding.includeChargeCard
        // Read once at bind time; the K-Pass click listener uses this snapshot, not the card info
        // at click time.
        val cardInfo = viewModel.cardInfo.value

        Logger.i("교통카드 상단 배너 노출 : $topBanner")

        cardView.setHceDefaultView.visibility = View.GONE
        cardView.setPowerOptimizationSettingView.visibility = View.GONE
        cardView.kPassRegisterGuideContainerView.visibility = View.GONE
        cardView.kPassRefundGuideContainerView.visibility = View.GONE

        when (topBanner) {
            BannerState.HceDefaultAppBanner -> {
                cardView.setHceDefaultView.visibility = View.VISIBLE
                cardView.setHceDefaultView.setOnClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.opensetting")

                    TransportHceSettingsBottomSheetFragment.show(childFragmentManager)
                }

                // Besides setting the click listener, this case opens the HCE settings sheet right
                // away each time the banner is bound.
                TransportHceSettingsBottomSheetFragment.show(childFragmentManager)
            }

            BannerState.KpassRegisterBanner -> {
                cardView.kPassRegisterGuideContainerView.visibility = View.VISIBLE
                cardView.hceConfigRemain.text = SpannableUtil.colorEmphasis(
                    requireContext().resources.getString(R.string.welritec_transport_hce_id_set_me_as_default_payment),
                    requireContext().resources.getString(R.string.welritec_transport_hce_id_set_me_as_default_payment_remaining_terminal),
                    ContextCompat.getColor(requireContext(), DesignR.color.text_emphasis)
                )
                cardView.kPassRegisterGuideContainerView.setOnClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.openkpass")

                    TransportKPassRegisterBottomSheetFragment.show(
                        childFragmentManager,
                        cardInfo.formattedCardNumber
                    )
                }
            }

            is BannerState.PowerOptimizationBanner -> {
                // Even when this is true, openPowerOptimizationNotification still checks the shown
                // preference before starting anything.
                if (topBanner.checkPowerOptimizationNotification) {
                    openPowerOptimizationNotification()
                }

                cardView.setPowerOptimizationSettingView.visibility = View.VISIBLE
                cardView.setPowerOptimizationSettingView.setOnClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.openoptimization")

                    TransportPowerOptimizationSettingActivity.start(requireContext())
                }
                cardView.powerOptimizationContent.text = SpannableUtil.applyEmphasisSpans(
                    getString(R.string.welritec_transport_power_optimization_content),
                    getString(R.string.welritec_transport_power_optimization_content_emphasis),
                    ForegroundColorSpan(resources.getColor(DesignR.color.text_highlight, null))
                )
            }

            BannerState.KpassAccrualBanner -> {
                cardView.kPassRefundGuideContainerView.visibility = View.VISIBLE
                cardView.kPassRefundGuideContainerView.setOnClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/transport.showreward")

                    // Clicking hides the banner, switches the history pager to the charge tab and
                    // consumes the refund event. The pager index comes from the enum ordinal, so
                    // the adapter's page order must match TransportHistoryTabDef.
                    it.visibility = View.GONE

                    binding.includePaymentHistorySection.pagerHistory.currentItem =
                        TransportHistoryTabDef.CHARGE_HISTORY.ordinal

                    viewModel.consumeKPassRefundedEvent()
                }
            }

            BannerState.NoBanner -> {
            }
        }
    }

    private fun setupBottomSheet() {
        val sv = binding.includePaymentHistorySection.root
        // BottomSheetBehavior.from throws if the history section's root is not a CoordinatorLayout
        // child that has a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(sv)
        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateCallback(
                binding,
                this,
                bottomSheetBehavior
            )
        )

        binding.buttonClose.setOnClickListener {
            Analytics.sendClickEvent("Mpayapp.pay/transport.close")
            activity?.finish()
        }
    }

    private fun setupHistoryViews() {
        val historyView = binding.includePaymentHistorySection

        // The dim overlay stays visible while more content lies below, and the divider shows once
        // the list has scrolled past the top.
        historyView.nestedScrollViewPaymentHistory.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.historyDimmedView.isVisible =
                historyView.nestedScrollViewPaymentHistory.canScrollVertically(1)
            historyView.historyDividerView.isVisible = scrollY > 0
        })

        historyView.buttonMonthPicker.setOnClickListener {
            Analytics.sendClickEvent("Mpayapp.pay/transport.opencalander")

            TransportMonthPickerBottomSheetFragment.show(childFragmentManager)
        }

        historyView.pagerHistory.apply {
            // Swiping is turned off, so pages change only through the tabs or code such as the
            // K-Pass refund banner.
            isUserInputEnabled = false
            adapter = TransportHistoryPagerAdapter(this@TransportMainFragment)
            registerOnPageChangeCallback(HistoryPageChangeCallback(historyView, this@TransportMainFragment))
        }

        TabLayoutMediator(
            historyView.historyTabView,
            historyView.pagerHistory
        ) { tab, position ->
            tab.setText(TransportHistoryTabDef.values()[position].titleRes)
        }.attach()

        TabLayoutStyler.setupTabs(historyView.historyTabView)
    }

    private fun checkNfcStatus() {
        val isEnabled = NfcStatusChecker.isEnabled(requireContext())
        Logger.i("NFC 기본모드 on/off 여부 : $isEnabled")
    }

    /**
     * Runs the block only when resumedBySPay is set, clearing the flag before the block runs.
     */
    private inline fun runWhenFlagSet(block: () -> Unit) {
        if (viewModel.resumedBySPay.value) {
            viewModel.emitResumedBySPayIntent(false)
            block()
        }
    }

    internal fun showAutoChargeToolTip() {
        // Waits until the card view is measured, then another 350 ms, before anchoring the tooltip
        // to cardDividerView.
        binding.includeChargeCard.root.launchAfterMeasured(lifecycleScope) {
            delay(350)
            tooltip = TooltipFactory.create(
                binding.includeChargeCard.root,
                binding.includeChargeCard.cardDividerView
            )
        }
    }

    internal fun showCardIssuedToast(cardNewlyIssued: Boolean) {
        // No toast while the HCE settings sheet is shown under that tag. Otherwise a new issue
        // shows a long toast and clears the stored issued flag so the issued collector does not
        // fire again.
        if (childFragmentManager.findFragmentByTag("TransportHceSettingsBottomSheetFragment") == null) {
            if (cardNewlyIssued) {
                val context = requireContext()
                WelriTecCommonToast.makeText(
                    context,
                    context.getString(R.string.welritec_transport_card_issued),
                    WelriTecCommonToast.Duration.LONG
                ).show()
                transportMemoryRepository.setIssued(false)
            }
        }
    }

    private fun onCardLongClicked(cardInfo: EzlCardInfo, view: View): Boolean {
        TransportDevToolActivity.launch(requireContext(), cardInfo.cardNumber)
        // Returning true consumes the long click. The dev tool screen receives the raw card
        // number.
        return true
    }

    internal fun updatePeekHeight(configurationChanged: Boolean = false) {
        // After a configuration change, both top views get their height, and the card container
        // its top margin, from dimension resources for the new configuration.
        if (configurationChanged) {
            binding.includeChargeCard.frameTopNotificationView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = resources.getDimensionPixelSize(R.dimen.welritec_transport_bs_top_layout_height)
            }
            binding.includeChargeCard.cardContainerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = resources.getDimensionPixelSize(R.dimen.welritec_transport_bs_top_layout_height)
                topMargin = resources.getDimensionPixelSize(R.dimen.welritec_transport_bs_top_layout_balance_info_vertical_bias)
            }
        }

        // Waits for measurement plus 100 ms. The peek height is the root height minus the card
        // area and the guide view, so a 2000 px root with a 700 px card and a 48 px guide gives a
        // peek of 1252 px.
        binding.root.launchAfterMeasuredWithLifecycle {
            delay(100)
            val bottomSheetPeekHeight =
                binding.root.measuredHeight - binding.includeChargeCard.root.measuredHeight - binding.viewGuide.measuredHeight
            bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
        }
    }

    companion object {
        internal const val TAG = "TransportMainFragment"
        internal const val REQUEST_CODE_POWER_OPTIMIZATION = 1
    }
}
