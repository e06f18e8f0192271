/*
 * Renders a payment bottom sheet that shows point and pay-money balances, a selectable bank
 * account list, or both, depending on pointInfoBottomSheetType. The host wires it up through
 * public lambda fields and must set them before the view is created. onViewCreated reads the
 * arguments, shows the matching sections and starts collectors. Account lists flow through
 * setBankAccountList, which rebuilds the list adapter on each emission. Point details go from
 * onReceivedNPayPoint through the view model's pointDetail flow into setPayPointAmount and
 * setPayMoneyAccount. Selections and closed web views are reported through the lambdas and through
 * the parent fragment's WelriTecPaymentsBankAccountCallback.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.InAppBrowser
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import com.pririnor.welritec.common.tooltip.WelriTecCommonHelpPopup
import com.pririnor.welritec.core.extension.formatLong
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import com.pririnor.welritec.payments.core.analytics.WelriTecPaymentsLcsCode
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoBottomSheetType
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoViewModel
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsBankAccountCallback
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsBankAccountListAdapter
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.detail.WelriTecPaymentsVoucherGroupAdapter
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.detail.WelriTecPaymentsVoucherPointListAdapter
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountRegisterStatus
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import welritec.build.AppResources
import ui.binding3.PaymentsDetailBinding
import decoration.SpaceItemDecoration
import pelnovex.PelnoVex
import kotlinx.coroutines.launch
import divider.InsetDividerItemDecoration
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import layout.setFullExpandListener
import welritec.analytics.Analytics
import logging.Logger
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsVoucherGroup
import welritec.payments.model.WelriTecPaymentsVoucherPointInfo
import app.welritec.res.ResourceIds
import androidx.core.content.res.ResourcesCompat
import viewmodel2.ViewModelFactory
import com.pririnor.payapp.R

@Suppress("TooManyFunctions")
abstract class WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {
    /**
     * Argument keys; onViewCreated reads the referrer, the registration URL, deposit mode and
     * first launch, and setPointInfo reads the hide and clickable flags. Any missing key falls
     * back to UNKNOWN, an empty URL or false.
     */
    companion object {
        /**
         * Tag string for this sheet; the fragment never reads it.
         */
        const val TAG = "NPayPointInfoBottomSheetFragment"
        const val PARAM_CAN_HIDE_POINT = "param_can_hide_point"
        const val PARAM_IS_BALANCE_CLICKABLE = "param_is_balance_clickable"
        const val PARAM_REFERRER = "param_referrer"
        const val PARAM_ACCOUNT_REGISTER_URL = "param_account_register_url"
        const val PARAM_DEPOSIT_MODE = "param_deposit_mode"
        const val PARAM_IS_FIRST_LAUNCH = "param_is_first_launch"

        /** Shows an account list on [fragment] the way its own collectors do. */
        internal fun handleBankAccountList(
            fragment: WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment,
            bankAccountList: WelriTecPaymentsBankAccountList,
            accountRegisterUrl: String,
            referrer: WelriTecPaymentsReferrer,
            useDepositMode: Boolean,
            isFirstLaunch: Boolean
        ) = fragment.setBankAccountList(bankAccountList, accountRegisterUrl, referrer, useDepositMode, isFirstLaunch)

        /** The account list flow [fragment] shows for [referrer]. */
        internal fun createBankAccountFlow(
            fragment: WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment,
            referrer: WelriTecPaymentsReferrer
        ): StateFlow<WelriTecPaymentsBankAccountList> = fragment.accountListFlowFor(referrer)
    }

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter below throws outside that
     * window.
     */
    private var _binding: PaymentsDetailBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    @Inject
    lateinit var analyticsContract: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var welriTecPaymentsMemoryRepository: WelriTecPaymentsCache

    /**
     * Becomes true once the full-expand callback fires, and is never reset. onDismiss uses it to
     * decide whether to call onCloseBottomSheetListener, and setFullExpandListener gets it back
     * through its second lambda.
     */
    private var isFullExpanded = false

    /**
     * Host-supplied suspend provider of point details. setPointInfo launches it once in
     * lifecycleScope and hands it a callback that pushes each detail into the view model. The
     * default ignores the callback, so no point detail ever arrives.
     */
    var onReceivedNPayPoint: suspend (callback: (PaymentsPointDetail) -> Unit) -> Unit =
        { _ -> }

    /**
     * Asked to reload points; called by refreshBalance and after the account registration page
     * returns.
     */
    var onUpdateNPayPoint: () -> Unit = {}

    /**
     * Asked to reload the account list, from the action button and after the account registration
     * page returns.
     */
    var onUpdateBankAccounts: () -> Unit = {}

    /**
     * Called from the add-account row when the current list has no disagreed accounts.
     */
    var onShowOpenBankingAgreementBottomSheet: () -> Unit = {}

    /**
     * Called last after a new account is picked, after the sheet is dismissed and the parent
     * callback has run.
     */
    var onSelectedBankAccount: (WelriTecPaymentsBankAccount) -> Unit = {}

    /**
     * Read once in setPointInfo to seed the hide-balance switch.
     */
    var isBalanceHidingChecked: () -> Boolean = { false }
    /**
     * Goes into every event name built by buildEventName and into the LCS code sent from
     * onViewCreated.
     */
    var pageCode: String = ""
    var onChangedBalanceHidingChecked: (Boolean) -> Unit = {}

    /**
     * Read only in onViewCreated, so changing it later does not change which sections are shown.
     */
    var pointInfoBottomSheetType: WelriTecPaymentsPointInfoBottomSheetType =
        WelriTecPaymentsPointInfoBottomSheetType.POINT_AND_ACCOUNT

    /**
     * Called from the full-expand listener right after isFullExpanded is set.
     */
    var onFullExpandListener: () -> Unit = { }

    var onCloseBottomSheetListener: () -> Unit = {}

    /**
     * Runs when the dialog is shown, so the peek height is set against the sheet's measured
     * height.
     */
    override var onShownCallback: (() -> Unit)? = {
        adjustPeekHeight()
    }

    /**
     * The sheet type is fixed to Expandable; the bottomSheetType override returns this value.
     */
    private val expandableBottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Expandable

    /**
     * Resolved lazily, after onAttach has injected viewModelFactory; only setPointInfo and
     * updatePointDetail touch it.
     */
    private val pointInfoViewModel: WelriTecPaymentsPointInfoViewModel by viewModels { viewModelFactory }

    /**
     * Activity result launchers must be registered while the fragment is being constructed, so all
     * three are created at field initialization.
     */
    private val priorityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // When the priority settings page returns, this replays a click on helpText, and the
            // listener from setPointInfo reacts by starting a refresh and reloading points.
            binding.helpText.performClick()
        }

    private val webViewResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // Tells the parent that the registration web view has closed, then closes this sheet.
            callParentCallback {
               it.onBridgeClosed()
            }
            dismiss()
        }

    private val accountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // When the account connection page returns, both balances and accounts are reloaded so
            // the new link shows up.
            onUpdateNPayPoint()
            onUpdateBankAccounts()
        }

    override val bottomSheetType: WelriTecBottomSheetType get() = expandableBottomSheetType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects the @Inject fields here, before any lifecycle step that reads them.
        PelnoVex.getCoreContext().requireGraph().injectPointAndBankAccount(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The sheet closes on any configuration change instead of re-laying itself out.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close listener only fires if the sheet reached full height at some point.
        if (isFullExpanded) onCloseBottomSheetListener()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any later binding access throws, so late callbacks must not reach the views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or mistyped referrer argument becomes UNKNOWN, which takes the else branches
        // of every referrer switch.
        val referrer: WelriTecPaymentsReferrer =
            (arguments?.getSerializable(PARAM_REFERRER) as? WelriTecPaymentsReferrer)
                ?: WelriTecPaymentsReferrer.UNKNOWN
        val accountRegisterUrl = arguments?.getString(PARAM_ACCOUNT_REGISTER_URL) ?: ""
        val depositMode = arguments?.getBoolean(PARAM_DEPOSIT_MODE) ?: false
        val isFirstLaunch = arguments?.getBoolean(PARAM_IS_FIRST_LAUNCH) ?: false

        // The Lottie wrapper is created for every type but bound to the lifecycle only in
        // POINT_AND_ACCOUNT.
        val lifecycleBoundLottieAnimationView =
            WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.bankAccountListErrorLottie)

        // Each type decides which of the title, point section, account section and auto-charge
        // text are shown. It also decides whether point info is set up and whether the account
        // list is collected. Any other type leaves the layout defaults and starts nothing.
        when (pointInfoBottomSheetType) {
            WelriTecPaymentsPointInfoBottomSheetType.ONLY_POINT -> {
                binding.infoText.text = getString(
                    R.string.pointAndMoneyTitle
                )
                binding.pointAndMoneyInfoLayout.visibility = View.VISIBLE
                binding.bankAccountsLayout.visibility = View.GONE
                binding.bankAccountsTitle.visibility = View.GONE
                binding.autoChargeText.visibility = View.VISIBLE
                // Only types that call setPointInfo get voucher adapters, refresh listeners and
                // the point detail collectors.
                setPointInfo(referrer)
            }

            WelriTecPaymentsPointInfoBottomSheetType.ONLY_ACCOUNT -> {
                binding.infoText.text = getString(R.string.bankAccountTitle)
                binding.pointAndMoneyInfoLayout.visibility = View.GONE
                binding.bankAccountsLayout.visibility = View.VISIBLE
                binding.bankAccountsTitle.visibility = View.GONE
                binding.autoChargeText.visibility = View.GONE
                // The StateFlow replays its current value, so the list is drawn as soon as the
                // fragment starts and redrawn on every later value.
                launchWhenStarted {
                    accountListFlowFor(referrer).collect { bankAccountList ->
                        setBankAccountList(
                            bankAccountList,
                            accountRegisterUrl,
                            referrer,
                            depositMode,
                            isFirstLaunch
                        )
                    }
                }
            }

            WelriTecPaymentsPointInfoBottomSheetType.POINT_AND_ACCOUNT -> {
                binding.infoText.text = getString(R.string.pointAndMoneyTitle)
                binding.pointAndMoneyInfoLayout.visibility = View.VISIBLE
                binding.bankAccountsLayout.visibility = View.VISIBLE
                binding.bankAccountsTitle.visibility = View.VISIBLE
                binding.autoChargeText.visibility = View.VISIBLE
                lifecycleBoundLottieAnimationView.bindLifecycle(lifecycle)
                launchWhenStarted {
                    accountListFlowFor(referrer).collect { bankAccountList ->
                        setBankAccountList(
                            bankAccountList,
                            accountRegisterUrl,
                            referrer,
                            depositMode,
                            isFirstLaunch
                        )
                    }
                }
                setPointInfo(referrer)
            }
            else -> {}
        }
        // Sends a close click event named after the referrer, then dismisses.
        binding.checkImage.setOnClickListener {
            when (referrer) {
                WelriTecPaymentsReferrer.MPM ->
                    Analytics.sendClickEvent("Mpayapp.pay/dynamicmpm.closebalance")

                WelriTecPaymentsReferrer.OVERSEAS_MPM ->
                    Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.closebalance")

                WelriTecPaymentsReferrer.TRANSPORT ->
                    Analytics.sendClickEvent("Mpayapp.pay/transport.closerefundaccount")

                else ->
                    Analytics.sendClickEvent(buildEventName("closebalance"))
            }
            dismiss()
        }

        // Asks the host to reload accounts and redraws at once from the current flow value. A
        // value that arrives later is drawn only by the collectors above, which run only in the
        // account types.
        binding.actionButton.setOnClickListener {
            launchWhenStarted {
                onUpdateBankAccounts()
                setBankAccountList(
                    accountListFlowFor(referrer).value,
                    accountRegisterUrl,
                    referrer,
                    depositMode,
                    isFirstLaunch
                )
            }
        }
        // MPM, OVERSEAS_MPM and TRANSPORT skip the LCS event; every other referrer sends one built
        // from the prefix code, pageCode and the balance code.
        when (referrer) {
            WelriTecPaymentsReferrer.MPM,
            WelriTecPaymentsReferrer.OVERSEAS_MPM,
            WelriTecPaymentsReferrer.TRANSPORT-> { }
            else -> {
                Analytics.sendLcsEvent(
                    category = "pay",
                    lcsCode = WelriTecPaymentsLcsCode.cpmPrefix.code +
                        pageCode +
                        WelriTecPaymentsLcsCode.cpmNaverpayBalance.code,
                )
            }
        }
        // The first lambda records full expansion and notifies the host; the second lets the
        // helper read that state.
        setFullExpandListener({
            isFullExpanded = true
            onFullExpandListener()
        }, { isFullExpanded })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-empty restored state means the fragment was recreated, and its lambda fields,
        // which are not saved, are back at their no-op defaults. The sheet closes instead of
        // running without its host wiring.
        if (savedInstanceState?.isEmpty == false) {
            dismiss()
        }
    }

    /**
     * Called on every account list emission and from the action button. It swaps the list and
     * error views and builds a fresh adapter with click handlers. It expands the sheet when the
     * list fits.
     */
    private fun setBankAccountList(
        bankAccountList: WelriTecPaymentsBankAccountList,
        accountRegisterUrl: String,
        referrer: WelriTecPaymentsReferrer,
        useDepositMode: Boolean,
        isFirstLaunch: Boolean
    ) {
        // Overrides the visibility set in onViewCreated. The auto-charge text shows only on first
        // launch with at least one account; for example, first launch with an empty list hides it.
        binding.autoChargeText.visibility = if (isFirstLaunch && bankAccountList.accountList.isNotEmpty()) View.VISIBLE else View.GONE

        // The list and its error layout are mutually exclusive: only the FAILURE_AGREED value
        // shows the error layout.
        binding.bankAccountListView.visibility =
            if (bankAccountList != WelriTecPaymentsBankAccountList.FAILURE_AGREED) View.VISIBLE else View.GONE

        binding.bankAccountListErrorLayout.visibility =
            if (bankAccountList == WelriTecPaymentsBankAccountList.FAILURE_AGREED) View.VISIBLE else View.GONE

        with(binding.bankAccountListView) {
            // This method runs many times on the same RecyclerView, so the divider is added only
            // the first time. If the drawable cannot be loaded, the decoration is still added,
            // without a divider set.
            if (itemDecorationCount == 0) addItemDecoration(
                InsetDividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    drawLastDivider = true,
                    drawOutDivider = false
                ).apply {
                    setDivider(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.list_divider,
                            null
                        ) ?: return@apply
                    )
                })
            // The adapter gets the selected-account flow for this referrer, either the sheet's own
            // or the memory repository's.
            val bankAccount = bankAccountFlowFor(referrer)
            val adapter = WelriTecPaymentsBankAccountListAdapter(bankAccount, useDepositMode)
            adapter.setAccounts(bankAccountList.accountList)
            adapter.setOnClickBankAccountListener {
                // Tapping the account that is already selected, compared by accId, does nothing.
                // Outside deposit mode an account under maintenance cannot be picked.
                if (bankAccountFlowFor(referrer).value.accId == it.accId) return@setOnClickBankAccountListener
                if (!useDepositMode && it.isMaintenance) return@setOnClickBankAccountListener
                when (referrer) {
                    WelriTecPaymentsReferrer.MPM ->
                        Analytics.sendClickEvent("Mpayapp.pay/dynamicmpm.selectaccount")

                    WelriTecPaymentsReferrer.OVERSEAS_MPM ->
                        Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.selectaccount")

                    WelriTecPaymentsReferrer.TRANSPORT ->
                        Analytics.sendClickEvent("Mpayapp.pay/transport.selectrefundaccount")

                    else ->
                        Analytics.sendClickEvent(buildEventName("selectaccount"))
                }
                // The order here is dismiss first, then the parent fragment's callback, then the
                // host lambda.
                dismiss()
                callParentCallback { callback ->
                    callback.onBankAccountSelected(it)
                }
                onSelectedBankAccount(it)
            }
            adapter.setOnClickAddBankAccountListener {
                when (referrer) {
                    WelriTecPaymentsReferrer.MPM ->
                        Analytics.sendClickEvent("Mpayapp.pay/dynamicmpm.addaccount")

                    WelriTecPaymentsReferrer.OVERSEAS_MPM ->
                        Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.addaccount")

                    WelriTecPaymentsReferrer.TRANSPORT ->
                        Analytics.sendClickEvent("Mpayapp.pay/transport.addrefundaccount")

                    else ->
                        Analytics.sendClickEvent(buildEventName("addaccount"))
                }
                // With no disagreed accounts the host shows the open-banking agreement. Otherwise
                // the registration URL opens in the in-app browser, and when that returns the
                // sheet is dismissed.
                if (bankAccountList.disagreedAccountList.isNullOrEmpty()) {
                    onShowOpenBankingAgreementBottomSheet()
                } else {
                    inAppBrowserProxy.openForResult(
                        url = accountRegisterUrl,
                        activityResultLauncher = webViewResultLauncher
                    )
                }
            }
            this.adapter = adapter
            // Item animations are off, so swapping in a new adapter does not animate.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // If the content is taller than the view, the list scrolls and the sheet keeps its
            // peek height; otherwise the sheet is opened to its full height.
            if (binding.bankAccountListView.computeVerticalScrollRange() > binding.bankAccountListView.height) {
                return@with
            }
            adjustBottomSheetHeight()
        }
    }

    /**
     * Does nothing until the bank account list has its adapter from setBankAccountList.
     */
    fun setBankAccountDimmed(isDimmed: Boolean) = with(binding.bankAccountListView) {
        (adapter as? WelriTecPaymentsBankAccountListAdapter)?.setDimmed(isDimmed) ?: Unit
    }

    /**
     * Sends a click event and asks the host for new points. The refreshing state stays until the
     * pointDetail collector receives the next detail and calls setRefreshing(false).
     */
    fun refreshBalance() {
        Analytics.sendClickEvent(buildEventName("refreshbalance"))
        onUpdateNPayPoint()
    }

    /**
     * Requires setPointInfo to have installed WelriTecPaymentsVoucherGroupAdapter; the unchecked
     * cast throws otherwise.
     */
    fun setVoucherGroups(voucherGroups: List<WelriTecPaymentsVoucherGroup>) {
        with(binding.voucherGroupList) {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                // An empty group list uses the smaller empty-state top margin. Reassigning
                // layoutParams makes the view lay itself out again with the new margin.
                topMargin =
                    this@WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.resources.getDimensionPixelSize(
                        if (voucherGroups.isEmpty()) R.dimen.voucherGroupTopMarginEmpty else R.dimen.voucherGroupTopMargin
                    )
                layoutParams = this
            }
            (adapter as WelriTecPaymentsVoucherGroupAdapter).setItems(voucherGroups)
        }
    }

    /**
     * Requires the adapter that setPointInfo installs; the cast throws if it is missing.
     */
    fun setVoucherPointList(voucherPointList: List<WelriTecPaymentsVoucherPointInfo>) {
        (binding.voucherPointList.adapter as WelriTecPaymentsVoucherPointListAdapter).setItems(voucherPointList)
    }

    /**
     * MPM, 해외 MPM 이 아닌 경우 이 화면이 가진 bankAccountListFlow, bankAccountFlow 를 사용하고,
     * MPM, 해외 MPM 의 경우 memory repository 의 bankAccountList, bankAccount 를 사용
     */
    private fun isNonMpmReferrer(referrer: WelriTecPaymentsReferrer): Boolean {
        return when (referrer) {
            WelriTecPaymentsReferrer.MPM, WelriTecPaymentsReferrer.OVERSEAS_MPM -> false
            else -> true
        }
    }

    /**
     * TRANSPORT counts as a non-MPM referrer here, so it uses the sheet's own flows even though
     * its analytics events are special-cased.
     */
    private fun accountListFlowFor(
        referrer: WelriTecPaymentsReferrer,
    ): StateFlow<WelriTecPaymentsBankAccountList> {
        return if (isNonMpmReferrer(referrer)) bankAccountListFlow else welriTecPaymentsMemoryRepository.bankAccountList
    }

    private fun bankAccountFlowFor(referrer: WelriTecPaymentsReferrer): StateFlow<WelriTecPaymentsBankAccount> {
        return if (isNonMpmReferrer(referrer)) bankAccountFlow else welriTecPaymentsMemoryRepository.bankAccount
    }

    /**
     * Formats the vendor name and the last four characters of the account number; a number shorter
     * than four characters is shown whole.
     */
    private fun payMoneyAccountText(nPayPointDetail: PaymentsPointDetail) =
        getString(
            R.string.payMoneyAccountFormat,
            nPayPointDetail.payMoneyAccountVendorName,
            nPayPointDetail.payMoneyAccountNumber.takeLast(4)
        )

    /**
     * Wires the point section: the hide-balance switch, the refresh triggers, the provider
     * coroutine, the view-model collector and both voucher lists. It runs once per onViewCreated.
     */
    private fun setPointInfo(referrer: WelriTecPaymentsReferrer) {
        val canHidePoint = arguments?.getBoolean(PARAM_CAN_HIDE_POINT) ?: false
        // The switch is seeded before its listener is attached, so the initial state sends no
        // analytics event and no change callback.
        binding.hideBalanceSwitch.setChecked(isBalanceHidingChecked())
        binding.hideBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
            val eventName = if (isChecked) {
                buildEventName("hidebalance")
            } else {
                buildEventName("showbalance")
            }
            Analytics.sendClickEvent(eventName)
            onChangedBalanceHidingChecked(isChecked)
        }
        // The refresh icon and the help text both start the same refresh.
        binding.refreshIcon.setOnClickListener {
            setRefreshing(true)
            refreshBalance()
        }
        binding.helpText.setOnClickListener {
            setRefreshing(true)
            refreshBalance()
        }

        // The hide label, the switch and the bottom bar appear only when PARAM_CAN_HIDE_POINT is
        // true.
        binding.hideBalanceText.isVisible = canHidePoint
        binding.hideBalanceSwitch.isVisible = canHidePoint
        binding.bottomBar.isVisible = canHidePoint

        // The host provider and the view-model collector run in separate coroutines, so a provider
        // that suspends for a long time does not block drawing.
        lifecycleScope.launch {
            onReceivedNPayPoint {
                updatePointDetail(it)
            }
        }

        lifecycleScope.launch {
            // Each detail ends the refreshing state and redraws both the point and the money rows;
            // the clickable flag is read from the arguments on every emission.
            pointInfoViewModel.pointDetail.collect { nPayPointDetail ->
                val isBalanceClickable = arguments?.getBoolean(PARAM_IS_BALANCE_CLICKABLE) ?: false
                setRefreshing(false)
                nPayPointDetail.run {
                    setPayPointAmount(this, isBalanceClickable)
                    setPayMoneyAccount(this, isBalanceClickable)
                }
            }
        }

        with(binding.voucherPointList) {
            // The voucher adapters are created here, and the later setters and setRefreshing cast
            // to them, so those calls only work after this point.
            adapter = WelriTecPaymentsVoucherPointListAdapter()
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.voucherPointSpacing),
                    RecyclerView.VERTICAL
                )
            )
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }

        with(binding.voucherGroupList) {
            // Voucher group links open in the in-app browser. Help taps show a popup anchored
            // below and at the start of the tapped view, shifted by the dimension offsets.
            adapter = WelriTecPaymentsVoucherGroupAdapter(callback = { url ->
                inAppBrowserProxy.open(
                    context = requireContext(),
                    url = url
                )
            }, helpClick = { view, helpDescription ->
                WelriTecCommonHelpPopup.show(
                    contentRootView = binding.root,
                    description = helpDescription,
                    view = view,
                    anchorViewVerticalGravity = WelriTecCommonHelpPopup.AnchorViewVerticalGravity.BOTTOM,
                    anchorViewHorizontalGravity = WelriTecCommonHelpPopup.AnchorViewHorizontalGravity.START,
                    leftOffset = resources.getDimensionPixelOffset(R.dimen.helpPopupOffsetX),
                    topOffset = resources.getDimensionPixelOffset(R.dimen.helpPopupOffsetY)
                )
            })
            addItemDecoration(
                SpaceItemDecoration(
                    spaceSizePx = resources.getDimensionPixelSize(R.dimen.voucherGroupSpacing),
                    orientation = RecyclerView.VERTICAL
                )
            )
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * On success the formatted amount is shown, and it becomes a link to the point history only
     * when the balance is clickable. On failure an unavailable text, an alert icon and a hidden
     * voucher list are shown. The success branch leaves the text color as it was.
     */
    private fun setPayPointAmount(nPayPointDetail: PaymentsPointDetail, isBalanceClickable: Boolean) {
        if (isPayPointSuccess(nPayPointDetail)) {
            binding.payPointAmount.text = getString(
                R.string.amountFormat,
                nPayPointDetail.payPointAmount.formatLong()
            )
            if (isBalanceClickable) {
                binding.payPointAmount.setOnClickListener {
                    Analytics.sendClickEvent(buildEventName("showpointdetail"))
                    inAppBrowserProxy.open(
                        context = requireContext(),
                        url = nPayPointDetail.payPointHistoryUrl
                    )
                }
                binding.payPointAmount.setEndDrawable(R.drawable.clickable_end_icon)
            } else {
                binding.payPointAmount.setOnClickListener(null)
                binding.payPointAmount.clearEndDrawable()
            }
            binding.payPointAlertIcon.visibility = View.GONE
            binding.voucherPointList.visibility = View.VISIBLE
        } else {
            binding.payPointAlertIcon.visibility = View.VISIBLE
            binding.voucherPointList.visibility = View.GONE
            binding.payPointAmount.setText(R.string.balanceUnavailable)
            binding.payPointAmount.setTextColor(requireContext().getColor(R.color.defaultText))
            binding.payPointAmount.setOnClickListener(null)
            binding.payPointAmount.clearEndDrawable()
        }
        // The priority notice shows when points are used first. Its listener is always set and
        // opens the priority page, which triggers a refresh through priorityLauncher when it
        // returns.
        binding.noticeText.visibility =
            if (nPayPointDetail.isPointPaymentFirst) View.VISIBLE else View.GONE
        binding.noticeText.setOnClickListener {
            Analytics.sendClickEvent(buildEventName("setpointmoneypriority"))
            inAppBrowserProxy.openForResult(
                url = nPayPointDetail.payPointPriorityUrl,
                activityResultLauncher = priorityLauncher,
            )
        }
    }

    /**
     * Picks the money row's text, color, alert icon, link and end icon from the member status.
     * Every status except the else branch also sets whether the account list is dimmed.
     */
    private fun setPayMoneyAccount(nPayPointDetail: PaymentsPointDetail, isBalanceClickable: Boolean) {
        Logger.d("PayMoneyMemberStatus: ${nPayPointDetail.payMoneyMemberStatus}")
        when (nPayPointDetail.payMoneyMemberStatus) {
            PayMoneyMemberStatus.ACCOUNT_IS_AVAILABLE -> {
                // Maintenance is checked first and comes from either backend. For example, status
                // ACCOUNT_IS_AVAILABLE with money SUCCESS but rewards BANK_MAINTENANCE still shows
                // the maintenance text and dims the accounts.
                if (isBankMaintenance(nPayPointDetail)) {
                    binding.payMoneyAccountLayout.visibility = View.VISIBLE
                    binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                    binding.payMoneyAlertIcon.visibility = View.VISIBLE
                    binding.payMoneyAmount.setText(R.string.bankMaintenance)
                    binding.payMoneyAmount.setTextColor(requireContext().getColor(R.color.errorText))
                    binding.payMoneyAmount.setOnClickListener(null)
                    binding.payMoneyAmount.clearEndDrawable()
                    setBankAccountDimmed(true)
                } else if (isPayMoneySuccess(nPayPointDetail).not()) {
                    // The account caption is filled only for a registered account.
                    if (nPayPointDetail.payMoneyAccountRegisterStatus == PayMoneyAccountRegisterStatus.REGISTERED) {
                        binding.payMoneyAccountLayout.visibility = View.VISIBLE
                        binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                    } else {
                        binding.payMoneyAccountLayout.visibility = View.GONE
                    }
                    binding.payMoneyAccountLayout.visibility =
                        if (nPayPointDetail.payMoneyAccountRegisterStatus == PayMoneyAccountRegisterStatus.REGISTERED) View.VISIBLE else View.GONE
                    binding.payMoneyAlertIcon.visibility = View.VISIBLE
                    binding.payMoneyAmount.setText(R.string.balanceUnavailable)
                    binding.payMoneyAmount.setTextColor(
                        requireContext().getColor(R.color.defaultText)
                    )
                    binding.payMoneyAmount.setOnClickListener(null)
                    binding.payMoneyAmount.clearEndDrawable()
                    setBankAccountDimmed(true)
                } else {
                    binding.payMoneyAccountLayout.visibility = View.VISIBLE
                    binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                    setBankAccountDimmed(false)

                    // Even on success, the alert icon marks an available amount that the detail
                    // flags as inconsistent.
                    binding.payMoneyAlertIcon.isVisible = nPayPointDetail.isAvailableAmountInconsistent

                    binding.payMoneyAmount.text =
                        getString(
                            R.string.amountFormat,
                            nPayPointDetail.payMoneyAmount.formatLong()
                        )
                    binding.payMoneyAmount.setTextColor(requireContext().getColor((R.color.defaultText)))
                    if (isBalanceClickable) {
                        binding.payMoneyAmount.setOnClickListener {
                            Analytics.sendClickEvent(buildEventName("showmoneydetail"))
                            inAppBrowserProxy.open(
                                context = requireContext(),
                                url = nPayPointDetail.payMoneyHistoryUrl
                            )
                        }
                        binding.payMoneyAmount.setEndDrawable(R.drawable.clickable_end_icon)
                    } else {
                        binding.payMoneyAmount.setOnClickListener(null)
                        binding.payMoneyAmount.clearEndDrawable()
                    }
                }
            }
            // Failure statuses show the account caption with an error text and dim the account
            // list. Only the not-agreed status below keeps the amount tappable.
            PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL -> {
                binding.payMoneyAccountLayout.visibility = View.VISIBLE
                binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                binding.payMoneyAlertIcon.visibility = View.VISIBLE
                binding.payMoneyAmount.setText(R.string.accountAccessFail)
                binding.payMoneyAmount.setTextColor(requireContext().getColor(R.color.errorText))
                binding.payMoneyAmount.setOnClickListener(null)
                binding.payMoneyAmount.clearEndDrawable()
                setBankAccountDimmed(true)
            }
            PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
                binding.payMoneyAccountLayout.visibility = View.VISIBLE
                binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                binding.payMoneyAlertIcon.visibility = View.VISIBLE
                binding.payMoneyAmount.setText(R.string.accountNotAgreed)
                binding.payMoneyAmount.setTextColor(requireContext().getColor(R.color.errorText))
                // For a not-agreed account the amount links to the registration page; when it
                // returns, accountLauncher reloads points and accounts.
                binding.payMoneyAmount.setOnClickListener {
                    Analytics.sendClickEvent(buildEventName("connectaccount"))
                    inAppBrowserProxy.openForResult(
                        url = nPayPointDetail.payMoneyAccountRegisterUrl,
                        activityResultLauncher = accountLauncher,
                    )
                }
                binding.payMoneyAmount.setEndDrawable(R.drawable.connect_end_icon)
                setBankAccountDimmed(true)
            }
            PayMoneyMemberStatus.ACCOUNT_IS_BANNED -> {
                binding.payMoneyAccountLayout.visibility = View.VISIBLE
                binding.captionText.text = payMoneyAccountText(nPayPointDetail)
                binding.payMoneyAlertIcon.visibility = View.VISIBLE
                binding.payMoneyAmount.setText(R.string.accountBanned)
                binding.payMoneyAmount.setTextColor(requireContext().getColor(R.color.errorText))
                binding.payMoneyAmount.setOnClickListener(null)
                binding.payMoneyAmount.clearEndDrawable()
                setBankAccountDimmed(true)
            }
            else -> {
                // For other statuses the account caption is hidden. The amount is shown only if
                // the money API has not failed temporarily and the status counts as an available
                // member; otherwise the unavailable text is shown. The dimming is left as it was.
                binding.payMoneyAccountLayout.visibility = View.GONE
                if (!nPayPointDetail.payMoneyBackendStatus.isTemporarilyPointApiFail() && isPayMoneyMember(nPayPointDetail)) {
                    binding.payMoneyAlertIcon.visibility = View.GONE
                    binding.payMoneyAmount.text =
                        getString(
                            R.string.amountFormat,
                            nPayPointDetail.payMoneyAmount.formatLong()
                        )
                    binding.payMoneyAmount.setTextColor(
                        requireContext().getColor((R.color.defaultText))
                    )
                    if (isBalanceClickable) {
                        binding.payMoneyAmount.setOnClickListener {
                            Analytics.sendClickEvent(buildEventName("showmoneydetail"))
                            inAppBrowserProxy.open(
                                context = requireContext(),
                                url = nPayPointDetail.payMoneyHistoryUrl
                            )
                        }
                        binding.payMoneyAmount.setEndDrawable(R.drawable.clickable_end_icon)
                    } else {
                        binding.payMoneyAmount.setOnClickListener(null)
                        binding.payMoneyAmount.clearEndDrawable()
                    }
                } else {
                    binding.payMoneyAlertIcon.visibility = View.VISIBLE
                    binding.payMoneyAmount.setText(R.string.balanceUnavailable)
                    binding.payMoneyAmount.setTextColor(
                        requireContext().getColor(R.color.defaultText)
                    )
                    binding.payMoneyAmount.setOnClickListener(null)
                    binding.payMoneyAmount.clearEndDrawable()
                }
            }
        }
        // Mirrors noticeText for the money-first setting and opens the same priority URL through
        // the same launcher.
        binding.amountText.visibility =
            if (nPayPointDetail.isPayMoneyPaymentFirst) View.VISIBLE else View.GONE
        binding.amountText.setOnClickListener {
            Analytics.sendClickEvent(buildEventName("setpointmoneypriority"))
            inAppBrowserProxy.openForResult(
                url = nPayPointDetail.payPointPriorityUrl,
                activityResultLauncher = priorityLauncher,
            )
        }
    }

    /**
     * Point success depends only on the reward backend status.
     */
    fun isPayPointSuccess(nPayPointDetail: PaymentsPointDetail) =
        nPayPointDetail.payRewardBackendStatus == PayPointsBackendStatus.SUCCESS

    private fun isPayMoneyMember(nPayPointDetail: PaymentsPointDetail) =
        PayMoneyMemberStatus.isAvailable(nPayPointDetail.payMoneyMemberStatus)

    /**
     * True if either the money or the reward backend reports bank maintenance.
     */
    private fun isBankMaintenance(nPayPointDetail: PaymentsPointDetail) =
        nPayPointDetail.payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE ||
                nPayPointDetail.payRewardBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE

    private fun isPayMoneySuccess(nPayPointDetail: PaymentsPointDetail) =
        nPayPointDetail.payMoneyBackendStatus == PayPointsBackendStatus.SUCCESS

    /**
     * Example: with pageCode "x" and event code "refreshbalance" this returns
     * "Mpayapp.pay/x.refreshbalance".
     */
    private fun buildEventName(eventCode: String): String {
        return "Mpayapp.pay/${pageCode}.$eventCode"
    }

    /**
     * If the shown sheet is shorter than the threshold dimension, the peek height is set to its
     * full height so it opens without a partial state. The sheet's grandparent is then asked to
     * lay out again so the new peek height takes effect.
     */
    private fun adjustPeekHeight() {
        (dialog as? BottomSheetDialog)?.run {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.run {
                if (height < resources.getDimensionPixelSize(R.dimen.bottomSheetPeekHeightThreshold)) {
                    behavior.peekHeight = height
                    parent?.parent?.requestLayout()
                }
            }
        }
    }

    /**
     * Called when the whole account list fits in the sheet: once the list is laid out, the sheet
     * opens to its full height instead of stopping at the peek height.
     */
    private fun adjustBottomSheetHeight() {
        // Does nothing when the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        binding.bankAccountListView.post {
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.run {
                bottomSheetDialog.behavior.peekHeight = height
                parent?.parent?.requestLayout()
            }
        }
    }

    private fun updatePointDetail(nPayPointDetail: PaymentsPointDetail) {
        pointInfoViewModel.updatePointDetail(nPayPointDetail)
    }

    /**
     * Does nothing unless the parent fragment implements WelriTecPaymentsBankAccountCallback.
     */
    private fun callParentCallback(callbackAction: (WelriTecPaymentsBankAccountCallback) -> Unit) {
        (parentFragment as? WelriTecPaymentsBankAccountCallback)?.run(callbackAction)
    }

    /**
     * Sets the drawable in the relative end slot, so it follows the text direction, and clears the
     * other three slots.
     */
    fun TextView.setEndDrawable(@DrawableRes drawableResId: Int) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            this,
            null,
            null,
            ContextCompat.getDrawable(requireContext(), drawableResId),
            null
        )
    }

    private fun TextView.clearEndDrawable() {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null, null)
    }

    /**
     * While refreshing, the refresh triggers and both amounts stop taking clicks and are drawn at
     * half opacity (imageAlpha 128 of 255 for the icons). The spinner runs until the call with
     * false restores everything. It casts the voucher group adapter, so it needs setPointInfo to
     * have run.
     */
    private fun setRefreshing(isRefreshing: Boolean) {
        (binding.voucherGroupList.adapter as WelriTecPaymentsVoucherGroupAdapter).setRefreshing(isRefreshing)

        if (isRefreshing) {
            binding.refreshIcon.startSpinning()

            binding.refreshIcon.isClickable = false
            binding.helpText.isClickable = false
            binding.payPointAmount.isClickable = false
            binding.payMoneyAmount.isClickable = false

            binding.helpText.alpha = 0.5f
            binding.payPointAmount.alpha = 0.5f
            binding.payPointAlertIcon.imageAlpha = 128
            binding.payMoneyAmount.alpha = 0.5f
            binding.payMoneyAlertIcon.imageAlpha = 128
            binding.voucherPointList.alpha = 0.5f
        } else {
            binding.refreshIcon.stopSpinning()

            binding.refreshIcon.isClickable = true
            binding.helpText.isClickable = true
            binding.payPointAmount.isClickable = true
            binding.payMoneyAmount.isClickable = true

            binding.helpText.alpha = 1.0f
            binding.payPointAmount.alpha = 1.0f
            binding.payPointAlertIcon.imageAlpha = 255
            binding.payMoneyAmount.alpha = 1.0f
            binding.payMoneyAlertIcon.imageAlpha = 255
            binding.voucherPointList.alpha = 1.0f
        }
    }

    /**
     * The sheet's own account list, used for non-MPM referrers. It starts as SUCCESS_AGREED and is
     * replaced by setCustomBankAccountList or directly by the host.
     */
    var bankAccountListFlow: MutableStateFlow<WelriTecPaymentsBankAccountList> =
        MutableStateFlow(WelriTecPaymentsBankAccountList.SUCCESS_AGREED)

    /**
     * The sheet's own selected account for non-MPM referrers. It starts empty, so no accId matches
     * it until a selection is set.
     */
    var bankAccountFlow: MutableStateFlow<WelriTecPaymentsBankAccount> =
        MutableStateFlow(WelriTecPaymentsBankAccount.empty)

    /**
     * The caller's selected account drives the sheet's own selection while the sheet lives; a
     * null value keeps the current one.
     */
    fun setCustomSelectedAccount(customSelectedAccount: StateFlow<WelriTecPaymentsBankAccount?>) {
        // Collection runs in the fragment's lifecycleScope, so it can start before the view exists
        // and stops when the fragment is destroyed.
        lifecycleScope.launch {
            customSelectedAccount.filterNotNull().collect { bankAccountFlow.value = it }
        }
    }

    /**
     * The caller's account list replaces the sheet's own list while the sheet lives; a null value
     * keeps the current one.
     */
    fun setCustomBankAccountList(customBankAccountList: StateFlow<WelriTecPaymentsBankAccountList?>) {
        // Each value written here reaches the list through the accountListFlowFor collectors, but
        // only for non-MPM referrers.
        lifecycleScope.launch {
            customBankAccountList.filterNotNull().collect { bankAccountListFlow.value = it }
        }
    }
}
