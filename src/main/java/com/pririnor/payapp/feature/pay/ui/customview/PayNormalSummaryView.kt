/*
 * Renders the payment screen's summary area, showing either the selected card with its signature
 * image or, for the empty card, a point balance whose text rolls as it changes. updateSummaryView
 * chooses between the two and first calls clearSummaryJobs to cancel work left by the previous
 * call. For the empty card it starts one coroutine that feeds point data into updatePointSummary.
 * bind must run before the balance and card-list taps can open their bottom sheets, and until then
 * those taps do nothing. Mutable fields carry the last balance, the overseas flag and a force flag
 * from one call to the next, and together they decide when the balance text rolls.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import app.analytics2.Analytics
import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import welritec.payments.model.WelriTecPaymentsBankAccountList
import app.pay.binding.PayNormalSummaryViewBinding
import coil3.dispose
import coil3.imageLoader
import coil3.load
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.common.extension.setClickListener
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.npay.getStatusTitleRes
import com.pririnor.payapp.feature.pay.ui.util.RightAwayNoticeViewFactory
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBottomSheetFragment
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import coroutine.AppCoroutineScope
import app.di.providers.PayAppCountryMediator
import dagger.hilt.android.AndroidEntryPoint as ViewEntryPoint
import app.event.PaymentEvent
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import summary.isRestricted
import summary.setBankAccountText
import summary.setPointAlpha
import app.tooltip.Dismissible
import app.image.RotateTransformation
import transformation.SignatureTransformation
import app.wear.auth.WearEvent

/**
 * Its public methods change child views directly, so callers must invoke them on the thread that
 * owns this view.
 */
@ViewEntryPoint
class PayNormalSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : BasePayNormalSummaryView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Collector jobs launched in this scope are kept in pendingJobs so that this view can cancel
     * them itself.
     */
    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var getAllBankAccountUseCase: GetAllBankAccountUseCase

    @Inject
    lateinit var payPointRefresher: PayPointRefresher

    @Inject
    lateinit var wearEventBus: HandheldWearEventBus

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    /**
     * Both start as no-ops and are replaced in bind. Most listeners read these properties at tap
     * time, so a later bind still takes effect; the card-selection button instead captures the
     * value current when updateSummaryView runs.
     */
    private var onBalanceClick: () -> Unit = {}
    private var onCardListClick: () -> Unit = {}

    private val binding: PayNormalSummaryViewBinding

    /**
     * Holds the point collectors started by updateSummaryView; clearSummaryJobs cancels each one
     * and empties the list.
     */
    private val pendingJobs = mutableListOf<Job>()

    /**
     * The total from the last rendered balance, compared with the next total to decide on rolling;
     * it starts at 0, so the first positive balance rolls.
     */
    private var lastPointAmount = 0L

    /**
     * Set by requestFullBalanceUpdate or by a change of overseas mode, and cleared after the next
     * presentable balance is rendered, so it forces rolling for that one render only.
     */
    private var forceBalanceUpdate = false

    /**
     * True while the balance shows the foreign-currency amount; it also selects the referrer when
     * the balance sheet opens.
     */
    private var overseasMode = false

    /**
     * The last sheet opened from the balance tap, kept so that the pause observer and the
     * info-button callback can dismiss it.
     */
    private var pointAndBankAccountsSheet: WelriTecPaymentsPointAndBankAccountsBottomSheetFragment? = null

    init {
        // attachToParent is true, so the inflated layout root becomes a child of this view.
        binding = PayNormalSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setOverseasMode(it: Boolean) {
        // Only a real flip requests a full update, so switching from the domestic amount to a
        // foreign one rolls the text even when the total has not grown.
        if (overseasMode != it) {
            requestFullBalanceUpdate()
        }
        overseasMode = it
    }

    fun clearSummaryJobs() {
        // Cancelling stops collectors from an earlier card detail, so they cannot overwrite the
        // summary of the new one.
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()

        // This also cancels a pending image load into the card image view. The Disposable from
        // buildSignatureRequest is not touched here.
        binding.cardImageView.dispose()
    }

    fun requestFullBalanceUpdate() {
        forceBalanceUpdate = true
    }

    fun updatePointSummary(
        isNPayPointVisible: Boolean,
        pointDetail: PaymentsPointDetail,
        showForeignCurrencyStatus: Boolean,
    ) {
        val isPayMoneyMemberStatus = PayMoneyMemberStatus.isRegistered(pointDetail.payMoneyMemberStatus)
        binding.nPayPointInVisibleText.isVisible = !isNPayPointVisible && isPayMoneyMemberStatus
        // The skeleton is hidden on every call, whichever branch follows.
        binding.skeletonBalance.isVisible = false

        // With points hidden, a registered member sees the hidden-points text with no error icon
        // or fail text, while an unregistered member gets the error icon and the fail text
        // instead.
        if (!isNPayPointVisible) {
            binding.apply {
                errorIcon.isVisible = !isPayMoneyMemberStatus
                frameBalance.isVisible = isNPayPointVisible
                balanceFailText.isVisible = if (isPayMoneyMemberStatus) isNPayPointVisible else true
            }

            // This early return leaves bigClickArea's clickable state and listener as they were.
            return
        }

        // The balance is shown only when the point API has not failed completely and the member is
        // registered; otherwise the fail text replaces it and the tap area stops being clickable.
        val balancePresentable = !pointDetail.isTemporarilyPointApiFailAll() && isPayMoneyMemberStatus
        binding.apply {
            errorIcon.isVisible = pointDetail.isRestricted()
            frameBalance.isVisible = balancePresentable
            balanceFailText.isVisible = !balancePresentable
        }

        binding.bigClickArea.isClickable = balancePresentable
        if (balancePresentable) {
            binding.bigClickArea.setClickListener { onBalanceClick.invoke() }
            // Overseas mode needs both the caller's flag and non-empty currency info. This must
            // run before shouldWithRolling is computed, because a mode change sets
            // forceBalanceUpdate.
            setOverseasMode(
                showForeignCurrencyStatus && pointDetail.overseasCurrencyInfo != OverseasCurrencyInfo.EMPTY,
            )

            // 강제 갱신이거나 잔액이 늘었을 때만 롤링 애니메이션을 적용
            val shouldWithRolling = !(!forceBalanceUpdate && lastPointAmount >= pointDetail.totalAmount)
            // For example, going from 5,000 to 3,000 without force skips rolling, while 5,000 to
            // 7,000, or any change right after a mode switch, rolls.
            if (overseasMode) {
                val formattedInfo = pointDetail.overseasCurrencyInfo.formattedAvailableBalanceInfo

                // The exposure size is one more than the currency symbol's length, so a
                // one-character symbol gives 2, the same as the domestic branch; the symbol itself
                // is kept out of rolling.
                binding.balanceText.setInitialExposureSize(1 + formattedInfo.currencySymbol.length)
                binding.balanceText.setIgnoreRollingCharacterSet(formattedInfo.currencySymbol)
                binding.balanceText.setRollingText(pointDetail.overseasCurrencyInfo.formattedAvailableBalanceInfo.formattedAmountText, shouldWithRolling)
            } else {
                binding.balanceText.setInitialExposureSize(2)
                binding.balanceText.setIgnoreRollingCharacterSet("원")
                binding.balanceText.setRollingText(
                    resources.getString(R.string.point_amount_format, pointDetail.totalAmount.formatLong()),
                    shouldWithRolling,
                )
            }

            // The domestic total is stored in both modes, so the next call also compares overseas
            // renders by that total.
            lastPointAmount = pointDetail.totalAmount

            forceBalanceUpdate = false
        } else {
            binding.bigClickArea.setOnClickListener(null)
        }
    }

    fun showCsmrCouponTooltip(): Dismissible {
        // Anchors the notice to the card image; the caller is responsible for dismissing the
        // returned Dismissible.
        return RightAwayNoticeViewFactory.createNoticeView(this, binding.cardImageView)
    }

    /**
     * Renders a refreshed point detail with the current visibility and foreign-currency settings.
     */
    fun updatePoint(pointDetail: PaymentsPointDetail) {
        // Reads the visibility and foreign-currency flags once at call time rather than
        // subscribing, so later flag changes need another call.
        updatePointSummary(
            paymentInMemoryRepository.visibleFlow.value,
            pointDetail,
            paymentInMemoryRepository.showForeignCurrencyStatusFlow.value,
        )
    }

    /**
     * The card selection button takes taps only once the card list has left Init.
     */
    fun updateCardListState(cardListState: CardListState) {
        binding.cardSelectionButton.isEnabled = cardListState != CardListState.Init
    }

    fun bindBankAccountList(newList: WelriTecPaymentsBankAccountList) {
        // The top skeleton stays visible only for the SUCCESS_AGREED list; any other value hides
        // it.
        binding.skeletonTopText.isVisible = newList == WelriTecPaymentsBankAccountList.SUCCESS_AGREED
        binding.cardDetailText.setBankAccountText(newList, paymentInMemoryRepository)
    }

    fun buildSignatureRequest(signature: String): Disposable {
        // Android's Base64.decode throws IllegalArgumentException on malformed input before any
        // request is queued, so the error listener never sees that case.
        val signatureStr = Base64.decode(signature, Base64.NO_WRAP)

        // The decoded bytes are the request data. The returned Disposable is not kept in
        // pendingJobs, so clearSummaryJobs does not cancel it.
        return context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(signatureStr)
                .transformations(SignatureTransformation())
                .target(binding.normalSummarySignatureView)
                .listener(
                    onError = { _, _ ->
                        binding.normalSummarySignatureView.isVisible = false
                    },
                )
                .build(),
        )
    }

    fun updateSummaryView(nPayCardDetail: NPayCardDetail): Any {
        // Runs first, so no collector or card image load from the previous detail is still writing
        // to the views.
        clearSummaryJobs()
        binding.errorIcon.isVisible = false

        // Card selection follows whether the resolved country is domestic, not anything in the
        // card detail.
        val isCardRegistered = payAppCountryMediator.getResolvedCountry().isDomestic
        Logger.debug("updateSummaryView")

        // For the point entry, the balance skeleton stays on while the point flow chosen by
        // country still holds EMPTY.
        if (nPayCardDetail.cid == "point") {
            binding.skeletonBalance.isVisible = if (payAppCountryMediator.getResolvedCountry().isDomestic) {
                paymentInMemoryRepository.pointDetailFlow.value == PaymentsPointDetail.EMPTY
            } else {
                paymentInMemoryRepository.domesticPointDetailFlow.value == PaymentsPointDetail.EMPTY
            }
        }

        // Captures the handler current at this moment, so a bind that runs later reaches this
        // button only on the next call.
        val cardListClickListener: (() -> Unit)? = if (isCardRegistered) onCardListClick else null

        binding.cardSelectionButton.setClickListener { cardListClickListener?.invoke() }
        binding.cardNameText.isClickable = isCardRegistered
        binding.cardSelectionButton.isInvisible = !isCardRegistered

        // The empty card shows the balance instead of a signature, and its early return skips the
        // card image and signature steps below.
        if (nPayCardDetail == NPayCardDetail.EMPTY_CARD) {
            binding.cardImageView.setImageResource(R.drawable.img_empty_card)
            binding.cardNameText.setText(R.string.empty_card_name)
            binding.balanceView.isVisible = true
            binding.frameSignatureView.isVisible = false

            binding.bigClickArea.setClickListener { onBalanceClick() }
            // Outside the domestic case, the small area opens the balance sheet instead of the
            // card list.
            if (isCardRegistered) {
                binding.smallClickArea.setClickListener { onCardListClick() }
            } else {
                binding.smallClickArea.setClickListener { onBalanceClick() }
            }

            // 국가 설정에 맞는 포인트 흐름 하나만 구독
            return pendingJobs.add(
                if (isCardRegistered) {
                    // combine emits once it has a non-empty point detail and a visibility value,
                    // then again on each change. Foreign currency is passed as false, which turns
                    // overseas mode off.
                    applicationScope.launch {
                        combine(
                            paymentInMemoryRepository.pointDetailFlow.filter { it != PaymentsPointDetail.EMPTY },
                            paymentInMemoryRepository.visibleFlow,
                        ) { pointDetail, isNPayPointVisible -> pointDetail to isNPayPointVisible }
                            .collect { (pointDetail, isNPayPointVisible) ->
                                updatePointSummary(isNPayPointVisible, pointDetail, false)
                            }
                    }
                } else {
                    // This branch also combines the foreign-currency flag, so the balance can
                    // switch into or out of overseas mode while the job runs.
                    applicationScope.launch {
                        combine(
                            paymentInMemoryRepository.domesticPointDetailFlow.filter { it != PaymentsPointDetail.EMPTY },
                            paymentInMemoryRepository.showForeignCurrencyStatusFlow,
                            paymentInMemoryRepository.visibleFlow,
                        ) { pointDetail, showForeignCurrencyStatus, isNPayPointVisible ->
                            Triple(pointDetail, showForeignCurrencyStatus, isNPayPointVisible)
                        }
                            .collect { (pointDetail, showForeignCurrencyStatus, isNPayPointVisible) ->
                                updatePointSummary(isNPayPointVisible, pointDetail, showForeignCurrencyStatus)
                            }
                    }
                },
            )
        }

        // From here the real-card path runs, and the card detail text replaces the top skeleton.
        binding.skeletonTopText.isVisible = false

        // The image is rotated 90 degrees, with the default card drawable as placeholder;
        // clearSummaryJobs disposes this load on the next call.
        binding.cardImageView.load(nPayCardDetail.cardImageUrl) {
            transformations(RotateTransformation(90f))
            placeholder(R.drawable.img_card_default)
        }

        binding.cardNameText.setText(nPayCardDetail.cardName)
        binding.cardDetailText.setTextColor(context.getColor(R.color.card_detail_text))
        binding.cardDetailText.setText(nPayCardDetail.displayNumber)
        binding.balanceView.isVisible = false
        binding.frameSignatureView.isVisible = true

        // An unavailable card hides the signature and shows the DELETED status title.
        if (paymentInMemoryRepository.isCardUnavailable(nPayCardDetail.cid)) {
            binding.normalSummarySignatureView.isVisible = false
            binding.cardUnavailableMessageText.isVisible = true
            binding.cardUnavailableMessageText.setText(NPayCreditCardServiceStatus.DELETED.getStatusTitleRes())
        } else {
            binding.normalSummarySignatureView.isVisible = true
            binding.cardUnavailableMessageText.isVisible = false
        }

        binding.cardDetailText.setPointAlpha()
        // Both tap areas open the card list here without the domestic check; the handler still
        // ignores taps while the list is in Init.
        binding.bigClickArea.setClickListener { onCardListClick() }
        binding.smallClickArea.setClickListener { onCardListClick() }
        return Unit
    }

    private fun setDismissPointAndBankAccountBottomSheet(fragment: Fragment) {
        // Each call adds one more observer to the fragment; on pause, the observer dismisses the
        // last opened sheet, if there is one.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)

                pointAndBankAccountsSheet?.dismiss()
            }
        })
    }

    fun bind(fragment: Fragment, paymentViewModel: PaymentViewModel) {
        // Taps are ignored while the card list is in Init or while there is no payment state; the
        // service type is passed to the sheet as qrType.
        onCardListClick = onCardListClick@{
            if (paymentInMemoryRepository.cardStateFlow.value == CardListState.Init) {
                return@onCardListClick
            }

            val qrType = paymentViewModel.paymentState.value?.getServiceType() ?: return@onCardListClick
            paymentViewModel.paymentState.value?.let {
                // One analytics event is sent per service type before the sheet opens.
                when (it.getServiceType()) {
                    PaymentServiceType.DOMESTIC_QRCODE -> {
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.taptocardlist")
                    }

                    PaymentServiceType.MST -> {
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.taptocardlist")
                    }

                    PaymentServiceType.OVERSEAS_CODES -> {
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.taptocardlist")
                    }
                }
            }

            CardListBottomSheetFragment.show(fragment.childFragmentManager, qrType)
        }

        // The referrer follows overseasMode, the point type follows the result state's service
        // type, and the register URL comes from the current account list. Toggling point
        // visibility in the sheet updates visibleFlow, which makes the empty-card collector render
        // again.
        onBalanceClick = {
            val referrer = if (overseasMode) WelriTecPaymentsReferrer.OVERSEAS_CPM else WelriTecPaymentsReferrer.EXTERNAL_APP
            val pointType = when (paymentViewModel.paymentResultState.value.serviceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> "naverpay"
                PaymentServiceType.MST -> "samsungpay"
                PaymentServiceType.OVERSEAS_CODES -> "overseascpm"
            }
            val registerUrl = paymentInMemoryRepository.bankAccountListFlow.value.accountRegisterUrl

            val sheet = WelriTecPaymentsPointAndBankAccountsBottomSheetFragment.newInstance(
                isInfoTextShowing = paymentPreferencesRepository.isAutoChargeInfoTextShowing(),
                needPublicServiceConfirm = true,
                canModifySelectedAccount = true,
                referrer = referrer,
                myAccountsRegisterUrl = registerUrl,
                loadBankAccounts = { getAllBankAccountUseCase.execute() },
                onRefreshPoint = {
                    payPointRefresher.updateNPayAndSelbeLorPoint(applicationScope, true)
                },
                onInfoButtonClick = {
                    fragment.lifecycleScope.launch {
                        // drop(1) skips the value the state holds now, so the sheet is dismissed
                        // on the next payment state change, inside the fragment's lifecycle scope.
                        paymentViewModel.paymentState.drop(1).first()
                        pointAndBankAccountsSheet?.dismiss()
                    }
                },
                onBankAccountChanged = { selectedBankAccount: WelriTecPaymentsBankAccount ->
                    paymentInMemoryRepository.setBankAccount(selectedBankAccount)
                    paymentPreferencesRepository.saveFamilyAccountNo(selectedBankAccount.accId)
                    wearEventBus.produceEvent(
                        fragment.lifecycleScope,
                        WearEvent.Account.Changed(selectedBankAccount.accId.toString()),
                    )
                    paymentViewModel.retryWithBankAccount(selectedBankAccount, "계좌 변경으로 인한 호출")
                },
                shouldAskPointVisibility = {
                    !paymentPreferencesRepository.isNPayPointsShowing()
                },
                pointType = pointType,
                onPointVisibilityChanged = { isPointHidden: Boolean ->
                    paymentPreferencesRepository.setNPayPointsShowing(!isPointHidden)
                    paymentInMemoryRepository.setVisible(!isPointHidden)
                },
                selectedBankAccountFlow = paymentInMemoryRepository.bankAccountFlow,
                bankAccountListFlow = paymentInMemoryRepository.bankAccountListFlow,
                onDismissSheetEvent = {
                    paymentEventBus.produceEvent(
                        fragment.lifecycleScope,
                        PaymentEvent.ExpandableBottomSheetStateExpanded,
                    )
                },
                onDismissSheetReload = {
                    uiReloadEventBus.post("OnDismissExpandedExpandableBottomSheetFragment")
                },
            )
            pointAndBankAccountsSheet = sheet
            sheet?.show(fragment.childFragmentManager, "NPayPointInfoBottomSheetFragment")

            if (paymentPreferencesRepository.isAutoChargeInfoTextShowing()) {
                // The flag was already passed to newInstance, so the sheet shows the auto-charge
                // text this time and later openings do not.
                paymentPreferencesRepository.setAutoChargeInfoTextShowing(false)
            }
        }
        // This runs on every bind, so repeated binds to the same fragment add more pause
        // observers.
        setDismissPointAndBankAccountBottomSheet(fragment)
    }
}
