/*
 * Runs a QR payment bridge for an external vendor transaction. onCreate reads vendor, exTxId and
 * returnUrl from the arguments, and onViewCreated starts collecting the view model's bridge
 * result, account list and point flows while the screen is started. observeViewModel then asks the
 * view model to initialise the bridge. The confirm button calls requestTransactionId; on success
 * the new id is appended to returnUrl, that URI is launched and the host activity finishes.
 * Agreement, maintenance, password and error outcomes each get their own UI, and the agreement
 * sheet reports back through a child fragment result that can restart the request.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import app.analytics2.Analytics
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.AuthBiometricsProvider
import app.bankaccount.inject.BankAccountBridgeListener
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.feature.pay.core.domain.entity.BankAccount
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsBankAccountCallback
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.pay.binding.PayQrPointBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.flow.filter
import logging.Logger
import com.pririnor.payapp.feature.pay.core.domain.entity.PhoneNumberCheckStatus
import app.state.ReadyStateHolder

@AndroidEntryPoint
class NPayExQrBridgeFragment :
    NPayExQrBridgeFragmentBase(),
    WelriTecPaymentsBankAccountCallback,
    BankAccountBridgeListener {
    /**
     * These are filled in onCreate and read later by observeViewModel and requestTransactionId. A
     * missing argument becomes an empty string, not null.
     */
    private lateinit var vendor: String
    private lateinit var exTxId: String
    private lateinit var returnUrl: String

    private val viewModel: NPayExQrBridgeViewModel by viewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, including through bindingOf.
     */
    private lateinit var binding: PayQrPointBinding

    @Inject
    lateinit var bankAccountCache: PaymentAccountCoordinator

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var passwordHelper: FdsPasswordHelper

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var payPointRefresher: PayPointRefresher

    /**
     * This getter is evaluated on each read, so a host activity that is not an
     * AuthBiometricsProvider, or that returns no provider, fails only when a password is actually
     * requested.
     */
    private val authKeypad: NaverPayAuthKeypad
        get() = (activity as? AuthBiometricsProvider)?.getCryptoProvider()
            ?: throw IllegalStateException("NaverPayAuthKeypad must not be null!")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here guarantees they are set before onViewCreated hands them to
        // the view model.
        vendor = getArgVendor(arguments)
        exTxId = getArgExTxId(arguments)
        returnUrl = getArgReturnUrl(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PayQrPointBinding.inflateInto(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The filter drops results whose isInit is true, so the collector reacts only to real
        // bridge outcomes.
        launchWhenStarted {
            viewModel.bridgeResult.filter { !it.isInit }
                .collect {
                    PhoneAuthCollector(this@NPayExQrBridgeFragment).emit(it)
                    // Only an UNAUTHORIZED_DEVICE status keeps the button unclickable and leaves
                    // its loading state on. Every other status, including a null check result,
                    // re-enables the button and clears loading.
                    val isGoingToAuthWithPhone = it.phoneNumberCheckResult?.status == PhoneNumberCheckStatus.UNAUTHORIZED_DEVICE
                    binding.confirmButton.isClickable = !isGoingToAuthWithPhone
                    if (!isGoingToAuthWithPhone) {
                        binding.confirmButton.setLoading(false)
                    }
                }
        }
        // initView runs after the bridge result collector is registered, so an outcome triggered
        // by observeViewModel inside initView is not missed.
        initView()
    }

    private fun initView() {
        stackableToastClient.bind(this)
        binding.pointCardView.setEnableCard(false)
        // The true argument is passed on to the point refresher, which runs in the fragment's
        // lifecycleScope.
        payPointRefresher.updateNPayPoint(lifecycleScope, true)
        repeatWhenStarted {
            // Only true values pass the filter. Each one runs ReloadAndCancelCollector and then
            // reloads the bank account list, so the list is fetched again every time readiness
            // turns true while the screen is started.
            appUiReadyProvider.readyStateFlow
                .filter { it }
                .collect {
                    ReloadAndCancelCollector(this@NPayExQrBridgeFragment, this).emit(it)
                    viewModel.updateBankAccountList()
                }
        }
        repeatWhenStarted {
            paymentInMemoryRepository.nPayPointDetailFlow.collect(PaymentEntityCollector(this@NPayExQrBridgeFragment))
        }
        repeatWhenStarted {
            PointCardFilterFlow(viewModel.bankAccountList).collect(PointCardCollector(this@NPayExQrBridgeFragment))
        }
        binding.pointCardView.initialize(this, PayMethodService.BRIDGE)
        binding.closeButton.setOnClickListener {
            finishActivity()
        }
        binding.confirmButton.bindLifecycle(lifecycle)
        binding.confirmButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.offpay")
            requestTransactionId()
        }
        // The listener is registered on childFragmentManager because the agreement bottom sheet is
        // shown there. If the bundle says maintenance mode, that wins and no transaction request
        // is made.
        childFragmentManager.setFragmentResultListener(
            RESULT_KEY_AGREEMENT_FINISHED,
            this,
        ) { _, bundle ->
            val isMaintenanceMode = bundle.getBoolean(PARAM_IS_MAINTENANCE_MODE, false)
            val maintenanceMessage = bundle.getString(PARAM_MAINTENANCE_MESSAGE, "")
            val shouldGoOnGeneratingTransaction = bundle.getBoolean(PARAM_SHOULD_GO_ON_GENERATING_TX_ID, false)
            if (isMaintenanceMode) {
                // For example, a bundle with the maintenance flag true and no message key shows
                // the overlay with an empty message.
                showMaintenanceMessage(maintenanceMessage!!)
            } else if (shouldGoOnGeneratingTransaction) {
                requestTransactionId()
            }
        }
        addOnBackPressedCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishActivity()
                }
            },
        )
        // Bridge initialisation starts last, after every collector and listener is in place.
        observeViewModel()
    }

    private fun observeViewModel() {
        // Which callback fires is decided by the view model. The open-bank dialog is shown only
        // while the activity is alive, and its button leaves through OpenServiceMenuListener.
        viewModel.initQrBridge(
            vendor,
            exTxId,
            onNeededAgreement = { NPayExQrNeedAgreementAlertBottomSheetFragment.show(childFragmentManager, vendor) },
            onNeededOpenBankAgreement = {
                val activity = activity
                if (activity.isActivityAlive() && activity != null) {
                    WelriTecAlertDialog(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.pub_qr_bridge_alert_title)
                        .setMessage(R.string.pub_qr_bridge_alert_message)
                        .setPositiveButton(R.string.confirm, OpenServiceMenuListener(activity))
                        .show()
                }
            },
            onMaintenance = ::showMaintenanceMessage,
            onFailure = ::showInitError,
        )
    }

    /**
     * A PayApiException passes its gwCode on to the dialog; any other throwable gets the generic
     * dialog.
     */
    private fun showInitError(t: Throwable) {
        if (t is PayApiException) {
            Logger.error(t, "QR 브릿지 초기화중 실패. gwCode: ${t.gwCode}")
            showGwErrorDialog(t.gwCode)
        } else {
            Logger.error(t, "QR 브릿지 초기화중 실패.")
            showGwErrorDialog()
        }
    }

    /**
     * The default "" and a null gwCode both take the generic branch, because only an exact "32"
     * selects the first dialog. Both dialogs are non-cancelable and finish the activity when
     * confirmed, and nothing is shown if the activity is not alive.
     */
    private fun showGwErrorDialog(gwCode: String? = "") {
        val activity = activity
        if (activity.isActivityAlive() && activity != null) {
            if (gwCode == "32") {
                WelriTecAlertDialog(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.pub_ibank_order_unregistered_title)
                    .setMessage(R.string.pub_ibank_order_unregistered_common_text)
                    .setPositiveButton(R.string.confirm, FinishActivityListener(activity))
                    .show()
            } else {
                WelriTecAlertDialog(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.pub_gw_code_error_title)
                    .setMessage(R.string.pub_gw_code_error_text)
                    .setPositiveButton(R.string.confirm, ExitClickListener(activity))
                    .show()
            }
        }
    }

    /**
     * The overlay is only ever made visible here; no code in this class hides it again.
     */
    private fun showMaintenanceMessage(message: String) {
        binding.maintenanceMessageText.text = message
        binding.maintenanceView.visibility = View.VISIBLE
    }

    /**
     * The view model receives five callbacks in this order: the generated id, agreement needed, a
     * maintenance message, a password session key, and a failure. Every path clears the loading
     * state except the password path, which holds it until the password flow ends.
     */
    private fun requestTransactionId() {
        binding.confirmButton.setLoading(true)
        viewModel.generateTransactionId(
            exTxId,
            vendor,
            {
                binding.confirmButton.setLoading(false)
                // appendQueryParameter keeps the existing query. A returnUrl whose query is a=1
                // ends up with a=1&txId=<id>, and the id is encoded.
                val uri = Uri.parse(returnUrl).buildUpon()
                    .appendQueryParameter(TX_ID_KEY, it)
                    .build()
                // The intent carries only data and no action, so the system resolves it by URI. If
                // startActivity throws, the failure is logged, the generic error dialog is shown,
                // and the activity stays open.
                val navigationIntent = Intent().apply { data = uri }
                Logger.info("returnUri: $uri")
                runCatching {
                    startActivity(navigationIntent)
                }.onSuccess {
                    finishActivity()
                }.onFailure { t ->
                    Logger.error(t, "returnUrl 이동 실패. returnUri: $uri")
                    showGwErrorDialog()
                }
            },
            {
                binding.confirmButton.setLoading(false)
                // When the sheet finishes, it can send PARAM_SHOULD_GO_ON_GENERATING_TX_ID through
                // the result listener in initView, which calls requestTransactionId again.
                NPayExQrNeedAgreementAlertBottomSheetFragment.show(childFragmentManager, vendor, true)
            },
            {
                binding.maintenanceMessageText.text = it
                binding.maintenanceView.visibility = View.VISIBLE
            },
            { sessionKey ->
                passwordHelper.requestPasswordBySessionKey(
                    fragment = this@NPayExQrBridgeFragment,
                    stackableToastClient = stackableToastClient,
                    sessionKey = sessionKey,
                    onSuccess = {
                        binding.confirmButton.setLoading(true)
                        requestTransactionId()
                    },
                    onFailure = {
                        binding.confirmButton.setLoading(false)
                    },
                    onClose = {
                        binding.confirmButton.setLoading(false)
                    },
                    naverPayAuthKeypad = authKeypad,
                )
            },
            {
                binding.confirmButton.setLoading(false)
                showTxIdError(it)
            },
        )
    }

    /**
     * This mirrors showInitError, with a different log message.
     */
    private fun showTxIdError(t: Throwable) {
        if (t is PayApiException) {
            Logger.error(t, "txid 생성 중 실패. gwCode: ${t.gwCode}")
            showGwErrorDialog(t.gwCode)
        } else {
            Logger.error(t, "txid 생성 중 실패.")
            showGwErrorDialog()
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    companion object {
        const val TAG = "NPayQrBridgeFragment"

        /**
         * Name of the query parameter added to returnUrl in requestTransactionId.
         */
        const val TX_ID_KEY = "txId"

        const val ARG_VENDOR_KEY = "argVendor"
        const val ARG_EX_TX_ID_KEY = "argExTxId"
        const val ARG_RETURN_URL_KEY = "argReturnUrl"

        /**
         * Deep link launched with ACTION_VIEW by OpenServiceMenuListener.
         */
        const val SERVICE_MENU_URL = "examplepayapp://showservicemenu?menuName=payment&subMenuName=qr&payType=npay&modelId=point"

        /**
         * These keys must match the ones the agreement sheet writes into its result bundle; a
         * missing key falls back to false or "".
         */
        const val RESULT_KEY_AGREEMENT_FINISHED = "fragment_result_request_key_agreement_finished"
        const val PARAM_SHOULD_GO_ON_GENERATING_TX_ID = "param_should_go_on_generating_transaction_id"
        const val PARAM_IS_MAINTENANCE_MODE = "param_is_maintenance_mode"
        const val PARAM_MAINTENANCE_MESSAGE = "param_maintenance_message"

        /**
         * Arguments are stored in a Bundle so they survive fragment recreation and are read back
         * in onCreate.
         */
        fun newInstance(
            vendor: String,
            exTxId: String,
            returnUrl: String,
        ) = NPayExQrBridgeFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VENDOR_KEY, vendor)
                putString(ARG_EX_TX_ID_KEY, exTxId)
                putString(ARG_RETURN_URL_KEY, returnUrl)
            }
        }

        fun getArgVendor(bundle: Bundle?): String {
            // A null bundle or a missing key both give "".
            return bundle?.getString(ARG_VENDOR_KEY).orEmpty()
        }

        fun getArgExTxId(bundle: Bundle?): String {
            return bundle?.getString(ARG_EX_TX_ID_KEY).orEmpty()
        }

        fun getArgReturnUrl(bundle: Bundle?): String {
            return bundle?.getString(ARG_RETURN_URL_KEY).orEmpty()
        }

        /**
         * Exposes the private binding and view model to code outside the class; bindingOf throws
         * before onCreateView has run.
         */
        fun bindingOf(fragment: NPayExQrBridgeFragment): PayQrPointBinding = fragment.binding

        fun viewModelOf(fragment: NPayExQrBridgeFragment): NPayExQrBridgeViewModel = fragment.viewModel
    }

    // Opens the QR payment service menu and closes the bridge screen.
    private class OpenServiceMenuListener(
        private val activity: Activity,
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // If nothing handles the deep link, startActivity throws and finish is not reached.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SERVICE_MENU_URL)))
            activity.finish()
        }
    }

    /**
     * Used for the gwCode "32" dialog; confirming only finishes the host activity.
     */
    private class FinishActivityListener(
        private val activity: Activity,
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.finish()
        }
    }

    /**
     * Used for every other gateway error dialog; it finishes the host activity just as
     * FinishActivityListener does.
     */
    private class ExitClickListener(
        private val activity: Activity,
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.finish()
        }
    }

    /**
     * A newly registered account is fetched by reloading the list, and the point card collector
     * then receives the result.
     */
    override fun onAccountRegisterFinished() {
        viewModel.updateBankAccountList()
    }

    override fun onBankAccountSelected(bankAccount: WelriTecPaymentsBankAccount) {
        // do nothing
    }

    override fun onBankAccountSelected(bankAccount: BankAccount) {
        // do nothing
    }

    /**
     * Closing the bridge also reloads the list, in case accounts changed meanwhile.
     */
    override fun onBridgeClosed() {
        viewModel.updateBankAccountList()
    }
}
