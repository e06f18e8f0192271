/*
 * Hosts a flex widget pay panel in QR or MST mode, with the mode and a login flag taken from
 * arguments that newInstance writes. onViewCreated resets both pay view models and reads those
 * arguments. Only when the forced country refresh succeeds does it build and bind the MST client,
 * hand views, launchers and helpers to the main UI handler, and start collectors for device
 * danger, unlock and login state, forced disposal, and the card, account and point lists;
 * otherwise it shows a payment-type modal. onResume reloads the last used card and bank accounts
 * for the active mode, and onDestroy unbinds the MST client. The modal callbacks onDismiss and
 * onConfirm toggle app lock mode on the view model of the active mode, so they need paymentType
 * set first.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import analytics.ClickLogger
import app.state.ReadyStateHolder
import app.auth.AuthBiometricsProvider
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetActionListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetUriProvider
import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetBackPressListener
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.common.nfc.NfcClient
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.core.extension.repeatWhen
import com.pririnor.payapp.feature.jalsano.lock.UnlockResult
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.PayViewModel
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import coroutine.AppCoroutineScope
import app.di.providers.PayAppCountryMediator
import dagger.hilt.android.AndroidEntryPoint
import app.pay.binding.CardSelectionBinding
import app.event.FlexWidgetEvent
import antivirus.di.DangerState
import auth.session2.AuthState
import gnb.GnbOptions
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import logging.Logger
import fragment.ext.showModal

/**
 * Serves as the widget's action, back-press and URI provider at once, so the widget host talks to
 * this single instance for all three roles.
 */
@AndroidEntryPoint
class PaymentFlexWidgetFragment : HiltPaymentFlexWidgetFragment(), FlexWidgetActionListener, FlexWidgetBackPressListener, FlexWidgetUriProvider {

    /**
     * activityViewModels gives the instances scoped to the host activity, so their state is shared
     * with its other fragments and outlives a recreation of this view.
     */
    private val payViewModel: PayViewModel by activityViewModels()
    private val nPayViewModel: NPayViewModel by activityViewModels()
    private val mstViewModel: MstViewModel by activityViewModels()
    private val vaccineViewModel: VaccineViewModel by activityViewModels()

    @Inject
    lateinit var nPayFlexWidgetMainUiHandler: NPayFlexWidgetMainUiHandler

    @Inject
    lateinit var paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * reaches CREATED. The result itself is ignored: on any return from the web page, the code is
     * issued again for the currently selected card.
     */
    private val nPayResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            nPayViewModel.setNPayRightAwayState(selectedCard = nPayViewModel.selectedCard(), where = "플렉스 웹 페이지 복귀 후 재발급. webViewResultLauncher")
        }

    /**
     * MST counterpart of the launcher above; on return, the MST code is reissued for the card the
     * MST view model currently has selected.
     */
    private val mstResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mstViewModel.setMstRightAwayState(payCard = mstViewModel.selectedCard(), reason = "플렉스 웹 페이지 복귀 후 재발급. webViewResultLauncher")
        }


    /**
     * Set only in onViewCreated from ARG_PAYMENT_TYPE; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: FlexWidgetPaymentType


    // NFC
    @Inject
    lateinit var nfcClient: NfcClient

    // 권한 서비스
    @Inject
    lateinit var permissionGranter: PermissionGranter

    // binding
    private var binding: CardSelectionBinding? = null
    /**
     * Non-null only after onCreateView has inflated the layout; calling it earlier throws a
     * NullPointerException.
     */
    private fun getBinding(): CardSelectionBinding = binding!!

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    /**
     * Assigned only when the country refresh in onViewCreated succeeds, so onResume and onDestroy
     * use isInitialized on it to tell whether the panel was set up.
     */
    private lateinit var naverPayPaymentsMst: NaverPayPaymentsMst

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var passwordHelper: FdsPasswordHelper

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var mstToolsProvider: MstProvider

    @Inject
    lateinit var bankAccountCache: PaymentAccountCoordinator

    /**
     * Read from ARG_LOGIN_REQUIRED; when true, a notice modal is shown once the panel is set up.
     */
    private var loginRequired: Boolean = false

    /**
     * The host activity must implement AuthBiometricsProvider and return a non-null provider;
     * otherwise error throws IllegalStateException while onViewCreated initializes the UI handler.
     */
    private fun getAuthKeyPad(): NaverPayAuthKeypad {
        return (activity as? AuthBiometricsProvider)
            ?.getCryptoProvider()
            ?: error("NaverPayAuthKeypad must not be null!")
    }

    /**
     * Runs only while the activity is alive. Emitting UnlockSuccess also feeds the RESUMED
     * collector in onViewCreated, which then sets lock mode again from the login state.
     */
    override fun onDismiss() {
        val activity = activity
        if (activity.isActivityAlive() && activity != null) {

            // password 모듈 상태 초기화
            payViewModel.updateState(UnlockResult.UnlockSuccess)

            // QR turns lock on and disposes the QR state, while MST turns lock on and refreshes
            // its code instead.
            when(this.paymentType){
                FlexWidgetPaymentType.QR -> {
                    nPayViewModel.setAppLockMode(on = true)
                    nPayViewModel.dispose()
                }
                FlexWidgetPaymentType.MST -> {
                    mstViewModel.setAppLockMode(true)
                    mstViewModel.refreshMst()
                }
            }
        }
    }

    /**
     * Clears lock mode for the active mode before marking the unlock cancelled. UnlockCancelled
     * does not pass the UnlockSuccess filter in onViewCreated, so that collector ignores it.
     */
    override fun onConfirm() {
        val activity = activity
        if (activity.isActivityAlive() && activity != null) {
            when (paymentType) {
                FlexWidgetPaymentType.QR -> nPayViewModel.setAppLockMode(on = false)
                FlexWidgetPaymentType.MST -> mstViewModel.setAppLockMode(false)
            }
            payViewModel.updateState(UnlockResult.UnlockCancelled)
        }
    }

    /**
     * Only sends a per-mode click log; no navigation happens here.
     */
    override fun onBackPressed() {
        when (paymentType) {
            FlexWidgetPaymentType.QR -> ClickLogger.sendClick("Mpayapp.flexwindow/naverpay.back")
            FlexWidgetPaymentType.MST -> ClickLogger.sendClick("Mpayapp.flexwindow/samsungpay.back")
        }
    }

    /**
     * Forces a country refresh on each call. A failed refresh yields the default pay URI even in
     * MST mode, so the MST URI comes back only after a successful refresh in MST mode.
     */
    override fun getFlexWidgetUri(): Uri = getUri()

    /**
     * 국가정보 스위칭 성공하면 QR, 바코드 URI 반환
     */
    private fun getUri(): Uri {

        // 현재 사용자의 국가정보
        val country = payAppCountryMediator.refreshCountry(forceUpdate = true)
        if (!country.isSuccess()) return PaymentSchemeUris.defaultPayUri

        return when (paymentType) {
            FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
            FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
        }
    }

    // 결제 수단 종류에 맞는 계좌 목록을 받아 캐시와 메모리 저장소에 반영
    private suspend fun initiateBankAccountList(paymentType: FlexWidgetPaymentType) {
        // The list comes from whichever view model serves the mode, so QR and MST may offer
        // different accounts.
        val bankAccountList = when (paymentType) {
            FlexWidgetPaymentType.QR -> nPayViewModel.getAllBankAccountList()
            FlexWidgetPaymentType.MST -> mstViewModel.getAllBankAccountList()
        }
        BankAccountSelectionUtil.selectAutoChargeAccount(null, bankAccountList, bankAccountCache, paymentInMemoryRepository)
    }

    /**
     * join waits for the card list refresh to finish, so findCard searches the fresh list rather
     * than a stale one.
     */
    private fun initiateMst() {
        launchWhen(Lifecycle.State.STARTED) {
            mstViewModel.refreshCardList("PaymentFlexWidgetFragment.initiateMst()").join()
            // With no selected card, the lookup uses an empty cid. Whenever findCard gives null,
            // the point card is written to preferences as the last used MST card.
            val lastCid = mstViewModel.selectedCard()?.cid ?: ""
            val card = mstViewModel.findCard(lastCid)
            // 마지막으로 사용한 카드가 없으면 포인트로 간주
            val lastAccessedCid = card?.cid ?: "point"
            if (lastAccessedCid == "point") {
                paymentPreferencesRepository.lastUsedMstCard = NPayCardDetail.getPointCard().lastUsedCard
            }
            mstViewModel.setLastAccessedCid(lastAccessedCid)
            // The card passed on is whatever preferences hold, not the card found above. A stored
            // cid of "point" is passed as null, so the code is issued for points rather than a
            // card.
            val lastUsedCard = paymentPreferencesRepository.lastUsedMstCard
            mstViewModel.setMstRightAwayState(
                payCard = if (lastUsedCard.cid == "point") null else lastUsedCard,
                reason = "플렉스 초기 로드 or onResume",
            )
            initiateBankAccountList(FlexWidgetPaymentType.MST)
        }
    }

    /**
     * QR mirror of initiateMst: it uses the QR view model and the last used QR card in
     * preferences, and ends by loading bank accounts for QR.
     */
    private fun initiateNPay() {
        launchWhen(Lifecycle.State.STARTED) {
            nPayViewModel.refreshCardList("PaymentFlexWidgetFragment.initiateNPay()").join()
            val lastCid = nPayViewModel.selectedCard()?.cid ?: ""
            val card = nPayViewModel.findCard(lastCid)
            // 마지막으로 사용한 카드가 없으면 포인트로 간주
            val lastAccessedCid = card?.cid ?: "point"
            if (lastAccessedCid == "point") {
                paymentPreferencesRepository.lastUsedNPayCard = NPayCardDetail.getPointCard().lastUsedCard
            }
            nPayViewModel.setLastAccessedCid(lastAccessedCid)
            val lastUsedCard = paymentPreferencesRepository.lastUsedNPayCard
            nPayViewModel.setNPayRightAwayState(
                selectedCard = if (lastUsedCard.cid == "point") null else lastUsedCard,
                where = "플렉스 초기 로드 or onResume",
            )
            initiateBankAccountList(FlexWidgetPaymentType.QR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = CardSelectionBinding.inflate(inflater, container, false)
        return this.getBinding().getRoot()
    }

    /**
     * Unbinds before super.onDestroy while the lifecycle is still valid. The guard skips the
     * unbind when the country refresh failed and no client was built.
     */
    override fun onDestroy() {
        if (::naverPayPaymentsMst.isInitialized) {
            naverPayPaymentsMst.unbind(lifecycle)
        }
        super.onDestroy()
    }

    /**
     * Paired with setScreenResumed(true) in onResume, so the MST view model knows whether the
     * panel is in the foreground.
     */
    override fun onPause() {
        mstViewModel.setScreenResumed(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mstViewModel.setScreenResumed(true)
        // The panel's first load and each return to it issue the code again for the last used card;
        // the MST client is bound only when onViewCreated set the panel up.
        if (::naverPayPaymentsMst.isInitialized) {
            when (paymentType) {
                FlexWidgetPaymentType.QR -> initiateNPay()
                FlexWidgetPaymentType.MST -> initiateMst()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Each start clears the vaccine state that the danger collector in onViewCreated watches.
        vaccineViewModel.resetState()
    }

    /**
     * Both view models are reset before the arguments are read, so even an early return leaves
     * them reset; an early return also leaves the MST client unbuilt, making onResume a no-op.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 국가정보 정책확인을 위한 갱신
        val country = payAppCountryMediator.refreshCountry(true)

        // 완전이 초기화 된 상태를 보장
        nPayViewModel.resetNPayState()
        // Resets both modes whichever one this panel shows, since the activity-scoped instances
        // may carry state from an earlier panel.
        mstViewModel.resetMstState()

        // NFC 클라이언트 클라이언트와 바인드
        nfcClient.attach(requireActivity(), viewLifecycleOwner)

        // 퍼미션 서비스 초기화
        permissionGranter.setPermissionHost(FragmentPermissionHost(this))

        // QR, MST 모드 판별
        paymentType = (arguments?.getSerializable(ARG_PAYMENT_TYPE) as? FlexWidgetPaymentType) ?: run {
            // Returning here skips all remaining setup; the view stays inflated but is never
            // wired.
            Logger.warn("cannot resolve payment type.")
            return
        }

        // 로그인 필요 여부
        loginRequired = (arguments?.getSerializable(ARG_LOGIN_REQUIRED) as? Boolean) ?: return

        // The QR-mode change goes through the event bus on the application scope so it can outlive
        // this fragment, while login and logout run in the fragment scope once started.
        paymentFlexWidgetErrorModalHelper.updateListeners(
            FlexWidgetErrorModalClickListeners(
                onChangeQrModeClickListener = {
                    paymentEventBus.produceEvent(
                        applicationScope,
                        FlexWidgetEvent.FlexWidgetChangeQrMode
                    )
                },
                onLoginClickListener = {
                    launchWhen(Lifecycle.State.STARTED) {
                        authSession.requestLogin(requireActivity())
                    }
                },
                onLogoutClickListener = {
                    launchWhen(Lifecycle.State.STARTED) {
                        authSession.requestLogout()
                    }
                },
            )
        )

        // navigatoin bar 설정
        flexWidgetNavigationBarClient.initViewModel(this)
        // The navigation bar's back button then acts as the widget's close button.
        flexWidgetNavigationBarClient.setUseBackButtonAsCloseButton(true)

        // toast 설정
        stackableToastClient.bind(this)

        //  MST 바인딩
        val safeActiviy = requireActivity()
        // The country result is the one computed at the top of this method, so a failed refresh
        // takes the modal-only branch below.
        if(country.isSuccess()){
            // onViewCreated can run again on the same fragment instance when its view is
            // recreated, and this field survives that, so the old client is unbound before being
            // replaced.
            if (::naverPayPaymentsMst.isInitialized) naverPayPaymentsMst.unbind(lifecycle)
            // The client is bound to the fragment lifecycle rather than the view lifecycle, which
            // is why onDestroy is where it is unbound.
            naverPayPaymentsMst = NaverPayPaymentsMst.Builder(safeActiviy, welriTecAppInfoProvider, welriTecAuthInfoProvider).build()
                .apply { bind(safeActiviy, lifecycle, getString(R.string.flex_widget_mst_service_name)) }

            // The view model receives the same client instance that the UI handler gets below, so
            // both act on one binding.
            mstViewModel.bindMst(naverPayPaymentsMst)

            // 메인 UI 핸들러 초기화
            nPayFlexWidgetMainUiHandler.init(
                flexWidgetPaymentType = paymentType,
                payViewModel = payViewModel,
                nPayViewModel = nPayViewModel,
                mstViewModel = mstViewModel,
                fragment = this@PaymentFlexWidgetFragment,
                rootBinding = getBinding(),
                flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                stackableToastClient = stackableToastClient,
                paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper,
                passwordHelper = passwordHelper,
                naverPayAuthKeypad = getAuthKeyPad(),
                naverPayPaymentsMst = naverPayPaymentsMst,
                npayWebViewResultLauncher = nPayResultLauncher,
                mstWebViewResultLauncher = mstResultLauncher,
                applicationScope = applicationScope,
                paymentEventBus = paymentEventBus,
                permissionGranter = permissionGranter,
            )

            // 라이프 사이클 등록
            lifecycle.addObserver(nPayFlexWidgetMainUiHandler)

            // 플렉스 위젯 타이틀 설정
            flexWidgetNavigationBarClient.setGnbOptions(
                when (paymentType) {
                    // Both modes use the PUSH bar type and differ only in their title string.
                    FlexWidgetPaymentType.QR -> {
                        GnbOptions.Builder()
                            .title(getString(R.string.flex_widget_qr_title))
                            .type(GnbType.PUSH)
                            .build()
                    }
                    FlexWidgetPaymentType.MST -> {
                        GnbOptions.Builder()
                            .title(getString(R.string.flex_widget_mst_title))
                            .type(GnbType.PUSH)
                            .build()
                    }
                }
            )

            // The first Danger state reaching this collector finishes the host activity through
            // handleDangerState.
            launchWhenStarted {
                vaccineViewModel.uiState
                    .filter { it.isDangerState() }
                    .collect { it.handleDangerState() }
            }

            // combine emits only once an UnlockSuccess and an auth state have both arrived, then
            // again whenever either changes. For example, after onDismiss sets lock on and emits
            // UnlockSuccess while logged in, this sets lock to !true, so false.
            launchWhen(Lifecycle.State.RESUMED) {
                combine(
                    payViewModel.state.filter { it is UnlockResult.UnlockSuccess },
                    authSession.authStateFlow().map { it is AuthState.Authenticated },
                ) { _, loggedIn -> loggedIn }
                    .collect { loggedIn ->
                        when (paymentType) {
                            FlexWidgetPaymentType.QR -> nPayViewModel.setAppLockMode(on = !loggedIn)
                            FlexWidgetPaymentType.MST -> mstViewModel.setAppLockMode(!loggedIn)
                        }
                    }
            }

            launchWhen(Lifecycle.State.STARTED) {
                // A forced disposal resets both modes regardless of paymentType, matching the
                // resets at the top of onViewCreated.
                paymentEventBus.subscribeEvent(FlexWidgetEvent.FlexForceDisposed) {
                    nPayViewModel.dispose()
                    mstViewModel.refreshMst()
                }
            }

            // Collection restarts on each resume. combine emits only after all three flows have
            // produced a value, and point details count only once loaded.
            repeatWhen(Lifecycle.State.RESUMED) {
                combine(
                    when(paymentType) {
                        // Only the card list of the active mode drives a redraw; the other mode's
                        // list changes are not observed.
                        FlexWidgetPaymentType.QR -> nPayViewModel.cardListState
                        FlexWidgetPaymentType.MST -> mstViewModel.cardListState
                    },
                    paymentInMemoryRepository.bankAccountListFlow,
                    paymentInMemoryRepository.nPayPointDetailFlow
                        .filter { it != PaymentsPointDetail.EMPTY },
                ) { cardListState, bankAccountListState, pointDetail ->
                    Triple(cardListState, bankAccountListState, pointDetail)
                }
                    .collect {
                        // The selected card is drawn again from the preferences and the lists
                        // these flows hold.
                        nPayFlexWidgetMainUiHandler.showCreditCardView(paymentType)
                    }
            }

            // 로그인 모달 팝업
            if(loginRequired){
                // The notice modal opens over a fully set up panel, so its login callback
                // registered above is already in place.
                showModal(paymentFlexWidgetErrorModalHelper.createNoticeModal(this), flexWidgetNavigationBarClient, false)
            }
        } else {
            // Shown when the country refresh fails; none of the collectors or the UI handler are
            // set up in this case.
            showModal(
                paymentFlexWidgetErrorModalHelper.createPaymentTypeModal(this, paymentType),
                flexWidgetNavigationBarClient,
                false
            )
        }
    }



    companion object {
        const val TAG = "tagPaymentFlexWidgetFragment"
        const val ARG_PAYMENT_TYPE = "argPaymentType"
        /**
         * These keys must match the ones read back in onViewCreated; the stored values are
         * serializable, an enum and a Boolean.
         */
        const val ARG_LOGIN_REQUIRED = "parmLoginRequired"

        /**
         * valueOf matches enum names exactly and is case-sensitive, so "QR" resolves while "qr"
         * throws IllegalArgumentException before any fragment is returned.
         */
        fun newInstance(
            paymentType: String, loginRequired: Boolean
        ): PaymentFlexWidgetFragment {
            val fragment = PaymentFlexWidgetFragment()
            val args = Bundle().also {
                it.putSerializable(ARG_PAYMENT_TYPE, FlexWidgetPaymentType.valueOf(paymentType))
                it.putSerializable(ARG_LOGIN_REQUIRED, loginRequired)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the Danger subtype counts; every other DangerState is filtered out before
     * handleDangerState.
     */
    private fun DangerState.isDangerState(): Boolean = this is DangerState.Danger

    // A threat found on the device closes the pay panel: no code is shown on it.
    private fun DangerState.handleDangerState() {
        Logger.warn("flex widget closed: $this")
        // When the fragment is already detached, activity is null and nothing is finished; the
        // warning is still logged.
        activity?.finish()
    }
}
