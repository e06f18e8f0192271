/*
 * A payment card view shows the user's point balance, an optional overseas-currency balance and
 * the linked charge bank account, and reports point or account problems through an error icon and
 * stacked toasts. The init block inflates the layout, reads the XML flags, and starts collectors
 * on the application scope that follow the card-enabled state and the card icon resource held in
 * PaymentInMemoryRepository. The host must call initialize with its fragment and service type
 * before calling bindPointDetail or showing toasts or sheets, since those read the lateinit
 * currentFragment. After that, bindPointDetail renders a PaymentsPointDetail and
 * bindBankAccountList renders the account area. Clicks on the point area, error icon or account
 * area open the shared point-and-account bottom sheet, whose callbacks write the chosen account
 * and the balance-hiding flag back into the repositories.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import app.analytics2.Analytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bankaccount.inject.AddBankAccountBridgeFragment
import coil3.load
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.extension.setClickListener
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBottomSheetFragment
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountRegisterStatus
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import dagger.hilt.android.AndroidEntryPoint
import extension.isAccountBlocked
import extension.isBankMaintenance
import extension.setOnDebouncedClick
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecPaymentsBankAccountList
import app.di.providers.PayAppCountryMediator
import app.scope.AppCoroutineScope
import app.state.ReadyStateHolder
import app.pay.binding.PayBalanceCardBinding
import app.webview.nav.WebViewNavigator

/**
 * 결제 영역에서 사용하는 포인트 관련 "결제 수단" ViewGroup
 */
@AndroidEntryPoint
class NPayPointCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : NPayPointCardBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Reads and writes the point-showing flag and saves the chosen account id; the second injected
     * field of the same type is used only for the auto-charge info flag.
     */
    @Inject
    lateinit var paymentPreferenceRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var payPointRefresher: PayPointRefresher

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    /**
     * Picks the analytics event names and the bottom sheet options; it stays NAVER_PAY until
     * initialize sets it.
     */
    private var payMethodService: PayMethodService = PayMethodService.NAVER_PAY

    // 현재 사용 중인 계좌 등록 링크
    private var selectedAccountId = ""
    /**
     * While true, the error icon is forced hidden and errorIconVisible is not updated, so the last
     * real error state survives the tooltip.
     */
    private var isTooltipShown = false
    /**
     * Last error-icon visibility recorded outside tooltip mode; refreshPointViews applies it back
     * to the icon.
     */
    private var errorIconVisible = false

    /**
     * Set once by initialize; any access before that throws UninitializedPropertyAccessException,
     * which affects canShowToast, the toasts and the bottom sheets.
     */
    lateinit var currentFragment: Fragment

    /**
     * Assigned in init before any other step, because the tooltip and currency calls just below
     * already touch the views through it.
     */
    val binding: PayBalanceCardBinding

    init {
        // Passing true attaches the inflated layout directly to this view, so the card needs no
        // extra addView call.
        binding = PayBalanceCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Both XML flags default to false, so a card declared without attributes starts with the
        // tooltip and the currency switch hidden.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.nPayPointCardViewAttrs,
            defStyleAttr,
            defStyleRes
        )

        // Tooltip 여부
        if (typedArray.getBoolean(R.styleable.nPayPointCardViewAttrs_showEventTooltip, false)) {
            // Both tooltip calls end in refreshPointViews, which sets the initial balance, title
            // and error-icon visibility; errorIconVisible is still false here, so the icon starts
            // hidden.
            showEventTooltip()
        } else {
            hideEventTooltip()
        }

        // 통화 변경 버튼 여부
        if (typedArray.getBoolean(R.styleable.nPayPointCardViewAttrs_showCurrencySwitch, false)) {
            setCurrencySwitchVisible(true)
        } else {
            setCurrencySwitchVisible(false)
        }

        // The TypedArray is released only after both flags have been read; reading it after this
        // call is not allowed.
        typedArray.recycle()

        // The upper balance text starts without its loading text and without a right arrow,
        // because it is only shown while the tooltip covers the main balance.
        binding.frameUpperBalanceText.setVisibleLoadingText(false)
        binding.frameUpperBalanceText.showRightEndArrow = false
        // Injected fields are already used here, so this code depends on injection finishing
        // before the init block runs. These collectors run on the application scope rather than a
        // view or fragment scope, so they keep running as long as that scope does.
        applicationScope.launch {
            paymentInMemoryRepository.bottomSheetVisibleFlow.collect { isVisible ->
                setEnableCard(isVisible)
            }
        }

        // Zero is filtered out so the card keeps its layout icon until a real drawable id is
        // published, for example the default icon set by bindPointDetail.
        applicationScope.launch {
            paymentInMemoryRepository.resIdFlow
                .filter { resId -> resId != 0 }
                .collect { resId ->
                    binding.cardIconView.setImageResource(resId)
                }
        }

        // Applies a non-zero id at once, because the launched collector may not run until later
        // and the card would otherwise briefly show the layout icon.
        if (paymentInMemoryRepository.resIdFlow.value != 0) {
            binding.cardIconView.setImageResource(paymentInMemoryRepository.resIdFlow.value)
        }
    }

    /**
     * Puts both balance texts back into their alternate loading state, for example before a fresh
     * point request.
     */
    fun resetPointLoading() {
        binding.frameUpperBalanceText.showLoadingWithAltMessage()
        binding.frameBalanceText.showLoadingWithAltMessage()
    }

    /**
     * Only renders the balance texts and clickability. The error icon, toasts and account area are
     * left to bindPointDetail, which calls this first.
     */
    fun updatePointDetail(
        nPayPointDetail: PaymentsPointDetail,
        withAnimation: Boolean
    ) {
        Logger.sink.log("setLastNPayPoint")
        val nPayPointAmount = nPayPointDetail.totalAmount

        // An EMPTY detail means no data has arrived yet, so only the main balance shows its
        // loading text, and clickability and the upper text stay as they were.
        if (nPayPointDetail == PaymentsPointDetail.EMPTY) {
            binding.frameBalanceText.showLoadingWithAltMessage()
            return
        }

        // Animation needs both the caller's flag and the point-showing preference. For example,
        // withAnimation=true with hidden points gives a static update.
        if (isPointAvailable(nPayPointDetail)) {
            setPointBalanceClickable(true)

            val overseasCurrencyInfo = nPayPointDetail.overseasCurrencyInfo
            // With overseas data, the switch gets this detail's currency code and a listener bound
            // to this same detail, so toggling redraws from the last detail bound here.
            if (overseasCurrencyInfo != OverseasCurrencyInfo.EMPTY) {
                binding.currencySwitch.setOverseasCurrencyText(overseasCurrencyInfo.currencyCode)
                binding.currencySwitch.setOnCheckedChangeListener { isChecked, animate ->
                    onCurrencySwitchChanged(nPayPointDetail, isChecked, animate)
                }
                // The starting side follows the switch's current checked state, so a rebind keeps
                // whatever currency the user last chose.
                updateBalanceView(
                    nPayPointDetail = nPayPointDetail,
                    isChecked = binding.currencySwitch.isSwitchChecked(),
                    withAnimation = (withAnimation && isPreferenceEnabled)
                )
            } else {
                // 해외 결제가 가능하지 않아 국내 결제 금액을 보여줘야 하는 상황
                binding.frameBalanceText.showPointBalance(
                    nPayPointDetail.totalAmount,
                    (withAnimation && isPreferenceEnabled)
                )
            }

            // The upper text always shows the domestic total, since it only stands in for the main
            // balance while the tooltip is visible.
            binding.frameUpperBalanceText.showPointBalance(nPayPointAmount)
        } else {
            // When points are unavailable, the balance stays clickable only while the in-memory
            // visible flag is false, and both texts fall back to loading messages.
            setPointBalanceClickable(!paymentInMemoryRepository.visibleFlow.value)
            binding.frameBalanceText.showLoadingWithMessage()
            binding.frameUpperBalanceText.showLoadingWithAltMessage()
            binding.frameUpperBalanceText.setVisibleLoadingText(false)
        }
    }

    /**
     * Renders the full point state: balance, pay-money account label, error icon with at most one
     * failure toast, and account dimming. The retry listener is called only from the toast's retry
     * button.
     */
    fun bindPointDetail(
        nPayPointDetail: PaymentsPointDetail,
        withAnimation: Boolean = false,
        retryClickListener: () -> Unit = { }
    ) {
        updatePointDetail(nPayPointDetail, withAnimation)

        // Every toast from this card uses the same id, so the previous failure toast is dismissed
        // before the new state decides whether to show one.
        stackableToastClient.dismissToastById(POINT_FAIL_TOAST_ID)

        // For a total failure this branch returns early, so the pay-money label, the member-status
        // toasts and the dimming step at the end are skipped, and the account area is explicitly
        // undimmed.
        if (!isPointAvailable(nPayPointDetail)) {
            // 포인트 조회 전체 실패
            updatePayPointErrorIcon(true)
            setAccountDimmed(false)

            // The retry toast needs the fragment to be resumed and the detail's shouldShowToast
            // flag to be true.
            if (canShowToast(nPayPointDetail.shouldShowToast)) {
                stackableToastClient.showToast(
                    StackableToastProperty.OneBtnToast(
                        message = context.getString(R.string.pointFailMessage),
                        actionLabel = currentFragment.getString(R.string.retryButtonText),
                        onActionClickListener = {
                            retryClickListener()
                        }
                    ),
                    POINT_FAIL_TOAST_ID
                )
            }
            return
        }

        // Only REGISTERED shows the pay-money logo and the vendor-and-number label; every other
        // status hides both views.
        when (nPayPointDetail.payMoneyAccountRegisterStatus) {
            PayMoneyAccountRegisterStatus.REGISTERED -> {
                // 계좌 등록 되어있음
                binding.payMoneyIcon.isVisible = true
                binding.payMoneyIcon.load(nPayPointDetail.payMoneyLogoDarkUrl)
                binding.payMoneyAccountName.isVisible = true
                binding.payMoneyAccountName.text = resources.getString(
                    R.string.payMoneyAccountNameFormat,
                    nPayPointDetail.payMoneyAccountVendorName,
                    nPayPointDetail.payMoneyAccountNumber
                )
            }
            else -> {
                // Publishing the default drawable id through the repository makes the resIdFlow
                // collector in init change the card icon.
                if (nPayPointDetail != PaymentsPointDetail.EMPTY) {
                    paymentInMemoryRepository.setResId(R.drawable.default_pay_money_icon)
                }

                binding.payMoneyIcon.isVisible = false
                binding.payMoneyAccountName.isVisible = false
            }
        }

        // Member status is checked before the backend checks. When a status matches, its own toast
        // is chosen and the later checks are not reached.
        if (!isTooltipShown) {
            when (nPayPointDetail.payMoneyMemberStatus) {
                PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL -> {
                    // 상단 에러 아이콘 노출
                    updatePayPointErrorIcon(true)

                    // Access-fail, banned and bank-maintenance toasts have no button and ignore
                    // shouldShowToast; only a resumed fragment is needed.
                    if (canShowToast()) {
                        stackableToastClient.showToast(
                            StackableToastProperty.NoBtnToast(
                                context.getString(R.string.accountAccessFailMessage)
                            ),
                            POINT_FAIL_TOAST_ID
                        )
                    }
                }
                PayMoneyMemberStatus.ACCOUNT_IS_BANNED -> {
                    // 상단 에러 아이콘 노출
                    updatePayPointErrorIcon(true)

                    if (canShowToast()) {
                        stackableToastClient.showToast(
                            StackableToastProperty.NoBtnToast(
                                context.getString(R.string.accountBannedMessage)
                            ),
                            POINT_FAIL_TOAST_ID
                        )
                    }
                }
                PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
                    // 상단 에러 아이콘 노출
                    updatePayPointErrorIcon(true)

                    // 개인정보제공동의 미체결 or 상품 미가입 상태
                    if (canShowToast()) {
                        // The action opens the detail's account-register URL in the in-app browser
                        // so the user can complete agreement or sign-up.
                        stackableToastClient.showToast(
                            StackableToastProperty.OneBtnToast(
                                message = context.getString(R.string.accountNotAgreedMessage),
                                actionLabel = context.getString(R.string.accountNotAgreedButtonText),
                                onActionClickListener = {
                                    openPointLinkInBrowser(nPayPointDetail)
                                }
                            ),
                            POINT_FAIL_TOAST_ID
                        )
                    }
                }
                PayMoneyMemberStatus.API_FAIL -> {
                    // 상단 에러 아이콘 노출
                    updatePayPointErrorIcon(true)

                    // API_FAIL is normally caught by the isPointAvailable return above. This
                    // branch shows the same retry toast in case it is reached.
                    if (canShowToast(nPayPointDetail.shouldShowToast)) {
                        stackableToastClient.showToast(
                            StackableToastProperty.OneBtnToast(
                                message = context.getString(R.string.pointFailMessage),
                                actionLabel = context.getString(R.string.retryButtonText),
                                onActionClickListener = {
                                    retryClickListener()
                                }
                            ),
                            POINT_FAIL_TOAST_ID
                        )
                    }
                }
                else -> {
                    // Order matters: a temporary backend failure beats bank maintenance, which
                    // beats an inconsistent amount. Only when none of them applies is the error
                    // icon cleared.
                    if (hasTemporaryPointFailure(nPayPointDetail)) {
                        updatePayPointErrorIcon(true)

                        if (canShowToast(nPayPointDetail.shouldShowToast)) {
                            stackableToastClient.showToast(
                                StackableToastProperty.OneBtnToast(
                                    message = context.getString(R.string.pointFailMessage),
                                    actionLabel = context.getString(R.string.retryButtonText),
                                    onActionClickListener = {
                                        retryClickListener()
                                    }
                                ),
                                POINT_FAIL_TOAST_ID
                            )
                        }
                    } else if (nPayPointDetail.isBankMaintenance()) {
                        // 상단 에러 아이콘 노출
                        updatePayPointErrorIcon(true)

                        if (canShowToast()) {
                            stackableToastClient.showToast(
                                StackableToastProperty.NoBtnToast(
                                    context.getString(R.string.bankMaintenanceMessage)
                                ),
                                POINT_FAIL_TOAST_ID
                            )
                        }
                    } else if (nPayPointDetail.isAvailableAmountInconsistent &&
                        paymentInMemoryRepository.visibleFlow.value
                    ) {
                        // 상단 에러 아이콘 노출
                        updatePayPointErrorIcon(true, true)

                        // An inconsistent available amount is flagged only while the in-memory
                        // visible flag is true, and it uses the gray icon instead of the red one.
                        if (canShowToast()) {
                            stackableToastClient.showToast(
                                StackableToastProperty.NoBtnToast(
                                    context.getString(R.string.amountInconsistentMessage)
                                ),
                                POINT_FAIL_TOAST_ID
                            )
                        }
                    } else {
                        updatePayPointErrorIcon(false)
                    }
                }
            }
        } else {
            // 툴팁 노출 시 에러 아이콘 비노출
            updatePayPointErrorIcon(false)
        }

        // 계좌에 dim 처리 필요한 상황
        if (nPayPointDetail.isAccountBlocked()) {
            // Dimming runs after the error handling so the final alpha and the account click state
            // follow isAccountBlocked for every available detail.
            setAccountDimmed(true)
        } else {
            setAccountDimmed(false)
        }
    }

    /**
     * The list's account-register URL is kept for the add-account screen and the bottom sheet. The
     * click listener is replaced each time, so it always uses the latest fragment manager passed
     * in.
     */
    fun bindBankAccountList(
        childFragmentManager: FragmentManager,
        bankAccountList: WelriTecPaymentsBankAccountList
    ) {
        selectedAccountId = bankAccountList.accountRegisterUrl
        setBankAccount(bankAccountList)
        setBankAccountClickListener(childFragmentManager)
    }

    /**
     * True unless every point API call failed temporarily or the member status is API_FAIL; both
     * updatePointDetail and bindPointDetail branch on this.
     */
    fun isPointAvailable(nPayPointDetail: PaymentsPointDetail): Boolean {
        return !nPayPointDetail.isTemporarilyPointApiFailAll() && nPayPointDetail.payMoneyMemberStatus != PayMoneyMemberStatus.API_FAIL
    }

    /**
     * True when either backend reports a temporary failure, even if the other one succeeded.
     */
    private fun hasTemporaryPointFailure(nPayPointDetail: PaymentsPointDetail): Boolean {
        return nPayPointDetail.payMoneyBackendStatus.isTemporarilyPointApiFail() ||
            nPayPointDetail.payRewardBackendStatus.isTemporarilyPointApiFail()
    }

    /**
     * The error icon, the point area and the account list entry all open the same bottom sheet.
     */
    private fun onPayPointErrorIconClick(view: View) {
        showPointAndBankAccountBottomSheet()
    }

    private fun onPointClickAreaClick(view: View) {
        showPointAndBankAccountBottomSheet()
    }

    /**
     * Opens the country picker in the host fragment's child fragment manager, so the host must
     * have been initialized.
     */
    private fun onManualCountrySelection(view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.opencountrylist")
        CountrySelectionBottomSheetFragment.show(currentFragment.childFragmentManager)
    }

    /**
     * Decides between adding an account and opening the account list, based on the state that
     * setBankAccount and setAccountDimmed left behind.
     */
    private fun onBankAccountClick(childFragmentManager: FragmentManager, view: View) {
        // A dimmed account area is not activated, so the tap goes to this card's own click
        // handling instead of the account actions.
        if (!binding.accountClickArea.isActivated) {
            performClick()
            return
        }

        // The charge-point frame is visible only when no account is selected and the list is not
        // FAILURE_NOT_AGREED, so this branch is the no-account case.
        if (binding.frameChargePoint.isVisible) {
            // 계좌 연결 or 간편결제 등록 화면 이동
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.noaccountaddnew")
                }
                PayMethodService.BRIDGE -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.noaccountaddnew")
                }
                // All three overseas services share one event name; services outside these cases,
                // such as MST, send no event here.
                PayMethodService.ALIPAY,
                PayMethodService.UNIONPAY,
                PayMethodService.GLN -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.noaccountaddnew")
                }
                else -> Unit
            }
            // selectedAccountId holds the list's account-register URL, not an account id.
            AddBankAccountBridgeFragment.show(childFragmentManager, selectedAccountId)
        } else {
            // 포인트/계좌 선택 바텀시트 호출
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.openaccountlist")
                }
                PayMethodService.BRIDGE -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.openaccountlist")
                }
                PayMethodService.ALIPAY,
                PayMethodService.UNIONPAY,
                PayMethodService.GLN -> {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.openaccountlist")
                }
                else -> Unit
            }

            // With an account shown, or with all banks under maintenance, the tap opens the
            // point-and-account sheet instead.
            showPointAndBankAccountBottomSheet()
        }
    }

    /**
     * The switch passes its animate flag as isToneAnimationAllowed; the click event is sent only
     * when that flag is true.
     */
    private fun onCurrencySwitchChanged(
        nPayPointDetail: PaymentsPointDetail,
        isChecked: Boolean,
        isToneAnimationAllowed: Boolean
    ) {
        if (isToneAnimationAllowed) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.switchcurrency")
        }

        updateBalanceView(
            nPayPointDetail = nPayPointDetail,
            isChecked = isChecked,
            withAnimation = isToneAnimationAllowed
        )

        // The chosen currency side is stored in the repository after redrawing, so other screens
        // can read it.
        paymentInMemoryRepository.setShowForeignCurrencyStatus(isChecked)
    }

    /**
     * Checked shows the pre-formatted overseas available balance; unchecked shows the domestic
     * total. The data comes only from the detail passed in.
     */
    fun updateBalanceView(
        nPayPointDetail: PaymentsPointDetail,
        isChecked: Boolean,
        withAnimation: Boolean
    ) {
        val overseasCurrencyInfo = nPayPointDetail.overseasCurrencyInfo
        if (isChecked) {
            binding.frameBalanceText.showOverseasCurrencyBalance(
                overseasCurrencyInfo.formattedAvailableBalanceInfo,
                withAnimation
            )
        } else {
            binding.frameBalanceText.showPointBalance(
                nPayPointDetail.totalAmount,
                withAnimation
            )
        }
    }

    /**
     * Updates the in-memory selection first and then saves the account id, and then redraws the
     * account area from the cached list.
     */
    private fun onBankAccountSelected(selectedBankAccount: WelriTecPaymentsBankAccount) {
        paymentInMemoryRepository.setBankAccount(selectedBankAccount)
        paymentPreferenceRepository.saveFamilyAccountNo(selectedBankAccount.accId)
        // The cast requires the flow's current value to be a WelriTecPaymentsBankAccountList.
        setBankAccount(
            paymentInMemoryRepository.bankAccountListFlow.value as WelriTecPaymentsBankAccountList
        )
    }

    /**
     * True while points are shown; it gates the balance animation and any change to the error
     * icon's view.
     */
    val isPreferenceEnabled: Boolean
        get() = paymentPreferenceRepository.isNPayPointsShowing()

    fun setCurrencySwitchVisible(isVisible: Boolean) {
        binding.currencySwitch.isVisible = isVisible
    }

    /**
     * The sheet's switch means hide the balance, so it is stored inverted. For example,
     * isChecked=true saves points-showing as false and sets visible to false.
     */
    private fun updateSwitchPreference(isChecked: Boolean) {
        paymentPreferenceRepository.setNPayPointsShowing(!isChecked)
        paymentInMemoryRepository.setVisible(!isChecked)
    }

    /**
     * Draws one of three states: every bank under maintenance, a registered selected account, or
     * no account.
     */
    private fun setBankAccount(bl: WelriTecPaymentsBankAccountList) {
        val bankAccountList = bl.accountList
        val selectedBankAccount: WelriTecPaymentsBankAccount?

        // 모든 계좌가 점검 중
        if (bankAccountList.isNotEmpty() && bankAccountList.all { account -> account.isMaintenance }) {
            binding.frameAccountInfo.isVisible = true
            binding.allBankMaintenanceImageView.isVisible = true
            binding.nPayPointChargeableAccountNameText.isVisible = false
            binding.nPayPointChargeableAccountNumberText.isVisible = false
            binding.frameChargePoint.isVisible = false
            //클릭 (>)아이콘 표시하는 부분
            binding.nPayAccountDropdownIcon.isVisible = true
            return
        }
        // The selection is the account whose accId equals the in-memory account id; if nothing
        // matches, the no-account state is drawn even when the list has accounts.
        selectedBankAccount = bankAccountList.find { account: WelriTecPaymentsBankAccount ->
            account.accId == paymentInMemoryRepository.accountIdFlow.value
        }

        // 계좌 등록되어 있음
        if (selectedBankAccount != null) {
            binding.allBankMaintenanceImageView.isVisible = false
            binding.nPayPointChargeableAccountNameText.isVisible = true
            binding.nPayPointChargeableAccountNumberText.isVisible = true
            binding.frameAccountInfo.isVisible = true
            binding.frameChargePoint.isVisible = false
            binding.nPayPointChargeableAccountNameText.text = selectedBankAccount.accountBankName
            binding.nPayPointChargeableAccountNumberText.text = selectedBankAccount.lastFourDigitOfMaskedAcctNo
            //클릭 (>)아이콘 표시하는 부분
            binding.nPayAccountDropdownIcon.isVisible = true

            return
        }
        // 계좌 미등록
        binding.frameAccountInfo.isVisible = false
        binding.nPayPointChargeableAccountNameText.text = ""
        binding.allBankMaintenanceImageView.isVisible = false
        binding.nPayAccountDropdownIcon.isVisible = false
        binding.frameChargePoint.isVisible = bl != WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED
    }

    /**
     * A dimmed account area gets alpha 0.3 instead of 1.0 and loses the activated flag that
     * onBankAccountClick checks.
     */
    private fun setAccountDimmed(isDimmed: Boolean) {
        val alpha = if (isDimmed) {
            0.3f
        } else {
            1.0f
        }

        binding.noticeView.setAlpha(alpha)
        binding.frameAccountInfo.setAlpha(alpha)
        binding.frameChargePoint.setAlpha(alpha)
        binding.accountClickArea.setActivated(!isDimmed)
    }

    /**
     * The view changes only while points are shown. The recorded state changes only while the
     * tooltip is hidden, so with hidden points the icon keeps its old view state.
     */
    private fun updatePayPointErrorIcon(
        isVisible: Boolean,
        isGrayErrorIcon: Boolean = false
    ) {
        if (isPreferenceEnabled) {
            binding.payPointErrorIcon.isVisible = isVisible
            if (isVisible) {
                binding.payPointErrorIcon.setImageResource(
                    if (isGrayErrorIcon) {
                        R.drawable.gray_error_icon
                    } else {
                        R.drawable.error_icon
                    }
                )
            }
        }

        if (!isTooltipShown) {
            // refreshPointViews later copies this value onto the icon, so it must match the latest
            // real error state.
            errorIconVisible = isVisible
        }
    }

    /**
     * Uses the project's setClickListener extension, so each call replaces the previous listener
     * on the account area.
     */
    private fun setBankAccountClickListener(childFragmentManager: FragmentManager) {
        binding.accountClickArea.setClickListener {
            onBankAccountClick(childFragmentManager, it)
        }
    }

    /**
     * The point area and the error icon are switched together because both open the same sheet.
     */
    private fun setPointBalanceClickable(isClickable: Boolean) {
        binding.pointClickArea.isClickable = isClickable
        binding.payPointErrorIcon.isClickable = isClickable
    }

    /**
     * Hiding the tooltip brings back the main balance and its title and restores the recorded
     * error-icon state.
     */
    fun hideEventTooltip() {
        isTooltipShown = false
        binding.eventTooltip.isVisible = false
        binding.borderOfClickArea.isVisible = true
        refreshPointViews()
    }

    /**
     * The flag is set before refreshing so refreshPointViews swaps in the upper balance text at
     * once.
     */
    fun showEventTooltip() {
        isTooltipShown = true
        binding.eventTooltip.isVisible = true
        binding.borderOfClickArea.isVisible = false
        refreshPointViews()
    }

    /**
     * Tooltip shown: only the upper balance is visible. Tooltip hidden: the title and main balance
     * are visible. The hidden-balance text is always turned off here.
     */
    fun refreshPointViews() {
        binding.nPayPointRemainTitle.isVisible = !isTooltipShown
        binding.frameBalanceText.isVisible = !isTooltipShown
        binding.frameUpperBalanceText.isVisible = isTooltipShown
        binding.frameBalanceHiddenText.isVisible = false
        binding.payPointErrorIcon.isVisible = errorIconVisible
    }

    /**
     * Driven by bottomSheetVisibleFlow from init; only the account-info frame's clickability
     * changes.
     */
    fun setEnableCard(isEnabled: Boolean) {
        binding.frameAccountInfo.setClickable(isEnabled)
    }

    /**
     * A toast is allowed only while the host fragment is resumed and the caller's flag is true;
     * the flag defaults to true.
     */
    fun canShowToast(showToast: Boolean = true): Boolean {
        return currentFragment.isResumed && showToast
    }

    /**
     * Opens the detail's account-register URL through the in-app browser's referer-aware call.
     */
    private fun openPointLinkInBrowser(nPayPointDetail: PaymentsPointDetail) {
        inAppBrowser.openWithReferer(
            context = context,
            url = nPayPointDetail.payMoneyAccountRegisterUrl
        )
    }

    /**
     * Uses the application scope and forces an update, so the refresh is not skipped when recent
     * data exists and is not cut off when the sheet closes.
     */
    private fun refreshPointBalance() {
        payPointRefresher.updateNPayAndSelbeLorPoint(
            coroutineScope = applicationScope,
            forceUpdate = true
        )
    }

    /**
     * Opens the shared point-and-account sheet in the host's child fragment manager. The sheet
     * reads the in-memory account flows and reports back through this card's callbacks.
     */
    fun showPointAndBankAccountBottomSheet() {
        val childFragmentManager: FragmentManager = currentFragment.childFragmentManager
        // Read before showing so the sheet can show the auto-charge info on this first launch; the
        // flag is cleared after the sheet is shown.
        val shouldShowAutoCharge = paymentPreferencesRepository.isAutoChargeInfoTextShowing()
        // Partner payments cannot hide the point balance, so the hiding switch is turned off for
        // BRIDGE.
        val shouldShowSwitch = payMethodService != PayMethodService.BRIDGE
        val referrer = WelriTecPaymentsReferrer.EXTERNAL_APP

        // The service code sent with the sheet's click events; services outside these cases send
        // an empty code.
        val trackingParam = when (payMethodService) {
            PayMethodService.NAVER_PAY -> "naverpay"
            PayMethodService.BRIDGE -> "partner"
            PayMethodService.ALIPAY -> "overseascpm"
            PayMethodService.UNIONPAY -> "overseascpm"
            PayMethodService.GLN -> "overseascpm"
            PayMethodService.MST -> "samsungpay"
            else -> ""
        }

        WelriTecPaymentsPointAndBankAccountsBottomSheetFragment.showPointInfoAndBankAccounts(
            fragmentManager = childFragmentManager,
            isFirstLaunch = shouldShowAutoCharge,
            canHidePoint = shouldShowSwitch,
            isBalanceClickable = true,
            referrer = referrer,
            accountRegisterUrl = selectedAccountId,
            onReceivedNPayPoint = { onNPayPointReceived ->
                when (payMethodService) {
                    PayMethodService.NAVER_PAY,
                    PayMethodService.MST,
                    PayMethodService.BRIDGE -> {
                        // Domestic services forward the current point detail flow, and overseas
                        // services use the last detail flow. collect keeps forwarding each value
                        // until the caller's coroutine stops collecting.
                        paymentInMemoryRepository.nPayPointDetailFlow.collect { nPayPointDetail ->
                            onNPayPointReceived(nPayPointDetail)
                        }
                    }
                    PayMethodService.UNIONPAY,
                    PayMethodService.ALIPAY,
                    PayMethodService.GLN -> {
                        paymentInMemoryRepository.lastPointDetailFlow.collect { nPayPointDetail ->
                            onNPayPointReceived(nPayPointDetail)
                        }
                    }
                    else -> {}
                }
            },
            onUpdateNPayPoint = { refreshPointBalance() },
            onSelectedBankAccount = ::onBankAccountSelected,
            isBalanceHidingChecked = { !paymentPreferenceRepository.isNPayPointsShowing() },
            nClicksServiceCode = trackingParam,
            onChangedBalanceHidingChecked = ::updateSwitchPreference,
            customSelectedAccount = paymentInMemoryRepository.bankAccountFlow,
            customBankAccountList = paymentInMemoryRepository.bankAccountListFlow
        )

        // Clearing the flag here makes the auto-charge info appear only on the first sheet opened
        // while the flag was set.
        if (paymentPreferencesRepository.isAutoChargeInfoTextShowing()) {
            paymentPreferencesRepository.setAutoChargeInfoTextShowing(false)
        }
    }

    /**
     * Only the first call has any effect, because the guard returns once currentFragment is set;
     * later calls with another fragment or service are ignored.
     */
    fun initialize(fragment: Fragment, serviceType: PayMethodService) {
        if (::currentFragment.isInitialized) return

        this.currentFragment = fragment
        this.payMethodService = serviceType
        // The click handlers are debounced so quick repeated taps do not open the sheet more than
        // once.
        setOnDebouncedClick(binding.payPointErrorIcon, ::onPayPointErrorIconClick)
        setOnDebouncedClick(binding.pointClickArea, ::onPointClickAreaClick)
        setOnDebouncedClick(binding.manualCountrySelection, ::onManualCountrySelection)
        // Points stay unclickable until updatePointDetail decides whether points are available.
        setPointBalanceClickable(false)
        // Binds the toast client to the host fragment before any toast from bindPointDetail is
        // shown.
        stackableToastClient.bind(fragment)
    }

    companion object {
        /**
         * One shared id for every toast from this card, so dismissToastById clears whichever one
         * is currently shown.
         */
        const val POINT_FAIL_TOAST_ID = "pay_toast_point_fail_unique_id"
    }
}
