/*
 * Runs a payment screen that is opened either for a reserve id or for a scanned QR code, and hands
 * a result back through an injected callback when it closes. onAttach injects dependencies through
 * MpmLauncher and builds the card adapter. If that step fails, the payment ends at once and every
 * later lifecycle method returns early through isPaymentReady. onCreateView wires MpmUiHandler to
 * the binding, the shared view model, the adapter and two activity-result launchers. onViewCreated
 * reads the arguments, shows the partner logos, asks the view model whether an agreement is
 * needed, and loads points, bank accounts and cards once the agreement state allows. The session
 * is dropped in onPause and rejoined in onResume, and finishPayment reports the result before
 * closing the activity.
 */
package com.pririnor.welritec.payments.mpm.ui

import welritec.payments.model.AgreementState
import welritec.analytics.Analytics
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import appconfig.MpmLauncher
import pelnovex.PelnoVex
import welritec.account.BankAccountStore
import app.browser.InAppBrowser
import cookie.CookieManager2
import app.payment.ui.StubLayoutBinding
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.flow.filter
import logging.Logger
import app.scope.AppCoroutineScope
import app.mpm.alipay.MpmPaymentSdkResult
import app.mpm.alipay.SavedPaymentMethod
import app.analytics.AnalyticsTracker
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsBankAccountCallback
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmQrAffiliation
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastClient
import com.pririnor.welritec.payments.mpm.toast.MpmToastDispatcher
import com.pririnor.welritec.payments.mpm.ui.adapter.MpmPaymentCardAdapter
import com.pririnor.welritec.payments.mpm.ui.handler.MpmUiHandler
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

class MpmPaymentFragment : Fragment(), WelriTecPaymentsBankAccountCallback {
    /**
     * Scoped to the host activity and created lazily. The first read happens in onAttach after
     * injection, when the adapter is built, because the factory lambda reads the lateinit
     * viewModelFactory and would throw if it were read before injection.
     */
    private val viewModel: MpmPaymentViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    @Inject
    lateinit var welriTecPaymentsMemoryRepository: WelriTecPaymentsCache

    @Inject
    lateinit var welriTecPaymentsPreferencesRepository: WelriTecPaymentsPreferencesRepository

    @Inject
    lateinit var bankAccountContract: BankAccountStore

    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    @Inject
    lateinit var deviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider

    @Inject
    lateinit var analyticsContract: AnalyticsTracker

    /**
     * Receives the final MpmPaymentSdkResult built in returnMpmPaymentResult.
     */
    @Inject
    lateinit var mpmResultCallback: (MpmPaymentSdkResult) -> Unit

    @Inject
    lateinit var welriTecPaymentsPointRefresher: WelriTecPaymentsPointJobFactory

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var alipayDecoder: WelriTecAlipayDecoder

    @Inject
    lateinit var cookieManager: CookieManager2

    @Inject
    lateinit var stackableToastClient: MpmStackableToastClient

    @Inject
    lateinit var fdsTrackingInfoProvider: WelriTecPaymentsFdsTrackingInfoProvider

    /**
     * Set in onCreateView and read only after the isPaymentReady guards.
     */
    private lateinit var binding: StubLayoutBinding
    private lateinit var mpmPaymentCardAdapter: MpmPaymentCardAdapter
    /**
     * Built in onCreateView from the binding, the adapter and the launchers, so it exists only
     * after the view has been created.
     */
    private lateinit var mpmUiHandler: MpmUiHandler
    /**
     * Taken from the host activity's container in onAttach. onConfigurationChanged uses it to
     * dismiss the unlock UI.
     */
    private lateinit var naverPayAuthKeypad: NaverPayAuthKeypad

    // The adapter is built last in onAttach, so it is set only once injection and setup succeeded.
    private fun isPaymentReady() = ::mpmPaymentCardAdapter.isInitialized

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without an initialized MpmLauncher there is no component to inject from, so the payment
        // is closed before any field is set.
        if (MpmLauncher.isInitialized()) {
            // Injection and adapter construction share one runCatching, so an exception from
            // either one is logged and ends the payment. The adapter then stays uninitialized.
            kotlin.runCatching {
                MpmLauncher.context.getComponent().injectPaymentFragment(this)

                // The host activity must implement MpmViewHost. If it does not, the payment
                // finishes and the early return from onAttach leaves the adapter unset, so
                // isPaymentReady stays false.
                val mpmView = activity as? MpmViewHost
                    ?: run {
                        finishPayment()
                        return
                    }
                naverPayAuthKeypad = mpmView.container

                // The adapter gets the completion and retry launchers, which already exist here
                // because they are registered as property initializers during construction.
                mpmPaymentCardAdapter = MpmPaymentCardAdapter(
                    apiPhase,
                    inAppBrowserProxy,
                    completionLauncher,
                    retryLauncher,
                    dispatcherProvider,
                    this,
                    welriTecPaymentsMemoryRepository,
                    viewModel,
                    analyticsContract,
                    welriTecPaymentsPointRefresher,
                    applicationScope
                )
            }.onFailure { throwable ->
                Logger.error("[MPM] MpmPaymentFragment onAttach onFailure : throwable = $throwable")
                finishPayment()
            }
        } else {
            Logger.info("[MPM] MpmPaymentFragment onAttach : 비정상 초기화로 인한 종료 NaverPayPaymentsMpm.isInitialized=${MpmLauncher.isInitialized()}")
            finishPayment()
        }
    }

    /**
     * When the bank-account bridge closes, the bank account list is fetched again.
     */
    override fun onBridgeClosed() {
        viewModel.getBankAccountList()
    }

    /**
     * The chosen account goes into the in-memory repository, which returnMpmPaymentResult later
     * reads. Only the selected card item is redrawn.
     */
    override fun onBankAccountSelected(bankAccount: WelriTecPaymentsBankAccount) {
        welriTecPaymentsMemoryRepository.setBankAccount(bankAccount)
        mpmPaymentCardAdapter.notifyItemChanged(mpmPaymentCardAdapter.getSelectedPosition())
    }

    /**
     * Result launchers are registered while the fragment is being constructed, as the Activity
     * Result API requires registration before the fragment is created. Each callback ignores the
     * result data and only asks the view model to reload.
     */
    private val completionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.launchCreditCardList()
    }

    private val retryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.getBankAccountList()
    }

    /**
     * Passed to MpmUiHandler as refreshMpmResultContract. On return it marks the agreement as not
     * needed and runs the agreement check again for the current partner type, which restarts the
     * loading chain in onViewCreated.
     */
    private val bankAccountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.setAgreement(AgreementState.AgreementNotNeeded)
        viewModel.requireOverseasPaymentAgreement(viewModel.partnerType.value)
    }

    /**
     * Passed to MpmUiHandler as connectBankAccountContract. On return it recreates the point
     * loader and reloads the bank accounts.
     */
    private val reloadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.createPointLoader()
        viewModel.getBankAccountList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press finishes the payment, so the result is still reported before the activity
        // closes.
        addOnBackPressedCallback { finishPayment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When setup failed, a blank view is returned so the fragment still has a view;
        // onViewCreated then returns early without touching binding.
        if (!isPaymentReady()) return View(inflater.context)
        binding = StubLayoutBinding.inflate(inflater, container, false)

        val mpmConfig = PelnoVex.getCoreContext().appInfoProvider

        // The real Alipay decoder is used only under the PayApp provider. Any other provider gets
        // the null decoder.
        val alipayContract = if (MpmLauncher.context.apiPhase == AppApiProvider.PayApp) {
            alipayDecoder
        } else {
            WelriTecAlipayDecoder.NullAlipayDecoder
        }

        // onRequestCloseListener sets the status to CANCELED before finishing, so the reported
        // result shows a cancellation, whereas onFinish closes with whatever status is already
        // set.
        mpmUiHandler = MpmUiHandler(
            binding = binding,
            naverPayAuthKeypad = naverPayAuthKeypad,
            appInfoProvider = mpmConfig,
            apiPhase = apiPhase,
            bankAccountContract = bankAccountContract,
            refreshMpmResultContract = bankAccountLauncher,
            connectBankAccountContract = reloadLauncher,
            currentFragment = this,
            viewModel = viewModel,
            welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository,
            welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository,
            mpmPaymentCardAdapter = mpmPaymentCardAdapter,
            inAppBrowserProxy = inAppBrowserProxy,
            deviceScreenSecureProvider = deviceScreenSecureProvider,
            onRequestCloseListener = {
                viewModel.setPaymentStatus(MpmPaymentStatus.CANCELED)
                finishPayment()
            },
            alipayDecoder = alipayContract,
            mpmUiDelegator = mpmUiDelegator,
            cookieManager = cookieManager,
            mpmToastDispatcher = MpmToastDispatcher(
                mpmUiDelegator = mpmUiDelegator,
                mpmStackableToastClient = stackableToastClient
            ),
            onFinish = { finishPayment() }
        )
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isPaymentReady()) return

        // Order matters here: the view is refreshed for the new configuration, the unlock UI on
        // the child fragment manager is dismissed, and then MpmUiHandler clears its view.
        mpmUiHandler.refreshMpmView()
        naverPayAuthKeypad.dismissPayUnlock(childFragmentManager)
        mpmUiHandler.clearMpmView()
    }

    override fun onDestroyView() {
        // The repository is a lateinit injected field, so it is cleared only when setup succeeded;
        // otherwise reading it would throw.
        if (isPaymentReady()) welriTecPaymentsMemoryRepository.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (!isPaymentReady()) return
        // The session is dropped whenever the screen leaves the foreground and rejoined in
        // onResume.
        viewModel.disconnectSession()
    }

    override fun onResume() {
        super.onResume()
        if (!isPaymentReady()) return
        // The session is connected again for the order on screen (the server tells the payment's end through it).
        launchWhenStarted { viewModel.reconnectSession(arguments?.getString(ARG_RESERVE_ID) ?: "") }
    }

    override fun onStop() {
        super.onStop()
        if (!isPaymentReady()) return

        // A non-idle UI state is stored through updateMpmUiState, and the pending state is reset
        // to IdleState. When the state is already IdleState, nothing is stored.
        val uiState = viewModel.getUiState2().value

        if (uiState !is MpmState.IdleState) {
            viewModel.updateMpmUiState(uiState)
            viewModel.updatePendingMpmUiState(MpmState.IdleState)
        }

        val selectedCardId = viewModel.getSelectedCardId()

        // The selected card id is saved as the last payment method on every stop, even when it is
        // null.
        welriTecPaymentsPreferencesRepository.setLastPaymentMethodCid(selectedCardId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isPaymentReady()) return
        // Missing string arguments become empty strings. A fragment made by createWithReserveId
        // therefore has an empty QR value and country code, and one made by createWithQrCode has
        // an empty reserve id.
        val reserveId = arguments?.getString(ARG_RESERVE_ID) ?: ""
        val qrCodeValue = arguments?.getString(EXTRA_QR_CODE_VALUE) ?: ""
        val extraQrProviderType = arguments?.getString(EXTRA_QR_PROVIDER_TYPE)
        // The safe cast turns a missing or wrongly typed value into UNKNOWN instead of throwing.
        val extraQrCodeExecutionType =
            (arguments?.getSerializable(EXTRA_QR_CODE_TYPE) as? WelriTecPaymentsQRCodeExecutionType)
                ?: WelriTecPaymentsQRCodeExecutionType.UNKNOWN
        val overseasMpmPartnerType =
            arguments?.getSerializable(EXTRA_PARTNER_TYPE) as?
                    WelriTecOverseasMpmPartnerType
        val qrCountryCode = arguments?.getString(EXTRA_COUNTRY_CODE) ?: ""
        val qrAffiliationName = arguments?.getString(EXTRA_QR_AFFILIATION_NAME) ?: ""

        val overseasMpmQrProviderType = OverseasMpmQrProvider.createProvider(
            qrProviderType = extraQrProviderType,
            qrCodeType = extraQrCodeExecutionType,
            countryCode = qrCountryCode
        )
        // When MpmPartnerType.from yields null, the partner type falls back to NAVERPAY; every
        // later branch and event id depends on this value.
        val partnerType =
            MpmPartnerType.from(overseasMpmPartnerType)
                ?: MpmPartnerType.NAVERPAY
        val affiliation = WelriTecOverseasMpmQrAffiliation.from(qrAffiliationName)

        Logger.info(
            "[MPM] 주문서 진입(${partnerType.partnerName}) : reserveId=$reserveId, qrCodeValue=$qrCodeValue, qrProviderType=$extraQrProviderType, qrCountryCode=$qrCountryCode, overseasMpmQrCodeType=$extraQrCodeExecutionType, overseasMpmPartnerType=$overseasMpmPartnerType, partnerType=$partnerType, overseasMpmQrProviderType=$overseasMpmQrProviderType, qrAffiliationName=$qrAffiliationName, timeZoneCountry=${fdsTrackingInfoProvider.getDeviceRegion()}"
        )

        // The toast client is bound to this fragment before MpmUiHandler starts and toasts can be
        // dispatched.
        stackableToastClient.bindFragment(this)

        // multipleImageView shows for every partner type except the fallback one, and each partner
        // logo shows only for its own type, so at most one of the three partner logos is visible.
        binding.multipleImageView.visibility = if (partnerType != MpmPartnerType.NAVERPAY) View.VISIBLE else View.GONE
        binding.aliPayLogoView.visibility =
            if (partnerType == MpmPartnerType.ALIPAY) View.VISIBLE else View.GONE
        binding.unionPayLogoView.visibility =
            if (partnerType == MpmPartnerType.UNIONPAY) View.VISIBLE else View.GONE
        binding.glnLogoView.visibility =
            if (partnerType == MpmPartnerType.GLN) View.VISIBLE else View.GONE
        // An UNKNOWN affiliation keeps the image set in the layout; any other affiliation replaces
        // it with its own icon.
        if (affiliation != WelriTecOverseasMpmQrAffiliation.UNKNOWN) binding.topImage.setImageResource(affiliation.affiliationIcon)

        // Sends the click event matching the current screen state, then closes the payment
        binding.mpmCloseBtn.setOnClickListener {
            // Example: in PointDrawState with a dynamic partner, canDrawPayAppBonus true gives the
            // dynamic stopdraw id and false falls to the else branch, giving the dynamic
            // completedraw id. A non-dynamic partner picks the overseas stopdraw or completedraw
            // id from the same flag. States without a branch report stoppayment.
            val eventId = when (val uiState = viewModel.uiState.value) {
                is MpmState.InputAmountState -> "Mpayapp.pay/overseasmpm.stopprice"
                is MpmState.FinishedState -> if (MpmPartnerType.isDynamicMpm(partnerType)) "Mpayapp.pay/dynamicmpm.completeconfirm" else "Mpayapp.pay/overseasmpm.completeconfirm"
                is MpmState.PointDrawState -> when {
                    MpmPartnerType.isDynamicMpm(partnerType) && uiState.mpmPointDraw.canDrawPayAppBonus -> "Mpayapp.pay/dynamicmpm.stopdraw"
                    !MpmPartnerType.isDynamicMpm(partnerType) -> {
                        if (uiState.mpmPointDraw.canDrawPayAppBonus) "Mpayapp.pay/overseasmpm.stopdraw" else "Mpayapp.pay/overseasmpm.completedraw"
                    }

                    else -> "Mpayapp.pay/dynamicmpm.completedraw"
                }
                is MpmState.PointDrawOneMoreState -> if (!MpmPartnerType.isDynamicMpm(partnerType)) "Mpayapp.pay/overseasmpm.completedraw" else "Mpayapp.pay/dynamicmpm.completedraw"
                else -> if (MpmPartnerType.isDynamicMpm(partnerType)) "Mpayapp.pay/dynamicmpm.stoppayment" else "Mpayapp.pay/overseasmpm.stoppayment"
            }

            Analytics.sendClickEvent(eventId)

            // The close button always finishes after sending the event, whatever the state.
            finishPayment()
        }

        // MpmUiHandler is set up before the agreement check, so the views exist by the time the
        // loading it triggers reports back.
        mpmUiHandler.onViewCreated()
        // This call drives the agreement state collected below, and the collector starts the data
        // loading.
        viewModel.requireOverseasPaymentAgreement(partnerType)

        // The filter passes only the three handled states, so any other state reaching the when
        // goes to the else branch and does nothing.
        repeatWhenCreated {
            viewModel.getAgreementState()
                .filter { agreementState ->
                    agreementState == AgreementState.AgreementNeeded ||
                        agreementState == AgreementState.UserActionHandled ||
                        agreementState == AgreementState.AgreementNotNeeded
                }
                .collect { agreementState ->
                    when (agreementState) {
                        AgreementState.AgreementNeeded -> {
                            // The sheet reports a failure through a fragment result that
                            // showAgreementSheet listens for.
                            showAgreementSheet()
                        }

                        AgreementState.UserActionHandled -> {
                            // UserActionHandled is reset to AgreementNotNeeded, and then the same
                            // load sequence as the not-needed branch runs.
                            viewModel.setAgreement(AgreementState.AgreementNotNeeded)

                            // The point summary is requested first. Only in its callback are the
                            // point loader, the bank accounts and the card list requested, so the
                            // card list always follows the summary.
                            viewModel.getPointSummary(
                                onOss = true,
                                onReal = true,
                                callback = {
                                    viewModel.createPointLoader()

                                    viewModel.getBankAccountList()

                                    viewModel.getCreditCardList(
                                        partnerType = partnerType,
                                        reserveId = reserveId,
                                        qrCodeValue = qrCodeValue,
                                        overseasMpmQrProviderType = overseasMpmQrProviderType,
                                        countryCode = qrCountryCode
                                    )
                                }
                            )
                        }

                        AgreementState.AgreementNotNeeded -> {
                            viewModel.getPointSummary(
                                onOss = true,
                                onReal = true,
                                callback = {
                                    viewModel.createPointLoader()

                                    viewModel.getBankAccountList()

                                    viewModel.getCreditCardList(
                                        partnerType = partnerType,
                                        reserveId = reserveId,
                                        qrCodeValue = qrCodeValue,
                                        overseasMpmQrProviderType = overseasMpmQrProviderType,
                                        countryCode = qrCountryCode
                                    )
                                }
                            )
                        }

                        else -> Unit
                    }
                }
        }

        // The result is keyed by the bottom sheet's name. The account list is reloaded only when
        // the bundle says open banking was agreed; a missing key counts as false.
        childFragmentManager.setFragmentResultListener(
            "MpmOpenBankingAgreementBottomSheetFragment",
            viewLifecycleOwner
        ) { _, bundle ->
            val openBankingAgreed = bundle.getBoolean(
                "key_open_banking_agreed_by_add_account",
                false
            )
            if (openBankingAgreed) {
                launchWhenStarted { viewModel.getBankAccountList() }
            }
        }

        // When card management reports a change, the card list is launched again; otherwise the
        // result is ignored.
        childFragmentManager.setFragmentResultListener(
            "request_key_card_management",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("extra_card_management_modified", false)) {
                viewModel.launchCreditCardList()
            }
        }
    }

    /**
     * Reached from back press, the close button, MpmUiHandler's close and finish callbacks, and
     * failed setup in onAttach. The result is sent only when MpmLauncher is initialized, but the
     * activity finishes either way, unless the fragment is detached and activity is null.
     */
    private fun finishPayment() {
        if (MpmLauncher.isInitialized()) {
            returnMpmPaymentResult()
        }

        activity?.finish()
    }

    /**
     * Every step runs inside runCatching, so a failure, including an uninitialized injected field
     * after failed setup, is only logged and no result is sent.
     */
    fun returnMpmPaymentResult() {
        kotlin.runCatching {
            val bankAccount = welriTecPaymentsMemoryRepository.bankAccount.value

            // An account equal to WelriTecPaymentsBankAccount.empty is saved and reported as a
            // null id and bank code instead of the empty account's values.
            val (accountId, bankCode) =
                if (bankAccount == WelriTecPaymentsBankAccount.empty) {
                    null to null
                } else {
                    bankAccount.accId to bankAccount.bankCode
                }

            bankAccountContract.saveBankAccount(accountId, bankCode)

            // The amount, currency and KRW amount all come from one paymentResult value. The
            // last-used method is a Card only when a card id is selected, and Unspecified
            // otherwise.
            mpmResultCallback.invoke(
                MpmPaymentSdkResult(
                    paymentStatus = viewModel.paymentStatus.value,
                    lastUsedPaymentMethod = viewModel.getSelectedCardId()?.let { SavedPaymentMethod.Card(it) }
                        ?: SavedPaymentMethod.Unspecified,
                    paymentId = viewModel.getPaymentId().value,
                    paymentAmount = viewModel.paymentResult.value.amount,
                    paymentCurrencyCode = viewModel.paymentResult.value.currency,
                    paymentKrwAmount = viewModel.paymentResult.value.expectedCounterAmount,
                    lastUsedAccId = accountId,
                    drawAmount = viewModel.drawAmount.value,
                    drawOneMoreAmount = viewModel.getMillisFlow().value
                )
            )
        }.onFailure { throwable ->
            Logger.error("[MPM] Failed to returnMpmPaymentResult : throwable = $throwable")
        }
    }

    /**
     * The result listener is registered before the sheet is shown, so a result the sheet sets is
     * delivered. Registering again with the same key replaces the earlier listener.
     */
    fun showAgreementSheet() {

        childFragmentManager.setFragmentResultListener(
            "OVERSEAS_PAYMENT_AGREEMENT_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val throwable = bundle.getSerializable("RESULT_KEY_THROWABLE") as? Throwable
                ?: return@setFragmentResultListener
            // Only a bundle carrying a Throwable moves the UI to ErrorState; any other result is
            // ignored.
            viewModel.updateMpmUiState(MpmState.ErrorState(throwable))
        }
        MpmOverseasPaymentAgreementBottomSheetFragment.show(childFragmentManager)
    }

    /**
     * The keys name the fragment arguments read in onViewCreated and onResume.
     */
    companion object {
        const val ARG_RESERVE_ID = "arg_reserve_id"
        const val EXTRA_QR_CODE_VALUE = "extra_qr_code_value"
        const val EXTRA_QR_PROVIDER_TYPE = "extra_qr_provider_type"
        const val EXTRA_QR_CODE_TYPE = "extra_qr_code_type"
        const val EXTRA_PARTNER_TYPE = "extra_partner_type"
        const val EXTRA_COUNTRY_CODE = "extra_country_code"
        const val EXTRA_QR_AFFILIATION_NAME = "extra_qr_affiliation_name"

        /**
         * Only the reserve id is set, so onViewCreated falls back to an UNKNOWN execution type and
         * the default partner type.
         */
        fun createWithReserveId(reserveId: String) = MpmPaymentFragment().apply {
            arguments = bundleOf(ARG_RESERVE_ID to reserveId)
        }

        /**
         * Nullable values are stored as null in the bundle. onViewCreated turns the null strings
         * into empty strings and a null code type into UNKNOWN.
         */
        fun createWithQrCode(
            qrCodeValue: String,
            qrProviderType: String?,
            qrCodeType: WelriTecPaymentsQRCodeExecutionType?,
            partnerType: WelriTecOverseasMpmPartnerType,
            countryCode: String?,
            qrAffiliationName: String?
        ) = MpmPaymentFragment().apply {
            arguments = bundleOf(
                EXTRA_QR_CODE_VALUE to qrCodeValue,
                EXTRA_QR_PROVIDER_TYPE to qrProviderType,
                EXTRA_QR_CODE_TYPE to qrCodeType,
                EXTRA_PARTNER_TYPE to partnerType,
                EXTRA_COUNTRY_CODE to countryCode,
                EXTRA_QR_AFFILIATION_NAME to qrAffiliationName
            )
        }
    }
}
