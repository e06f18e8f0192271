/*
 * Drives the selected-card area of a payment panel that runs in either QR or MST mode. init must
 * run first because it fills every lateinit field. It then starts collectors that pass the chosen
 * mode's view-model state to the matching handler, redraw the selected card whenever point details
 * change, swap the card background on focus changes and set the first focus from lock mode.
 * showCreditCardView draws the last used card, or hands over to showPointCardView when that card
 * is the point entry. Tapping either card locks and stops both modes, then opens the card list as
 * a child fragment.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.Analytics
import app.pay.binding.CardSelectionBinding
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetCardType
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetBranoRelErrorIconConfig
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.PayViewModel
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import logging.Logger
import extension.isBankMaintenance
import flexbinder.FlexWidgetBinder
import app.webview.nav.WebViewNavigator
import fragment.ext.replaceWithChildFragment

class NPayFlexWidgetMainUiHandler @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val codeGenerator: CodeGenerator,
    private val mssChecker: MssChecker,
    private val captureBlockerClient: CaptureBlockerClient,
    private val screenFullBrightnessClient: ScreenFullBrightnessClient,
    private val inAppBrowser: WebViewNavigator,
) : DefaultLifecycleObserver {
    /**
     * These fields are set only in init; calling showCreditCardView, showPointCardView or
     * signatureImage before init throws UninitializedPropertyAccessException.
     */
    private lateinit var nPayViewModel: NPayViewModel
    private lateinit var mstViewModel: MstViewModel
    private lateinit var qrFlexWidgetHandler: NPayQrUiFlexWidgetHandler
    private lateinit var mstFlexWidgetHandler: MstUiFlexWidgetHandler
    private lateinit var cardListHandler: PointFailToastPresenter
    private lateinit var fragment: Fragment
    private lateinit var rootBinding: CardSelectionBinding
    private lateinit var flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Each call launches another set of collectors on the fragment, so it is meant to run once per
     * fragment. Both mode handlers are built whatever flexWidgetPaymentType is, but only the
     * handler for the given type receives states from this class.
     */
    fun init(
        flexWidgetPaymentType: FlexWidgetPaymentType,
        payViewModel: PayViewModel,
        nPayViewModel: NPayViewModel,
        mstViewModel: MstViewModel,
        fragment: FlexWidgetFragment,
        rootBinding: CardSelectionBinding,
        flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient,
        stackableToastClient: StackableToastClient,
        paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper,
        passwordHelper: FdsPasswordHelper,
        naverPayAuthKeypad: NaverPayAuthKeypad,
        naverPayPaymentsMst: NaverPayPaymentsMst,
        npayWebViewResultLauncher: ActivityResultLauncher<Intent>,
        mstWebViewResultLauncher: ActivityResultLauncher<Intent>,
        applicationScope: AppCoroutineScope,
        paymentEventBus: PaymentEventBus,
        permissionGranter: PermissionGranter,
    ) {
        this.nPayViewModel = nPayViewModel
        this.mstViewModel = mstViewModel
        this.rootBinding = rootBinding
        this.fragment = fragment
        this.flexWidgetNavigationBarClient = flexWidgetNavigationBarClient
        captureBlockerClient.attachToFragment(fragment = fragment)
        screenFullBrightnessClient.enableForFragment(
            fragment = fragment,
        )

        // The QR binder gets npayWebViewResultLauncher, while the MST binder below gets
        // mstWebViewResultLauncher. Apart from that launcher, the two binders are built from the
        // same arguments.
        val naverPayQrFlexWidgetUiHandler = NPayQrUiFlexWidgetHandler(
            binding = rootBinding,
            currentFragment = fragment,
            payViewModel = payViewModel,
            viewModel = nPayViewModel,
            binder = FlexWidgetBinder(
                paymentInMemoryRepository = paymentInMemoryRepository,
                paymentPreferencesRepository = paymentPreferencesRepository,
                inAppBrowser = inAppBrowser,
                passwordHelper = passwordHelper,
                codeGenerator = codeGenerator,
                mssChecker = mssChecker,
                captureBlockerClient = captureBlockerClient,
                screenFullBrightnessClient = screenFullBrightnessClient,
                naverPayPaymentsMst = naverPayPaymentsMst,
                stackableToastClient = stackableToastClient,
                npayWebViewResultLauncher = npayWebViewResultLauncher,
                permissionGranter = permissionGranter,
            ),
            naverPayAuthKeypad = naverPayAuthKeypad,
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
            paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper,
            applicationScope = applicationScope,
            paymentEventBus = paymentEventBus,
        )
        qrFlexWidgetHandler = naverPayQrFlexWidgetUiHandler
        mstFlexWidgetHandler = MstUiFlexWidgetHandler(
            binding = rootBinding,
            currentFragment = fragment,
            viewModel = mstViewModel,
            binder = FlexWidgetBinder(
                paymentInMemoryRepository = paymentInMemoryRepository,
                paymentPreferencesRepository = paymentPreferencesRepository,
                inAppBrowser = inAppBrowser,
                passwordHelper = passwordHelper,
                codeGenerator = codeGenerator,
                mssChecker = mssChecker,
                captureBlockerClient = captureBlockerClient,
                screenFullBrightnessClient = screenFullBrightnessClient,
                naverPayPaymentsMst = naverPayPaymentsMst,
                stackableToastClient = stackableToastClient,
                npayWebViewResultLauncher = mstWebViewResultLauncher,
                permissionGranter = permissionGranter,
            ),
            naverPayAuthKeypad = naverPayAuthKeypad,
            flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
            paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper,
            applicationScope = applicationScope,
            paymentEventBus = paymentEventBus,
        )
        // The state collectors below call showPointToast on this presenter, passing the point
        // detail value current at that moment.
        cardListHandler = PointFailToastPresenter(
            fragment = fragment,
            stackableToastClient = stackableToastClient,
            paymentInMemoryRepository = paymentInMemoryRepository
        )
        // Exactly one of these two collectors runs. QR sends each NPay event to the QR handler and
        // MST sends each MST UI state to the MST handler; both then show the point toast with the
        // value nPayPointDetailFlow holds at that time.
        when (flexWidgetPaymentType) {
            FlexWidgetPaymentType.QR -> {
                fragment.launchWhenStarted {
                    nPayViewModel.events.collect {
                        Logger.log("requestInit[QR]: $it")
                        qrFlexWidgetHandler.onPayUiStateChanged(it)
                        cardListHandler.showPointToast(flexWidgetPaymentType, paymentInMemoryRepository.nPayPointDetailFlow.value)
                    }
                }
            }

            FlexWidgetPaymentType.MST -> {
                fragment.launchWhenStarted {
                    mstViewModel.mstUiState.collect {
                        Logger.log("requestInit[MST]: $it")
                        mstFlexWidgetHandler.renderState(it)
                        cardListHandler.showPointToast(flexWidgetPaymentType, paymentInMemoryRepository.nPayPointDetailFlow.value)
                    }
                }
            }
        }
        // Every point-detail emission redraws the selected card in both modes, because the point
        // card's subtitle and error icon are derived from it. The toast is shown here only for QR;
        // in MST mode it appears only alongside MST state renders. A QR panel therefore gets a
        // toast from both this collector and the events collector.
        fragment.launchWhenStarted {
            paymentInMemoryRepository.nPayPointDetailFlow.collect {
                showCreditCardView(flexWidgetPaymentType)
                if (flexWidgetPaymentType == FlexWidgetPaymentType.QR) {
                    cardListHandler.showPointToast(flexWidgetPaymentType, it)
                }
            }
        }
        // The focus collector follows the view model of the current mode; the else branch covers
        // MST. Each emission swaps only the background drawable of the card wrap: the focused
        // layer for true and the unfocused layer for false.
        fragment.launchWhenStarted {
            if (flexWidgetPaymentType == FlexWidgetPaymentType.QR) {
                nPayViewModel.focusState.collect { isFocused ->
                    rootBinding.bankCardAndMembershipPaymentWrap.setBackgroundResource(
                        if (isFocused) {
                            R.drawable.flex_card_focused_round_layer
                        } else {
                            R.drawable.flex_card_unfocuesd_round_layer
                        }
                    )
                }
            } else {
                mstViewModel.focusState.collect { isFocused ->
                    rootBinding.bankCardAndMembershipPaymentWrap.setBackgroundResource(
                        if (isFocused) {
                            R.drawable.flex_card_focused_round_layer
                        } else {
                            R.drawable.flex_card_unfocuesd_round_layer
                        }
                    )
                }
            }
        }

        // 초기 포커스 설정
        when (flexWidgetPaymentType) {
            // The two modes react to opposite values. QR initialises the OTP code and takes focus
            // when the lock-mode state is true. MST stops its interval code and takes focus when
            // the lock-mode state is false.
            FlexWidgetPaymentType.QR -> {
                fragment.repeatWhenStarted {
                    nPayViewModel.initialPublicLockModeState
                        .collect { isLockMode ->
                            if (isLockMode) {
                                nPayViewModel.initOtpCode()
                                flexWidgetNavigationBarClient.requestFocus()
                            }
                        }
                }
            }
            FlexWidgetPaymentType.MST -> {
                fragment.repeatWhenStarted {
                    mstViewModel.isLockModeState.collect { isLockMode ->
                        if (!isLockMode) {
                            mstViewModel.stopIntervalMstCodeSafely()
                            flexWidgetNavigationBarClient.requestFocus()
                        }
                    }
                }
            }
        }

    }
    /**
     * The last used card is read from preferences for the given mode, so QR and MST can each show
     * a different card. Because the point-detail collector calls this method on every emission,
     * the card view is rebuilt each time.
     */
    fun showCreditCardView(paymentType: FlexWidgetPaymentType) {
        val recentlyUsedCard = when (paymentType) {
            FlexWidgetPaymentType.QR -> paymentPreferencesRepository.getLastUsedCardWithDefault()
            FlexWidgetPaymentType.MST -> paymentPreferencesRepository.getMstLastUsedCard()
        }
        Logger.log("최근 결제 카드: ${recentlyUsedCard}")

        // 최근 결제수단이 포인트면 포인트 카드 뷰를 표시
        if (recentlyUsedCard.cid == "point") {
            // The early return keeps the credit-card view from being set over the point card. The
            // match on cid is exact, so only the string "point" selects the point view.
            showPointCardView(paymentType = paymentType)
            return
        }

        val cardCompanyName = recentlyUsedCard.cardCompanyName
        val cardNo = recentlyUsedCard.lastCardNo
        val cardImageUrl = recentlyUsedCard.cardImageUrl
        val cardName = recentlyUsedCard.cardName
        // For example, company name "A" and last number "1234" give "A 1234".
        val cardCompanyAndNo = "$cardCompanyName $cardNo"

        // A non-empty notice message from the current mode's view model replaces the
        // company-and-number text as the description. With an empty notice, the description stays
        // "A 1234".
        val noticeMessage = when (paymentType) {
            FlexWidgetPaymentType.QR -> nPayViewModel.noticeMessage.value
            FlexWidgetPaymentType.MST -> mstViewModel.noticeMessage.value
        }

        // On tap, the listener locks QR and MST and stops both code sources, whichever mode the
        // panel is in. It then turns full brightness off, sends the tap event for the mode, and
        // replaces the content with a card list child fragment for the same mode. That child
        // fragment goes under the fixed tag that the point card listener also uses.
        rootBinding.selectedCard.setCreditCardView(
            FlexWidgetCardType.CardType(
                cardImageUrl = cardImageUrl,
                description = noticeMessage.ifEmpty { cardCompanyAndNo },
                signature = signatureImage(paymentType),
                title = cardName,
                onClickListener = {
                    nPayViewModel.setPublicLockMode(true)
                    mstViewModel.setMstLockMode(true)
                    nPayViewModel.dispose()
                    mstViewModel.stopIntervalMstCodeSafely()
                    screenFullBrightnessClient.setEnabled(false)
                    when (paymentType) {
                        FlexWidgetPaymentType.QR -> {
                            // Only the event name differs between the two modes; the steps before
                            // and after are the same.
                            Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.taptocardlist")
                        }
                        FlexWidgetPaymentType.MST -> {
                            Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.taptocardlist")
                        }
                    }

                    val childFragment = CardListFlexWidgetFragment.newInstance(paymentType)
                    fragment.replaceWithChildFragment(
                        childFragment = childFragment,
                        tag = "tagPaymentFlexWidgetFragment",
                        flexWidgetNavigationBarClient = flexWidgetNavigationBarClient
                    )
                }
            )
        )
    }

    /**
     * The subtitle and error icon come from in-memory repository snapshots (.value) taken when
     * this method runs, not from a live subscription. Fresh data shows only on the next call.
     */
    fun showPointCardView(paymentType: FlexWidgetPaymentType) {
        val cards = paymentInMemoryRepository.bankAccountListFlow.value.accountList
        val accountId = paymentInMemoryRepository.accountIdFlow.value
        // account is null when the account list is empty or no entry's accId matches the current
        // account id.
        val account = cards.find { it.accId == accountId }
        val isMaintenance = account?.isMaintenance ?: false
        // The subtitle shows the maintenance text for an account under maintenance and the bank
        // detail text otherwise. When no account matches, it falls back to the no-bank-account
        // text.
        val cardText = account?.let {
            if (it.isMaintenance) {
                fragment.getString(R.string.bank_maintenance_text)
            } else {
                it.bankDetailText
            }
        } ?: fragment.getString(R.string.no_bank_account_text)
        val payMoneyPointDetail = paymentInMemoryRepository.nPayPointDetailFlow.value
        // This is true only when the vendor is KEB_HANA and isAvailable accepts the member status;
        // any other vendor gives false whatever the status.
        val isKeb = (payMoneyPointDetail.payMoneyAccountVendor == PayMoneyAccountVendor.KEB_HANA
                && PayMoneyMemberStatus.isAvailable(payMoneyPointDetail.payMoneyMemberStatus))

        // The checks run in order, and the first match wins. The four failure statuses always show
        // the error icon, even for an account under maintenance. Otherwise, an account under
        // maintenance hides the icon. Next, a temporary point API failure shows it. Then bank
        // maintenance, taken from the point detail rather than the account, shows it. An
        // inconsistent available amount shows it grey. Anything else hides it. Example: status
        // API_FAIL with a maintenance account gives showErrorIcon true.
        val errorIconConfig = when (payMoneyPointDetail.payMoneyMemberStatus) {
            PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL,
            PayMoneyMemberStatus.ACCOUNT_IS_BANNED,
            PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED,
            PayMoneyMemberStatus.API_FAIL,
                -> FlexWidgetBranoRelErrorIconConfig(showErrorIcon = true)
            else -> if (isMaintenance) {
                // The account's own maintenance flag wins over the point-detail checks below, so a
                // temporary API failure is not flagged while the account is under maintenance.
                FlexWidgetBranoRelErrorIconConfig(showErrorIcon = false)
            } else {
                if (payMoneyPointDetail.isTemporarilyPointApiFailAny()) {
                    FlexWidgetBranoRelErrorIconConfig(showErrorIcon = true)
                } else {
                    when {
                        payMoneyPointDetail.isBankMaintenance() -> {
                            FlexWidgetBranoRelErrorIconConfig(showErrorIcon = true)
                        }

                        // This is the only branch that sets isGrayErrorIcon; the other branches
                        // leave it at the constructor's default.
                        payMoneyPointDetail.isAvailableAmountInconsistent -> {
                            FlexWidgetBranoRelErrorIconConfig(
                                showErrorIcon = true,
                                isGrayErrorIcon = true
                            )
                        }

                        else -> {
                            FlexWidgetBranoRelErrorIconConfig(showErrorIcon = false)
                        }
                    }
                }
            }
        }

        // Title and description are fixed resource strings; only the subtitle and icon depend on
        // account and point state.
        val pointCardName = appContext.getString(R.string.point_title_text)
        val pointCardDescription = appContext.getString(R.string.point_description_text)

        // The tap steps match those on the credit-card view, so both entries leave the panel in
        // the same locked state before the card list opens.
        rootBinding.selectedCard.setPointCardView(
            FlexWidgetCardType.BranoRelType(
                title = pointCardName,
                subTitle = cardText,
                isPayMoneyMember = isKeb,
                branoRelErrorIconConfig = errorIconConfig,
                description = pointCardDescription,
                onClickListener = {
                    nPayViewModel.setPublicLockMode(true)
                    mstViewModel.setMstLockMode(true)
                    nPayViewModel.dispose()
                    mstViewModel.stopIntervalMstCodeSafely()
                    screenFullBrightnessClient.setEnabled(false)
                    when (paymentType) {
                        FlexWidgetPaymentType.QR -> {
                            Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.taptocardlist")
                        }
                        FlexWidgetPaymentType.MST -> {
                            Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.taptocardlist")
                        }
                    }

                    val pointToCardListFragment = CardListFlexWidgetFragment.newInstance(paymentType)
                    fragment.replaceWithChildFragment(
                        childFragment = pointToCardListFragment,
                        tag = "tagPaymentFlexWidgetFragment",
                        flexWidgetNavigationBarClient = flexWidgetNavigationBarClient
                    )
                }
            )
        )
    }

    /**
     * The lifecycle overrides only forward to the DefaultLifecycleObserver defaults. The
     * collectors started in init are tied to the fragment through its launchWhenStarted and
     * repeatWhenStarted helpers, not to these callbacks.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // The signature image drawn on the selected card, from the card list of the panel's mode.
    private fun signatureImage(paymentType: FlexWidgetPaymentType): String = when (paymentType) {
        // This reads the current value once, so the signature on a drawn card changes only when
        // showCreditCardView runs again.
        FlexWidgetPaymentType.QR -> nPayViewModel.signature.value
        FlexWidgetPaymentType.MST -> mstViewModel.signatureFlow.value
    }
}
