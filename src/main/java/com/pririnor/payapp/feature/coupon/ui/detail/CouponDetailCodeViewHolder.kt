/*
 * Shows one expanded coupon item in a RecyclerView: a card stack preview, a code pager, title and
 * pay views, and one state-specific CouponCodeBinder that fills the gift and code containers.
 * bindSection is the entry point. It stores currentCoupon, rebuilds the preview, keeps or replaces
 * the pager adapter, and picks a binder through adjustActiveCardStateBinder. It then sets views by
 * coupon kind and starts flow collectors once the view is attached. Those collectors call back
 * into dispatchExpandedItemRebinding or onCouponUpdated, which rebind through findSectionFor and
 * the latest coupon list. When the coupon key changes, hideAllContainers tears down the binder and
 * resets the collector gates before the new coupon is shown.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import appui.AppUiReadyProvider
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.BindingInitializer
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardPreviewLayoutManager
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardStackPreview
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.feature.FeatureAvailabilityChecker
import com.pririnor.payapp.common.support.DelayedRunner
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.core.support.LifecycleGate
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType
import com.pririnor.payapp.feature.coupon.core.support.pending.PendingTaskHandler
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardAction
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardActionState
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModelConstants
import com.pririnor.payapp.feature.coupon.core.ui.model.GiftCardUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.CouponCodePagerAdapter
import com.pririnor.payapp.feature.coupon.ui.CouponNavViewModel
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeAcceptedBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeContentBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeGiftAcceptingBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeGiftMessageBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeProgressBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.CouponCodeWaitForReceivingBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.GiftCardAcceptedBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.GiftCardAcceptingBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.GiftCardGiftMessageBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.GiftCardRefusingBinder
import com.pririnor.payapp.feature.coupon.ui.detail.codebinder.GiftCardWaitForReceivingBinder

import databinding.CouponDetailCodeBinding

/**
 * Keeps one CouponDetailCodeBinding for its whole life. Every binder it creates gets the same
 * binding, view models and listener, so binders draw into the views this holder owns.
 */
class CouponDetailCodeViewHolder(
    private val binding: CouponDetailCodeBinding,
    model: CouponDetailViewModel,
    private val couponViewModel: CouponViewModel,
    private val couponGiftViewModel: CouponGiftViewModel,
    private val giftCardViewModel: GiftCardViewModel,
    private val couponNavViewModel: CouponNavViewModel,
    appUiReadyProvider: AppUiReadyProvider,
    private val pendingTaskHandler: PendingTaskHandler,
    private val codeGenerator: CodeGenerator,
    private val featureAvailabilityChecker: FeatureAvailabilityChecker,
    private val listener: CouponCodeListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The coupon from the latest bindSection, and null before the first one. The click handlers in
     * init read it with !!, so they rely on bindSection having run before any click.
     */
    private var currentCoupon: CouponUiModel? = null
    /**
     * The binder for the current card state. adjustActiveCardStateBinder compares its state to
     * decide whether to swap it, and hideAllContainers unbinds it and sets it to null.
     */
    private var currentBinder: CouponCodeBinder? = null

    // 텍스트 색상
    private val grayTextColor = ContextCompat.getColor(binding.root.context, R.color.gray_700)
    private val usedTextColor = ContextCompat.getColor(binding.root.context, R.color.gray_700)

    // 로딩 뷰
    private val cardLoadingView = LifecycleBoundLottieAnimationView(binding.couponCardLoadingView)
    /**
     * Both loading views are tied to the view tree lifecycle in init's doOnAttach block, not at
     * construction.
     */
    private val usageInfoLoadingView = LifecycleBoundLottieAnimationView(binding.usageInfoLoadingView)

    /**
     * Reused across binds. bindSection makes its reset call only when
     * couponNavViewModel.couponListVersion differs from the last value seen.
     */
    private val cardPreviewLayoutManager = CardPreviewLayoutManager(binding.couponCardStackPreview)
    /**
     * Its items list is cleared and refilled on every bindSection call rather than diffed.
     */
    private val previewAdapter = CouponCardPreviewAdapter(couponGiftViewModel, listener)
    /**
     * Gets model.tooltipFlow at construction. It is bound to the lifecycle in init and asked to
     * show a tooltip at the end of bindSection.
     */
    private val tooltipController = CouponDetailTooltipController(
        binding.root.context,
        binding.root,
        binding.couponCardStackPreview,
        model.tooltipFlow,
        appUiReadyProvider,
    )

    /**
     * Callbacks sent to the host by this holder and by every binder it creates. It extends the
     * preview adapter's Listener, so the same object also serves CouponCardPreviewAdapter.
     */
    interface CouponCodeListener : CouponCardPreviewAdapter.Listener {
        fun onClose()
        fun onCouponButtonClick(coupon: CouponUiModel, button: View, tag: String)
        fun onGiftMessageClick(coupon: CouponUiModel)
        fun onCouponMenuClick(coupon: CouponUiModel, menu: String)
        fun onCodeRefresh()
        fun onGiftCardActionClick(coupon: GiftCardUiModel)
        fun onOnSiteActionClick(item: OnSiteActionInfo, coupon: OnSiteCouponUiModel)
        fun onGiftAcceptClick(coupon: CouponUiModel)
        fun onECouponClick(coupon: CouponAndBrandUiModel)
        fun onRetryClick(coupon: CouponUiModel)
        fun onGiftRefuseClick(coupon: CouponUiModel)
    }

    companion object

    // 쿠폰 목록 버전이 바뀌면 미리보기 레이아웃을 다시 설정
    private var currentPreviewIndex = RecyclerView.NO_POSITION

    /**
     * One gate for each long-running collector in bindSection. A collector launches only when its
     * gate's canStart() is true, and hideAllContainers resets all three.
     */
    private val couponObserver = LifecycleGate()
    private val eCouponActionObserver = LifecycleGate()
    private val couponPendingObserver = LifecycleGate()

    init {
        // Close and refresh need no coupon, so they forward straight to the listener.
        binding.couponCodeCloseButton.setOnClickListener { listener.onClose() }
        binding.couponCodeRefreshButton.setOnClickListener { listener.onCodeRefresh() }

        val giftContentLayout = binding.couponGiftContentContainerLayout
        // Each gift button reads currentCoupon when it is clicked, so it acts on whatever coupon
        // the last bindSection stored, not on the coupon present at construction.
        giftContentLayout.giftAcceptButton.setOnClickListener { listener.onGiftAcceptClick(currentCoupon!!) }
        binding.couponGiftFailedLayout.retryButton.setOnClickListener { listener.onRetryClick(currentCoupon!!) }
        giftContentLayout.giftRefuseButton.setOnClickListener { listener.onGiftRefuseClick(currentCoupon!!) }
        giftContentLayout.giftMessageButton.setOnClickListener { listener.onGiftMessageClick(currentCoupon!!) }
        giftContentLayout.giftCardButton.setOnClickListener {
            // The unchecked cast expects a GiftCardUiModel to be current whenever the gift card
            // button is clicked; any other type makes the cast throw.
            listener.onGiftCardActionClick(currentCoupon!! as GiftCardUiModel)
        }

        binding.couponNavToPayButton.setOnClickListener {
            // The tag is the OnSiteActionInfo written in bindSection's on-site branch, and the
            // coupon is cast to OnSiteCouponUiModel, so this button is meant to be clicked only
            // after an on-site bind.
            listener.onOnSiteActionClick(it.tag as OnSiteActionInfo, currentCoupon!! as OnSiteCouponUiModel)
        }

        // doOnAttach runs at once if the root is already attached, otherwise once on the next
        // attach. If no lifecycle owner is found, the loading views and the tooltip stay unbound.
        binding.root.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.let { owner ->
                cardLoadingView.bind(owner.lifecycle)
                usageInfoLoadingView.bind(owner.lifecycle)
                tooltipController.bind(owner.lifecycle)
            }
        }

        BindingInitializer.initialize(binding)
    }

    /**
     * Called from the flow collectors with the coupon they captured. It does nothing before the
     * first bind. It rebinds the whole section only when that coupon's data differs from
     * currentCoupon's data; findSectionFor then finds the coupon's current entry by key. When data
     * is unchanged, only the binder choice is re-checked.
     */
    private fun onCouponUpdated(coupon: CouponUiModel) {
        val current = currentCoupon ?: return
        if (current.data != coupon.data) {
            bindSection(findSectionFor(coupon))
        }
        // Reads currentCoupon again because the bindSection call above may have replaced it.
        currentCoupon?.let { adjustActiveCardStateBinder(it) }
    }

    /**
     * Main bind step. It updates state and preview first, then the pager and binder, then views by
     * coupon kind, and finally starts the collectors and the tooltip. The collectors and binders
     * call back into this method, so it must tolerate repeated calls with the same coupon.
     */
    fun bindSection(section: CouponDetailSection.Code.CouponListSection) {
        val prevCoupon = currentCoupon
        val newCoupon = section.coupon

        // Containers are hidden and collectors reset only when a different key arrives. Rebinding
        // the same key keeps the current binder and running collectors.
        if (prevCoupon != null && prevCoupon.key != newCoupon.key) {
            hideAllContainers()
        }

        currentCoupon = newCoupon

        val couponListVersion = couponNavViewModel.couponListVersion
        // currentPreviewIndex holds the last seen list version, not a position. For example,
        // version 4 after 3 triggers the layout manager call once; a second bind at version 4
        // skips it.
        if (currentPreviewIndex != couponListVersion) {
            currentPreviewIndex = couponListVersion
            cardPreviewLayoutManager.M0()
        }

        // section.index must be a valid position in section.couponList, because
        // createPreviewCardList indexes the list directly.
        val currentItems = createPreviewCardList(section.couponList, section.index)

        previewAdapter.items.clear()
        previewAdapter.items.addAll(currentItems)
        // A full refresh follows because the list was replaced wholesale.
        previewAdapter.notifyDataSetChanged()

        binding.couponCardStackPreview.run {
            layoutManager = cardPreviewLayoutManager
            adapter = previewAdapter
        }

        // Swiping between pager pages is turned off for an unusable CouponAndBrandUiModel; every
        // other kind keeps it on.
        val userInputEnabled = (newCoupon as? CouponAndBrandUiModel)?.isUsable() ?: true
        binding.couponCodePager.isUserInputEnabled = userInputEnabled

        // 같은 쿠폰이고 상태와 코드가 같으면 기존 어댑터를 유지
        (binding.couponCodePager.adapter as? CouponCodePagerAdapter)?.currentCoupon
            ?.takeIf { it.key == newCoupon.key }
            ?.takeIf { pagerCoupon ->
                when {
                    // The existing pager adapter is kept only if its coupon has the same key, the
                    // same status and the same codes. Any other type pairing fails here, so a
                    // GiftCardUiModel always gets a fresh CouponCodePagerAdapter.
                    pagerCoupon is CouponAndBrandUiModel && newCoupon is CouponAndBrandUiModel -> {
                        pagerCoupon.coupon.status == newCoupon.coupon.status
                    }

                    else -> {
                        pagerCoupon is OnSiteCouponUiModel && newCoupon is OnSiteCouponUiModel &&
                            pagerCoupon.onSiteCoupon.status == newCoupon.onSiteCoupon.status
                    }
                }
            }
            ?.takeIf { pagerCoupon ->
                when {
                    pagerCoupon is CouponAndBrandUiModel && newCoupon is CouponAndBrandUiModel -> {
                        // Barcode lists are compared as a whole. If any one barcode differs, a new
                        // adapter is built.
                        pagerCoupon.coupon.barcodes == newCoupon.coupon.barcodes
                    }

                    pagerCoupon is OnSiteCouponUiModel && newCoupon is OnSiteCouponUiModel -> {
                        // Two on-site coupons without an action both give null here and count as
                        // equal.
                        pagerCoupon.onSiteCoupon.action?.code == newCoupon.onSiteCoupon.action?.code
                    }

                    else -> false
                }
            }
            ?: binding.couponCodePager.setAdapter(
                CouponCodePagerAdapter(
                    codeGenerator,
                    { listener.onCodeRefresh() },
                    { listener.onClose() },
                )
            )

        // 카드 상태에 맞는 바인더로 전환
        adjustActiveCardStateBinder(newCoupon)

        // Only the two coupon kinds set title and navigation views here. A GiftCardUiModel leaves
        // them as the binder or a previous bind left them.
        when (newCoupon) {
            is CouponAndBrandUiModel -> {
                // 바코드가 2개 이상이면 멀티 바코드
                val hasMultipleBarcodes = newCoupon.coupon.barcodes.size > 1

                when {
                    // Expiry is checked before the barcode count, so an expired multi-barcode
                    // coupon shows neither the title nor the barcode navigation.
                    newCoupon.isExpired.value -> {
                        with(binding) {
                            couponCodeTitleView.isVisible = false
                            couponRollUpLayout.root.isVisible = false
                            couponNavToPayButton.isVisible = false
                            usageInfoLoadingView.setLoading(false)
                            couponCodeNavContainerView.isVisible = false
                        }
                    }
                    // 멀티 바코드
                    hasMultipleBarcodes -> {
                        with(binding) {
                            couponCodeTitleView.isVisible = false
                            couponRollUpLayout.root.isVisible = false
                            couponNavToPayButton.isVisible = false
                            usageInfoLoadingView.setLoading(false)

                            // 멀티 바코드 이동 영역 보여주기
                            couponCodeNavContainerView.isVisible = true
                            // The navigation stays visible for an unusable coupon but is dimmed to
                            // 0.2 alpha.
                            couponCodeNavContainerView.alpha = if (newCoupon.isUsable()) 1f else 0.2f
                        }
                    }
                    // 일반 쿠폰 (e-coupon)
                    else -> {
                        with(binding) {
                            couponCodeTitleView.isVisible = true
                            couponRollUpLayout.root.isVisible = false
                            couponNavToPayButton.isVisible = false
                            usageInfoLoadingView.setLoading(false)
                            couponCodeNavContainerView.isVisible = false

                            // The default title is set first and then overridden. Used is checked
                            // before validity expiry, so a coupon that is both shows the used
                            // message.
                            couponCodeTitleView.setText(R.string.expanded_card_title_show_barcode)
                            couponCodeTitleView.setTextColor(grayTextColor)

                            when {
                                // 사용 완료
                                newCoupon.isUsed() -> {
                                    couponCodeTitleView.isVisible = true
                                    couponCodeTitleView.setText(R.string.coupon_online_used_message)
                                    couponCodeTitleView.setTextColor(usedTextColor)
                                }
                                // 유효기간 만료
                                newCoupon.isValidityExpired() -> {
                                    couponCodeTitleView.isVisible = true
                                    couponCodeTitleView.setText(R.string.coupon_expired_message)
                                    couponCodeTitleView.setTextColor(usedTextColor)
                                }
                            }
                        }
                    }
                }
            }

            is OnSiteCouponUiModel -> {
                // Both are hidden first; the pay button is shown again further down once its tag
                // and text are set.
                binding.couponCodeNavContainerView.isVisible = false
                binding.couponNavToPayButton.isVisible = false

                // Loading is set on here and off again at 308 in the same call, with the
                // action-type work in between.
                usageInfoLoadingView.setLoading(true)

                binding.couponNavToPayButton.run {
                    tag = null

                    val onSiteAction = newCoupon.onSiteCoupon.action
                    // Checked in order. With no action or no useCommand, the result is USE. If
                    // isQrPayable is true, or useCommand is non-empty, the result is PAY_AS_QR.
                    // Otherwise MST availability decides between PAY_AS_MST and USE.
                    val actionType: OnSiteActionType = when {
                        onSiteAction == null -> OnSiteActionType.USE

                        onSiteAction.useCommand == null -> OnSiteActionType.USE

                        onSiteAction.isQrPayable -> OnSiteActionType.PAY_AS_QR

                        onSiteAction.useCommand != "" -> OnSiteActionType.PAY_AS_QR

                        featureAvailabilityChecker.isMstAvailable() -> OnSiteActionType.PAY_AS_MST

                        else -> OnSiteActionType.USE
                    }

                    // Missing values become empty strings, so OnSiteActionInfo always gets
                    // non-null command and brand id.
                    val onSiteUseCmd = onSiteAction?.useCommand ?: ""
                    val brandId = onSiteAction?.brandId ?: ""
                    tag = OnSiteActionInfo(actionType, onSiteUseCmd, brandId)
                    // currentBinder here is the binder chosen by adjustActiveCardStateBinder
                    // earlier in this call.
                    currentBinder?.updateOnSiteActionType(actionType)
                    isVisible = true
                    // The button is shown but disabled once the coupon is used or its validity
                    // period has ended.
                    isEnabled =
                        !newCoupon.isUsed() && !newCoupon.isValidityExpired()

                    usageInfoLoadingView.setLoading(false)

                    // Both pay types share the pay label; only USE gets the used label.
                    text = binding.root.resources.getString(
                        when (actionType) {
                            OnSiteActionType.PAY_AS_QR,
                            OnSiteActionType.PAY_AS_MST,
                            -> R.string.com_pay

                            OnSiteActionType.USE -> R.string.com_used
                        }
                    )
                }

                when {
                    // 사용 완료
                    newCoupon.isUsed() -> {
                        // Each state branch sets both the title and the roll-up layout, so the
                        // last state wins fully. Only the active case shows the roll-up layout.
                        with(binding) {
                            couponCodeTitleView.isVisible = true
                            couponRollUpLayout.root.isVisible = false
                            couponCodeTitleView.setText(R.string.coupon_onsite_used_message)
                            couponCodeTitleView.setTextColor(usedTextColor)
                        }
                    }

                    newCoupon.isValidityExpired() -> {
                        with(binding) {
                            couponCodeTitleView.isVisible = true
                            couponRollUpLayout.root.isVisible = false
                            couponCodeTitleView.setText(R.string.coupon_expired_message)
                            couponCodeTitleView.setTextColor(usedTextColor)
                        }
                    }

                    else -> {
                        with(binding) {
                            couponCodeTitleView.isVisible = false
                            couponRollUpLayout.root.isVisible = true
                        }
                    }
                }
            }
        }

        // 쿠폰 목록 변경 감시
        if (couponObserver.canStart()) {
            // Starts only when couponObserver.canStart() is true. The lambda captures newCoupon
            // from this bind and hands every list emission to dispatchExpandedItemRebinding.
            binding.root.doOnAttach { view ->
                view.findViewTreeLifecycleOwner()?.let { owner ->
                    com.google.android.gms.measurement.internal.j0_2.e(
                        owner.lifecycleScope.f {
                            // Each emission is copied into a List, so the rebinding works on a
                            // snapshot.
                            couponViewModel.couponListStore.stateFlow.collect { state ->
                                dispatchExpandedItemRebinding(newCoupon, state.items.toList())
                            }
                        },
                        couponObserver,
                    )
                }
            }
        }

        // 쿠폰 / 기프트카드 액션 상태 감시
        when (newCoupon) {
            is CouponAndBrandUiModel -> {
                // The eCoupon and gift card branches share eCouponActionObserver, since one bound
                // coupon is only ever one of these types.
                if (eCouponActionObserver.canStart()) {
                    binding.root.doOnAttach { view ->
                        view.findViewTreeLifecycleOwner()?.let { owner ->
                            com.google.android.gms.measurement.internal.j0_2.e(
                                owner.lifecycleScope.f {
                                    couponGiftViewModel.giftActionFlow.collect {
                                        // Any emission of giftActionFlow, for any coupon, triggers
                                        // onCouponUpdated for the captured coupon, which then
                                        // decides whether anything changed.
                                        onCouponUpdated(newCoupon)
                                    }
                                },
                                eCouponActionObserver,
                            )
                        }
                    }
                }
            }

            is GiftCardUiModel -> {
                if (eCouponActionObserver.canStart()) {
                    binding.root.doOnAttach { view ->
                        view.findViewTreeLifecycleOwner()?.let { owner ->
                            com.google.android.gms.measurement.internal.j0_2.e(
                                owner.lifecycleScope.f {
                                    // Any gift card action change leads to the same re-check for
                                    // the captured gift card.
                                    giftCardViewModel.giftCardActions.collect {
                                        onCouponUpdated(newCoupon)
                                    }
                                },
                                eCouponActionObserver,
                            )
                        }
                    }
                }
            }
        }

        (newCoupon as? CouponAndBrandUiModel)?.let { coupon ->
            if (couponPendingObserver.canStart()) {
                binding.root.doOnAttach { view ->
                    view.findViewTreeLifecycleOwner()?.let { owner ->
                        com.google.android.gms.measurement.internal.j0_2.e(
                            owner.lifecycleScope.f {
                                // Listens only to pending tasks for this coupon's id; each
                                // emission re-checks the coupon through onCouponUpdated.
                                pendingTaskHandler.pendingTaskFlow(coupon.coupon.id).collect {
                                    onCouponUpdated(coupon)
                                }
                            },
                            couponPendingObserver,
                        )
                    }
                }
            }
        }

        (newCoupon as? CouponAndBrandUiModel)
            ?.takeIf { currentBinder is CouponCodeContentBinder }
            ?.takeIf { tooltipController.canShowValidityPeriodExtensionTooltip(it, true, 3000L) }?.let {
                // Runs only when the binder just chosen is a CouponCodeContentBinder and the
                // controller allows it for the arguments given. launchWhenStarted delays the show
                // until the lifecycle is at least STARTED.
                binding.root.doOnAttach { view ->
                    view.findViewTreeLifecycleOwner()?.let { owner ->
                        owner.lifecycleScope.launchWhenStarted {
                            tooltipController.showValidityPeriodExtensionTooltip()
                        }
                    }
                }
            }
    }

    /**
     * Hides the gift and code containers, releases the binder and resets the three collector gates
     * so the next bind can start collectors again. bindSection calls it when the coupon key
     * changes.
     */
    fun hideAllContainers() {
        with(binding) {
            couponGiftAcceptingContainerLayout.root.isVisible = false
            couponGiftContentContainerLayout.root.isVisible = false
            couponGiftRetryAcceptingContainerLayout.root.isVisible = false
            couponCodeTitleContainerView.isVisible = false
            couponCodePagerContainerView.isVisible = false
            // The old binder is unbound before the field is cleared, so it gets a chance to undo
            // what it bound.
            currentBinder?.unbind()
            currentBinder = null
        }
        couponObserver.reset()
        eCouponActionObserver.reset()
        couponPendingObserver.reset()
    }

    /**
     * newCouponList에서 현재 쿠폰을 key로 찾아 다시 바인딩
     * 현재 쿠폰을 찾지 못하면 listener에 종료를 알림
     */
    fun dispatchExpandedItemRebinding(
        oldCoupon: CouponUiModel,
        newCouponList: List<CouponUiModel>,
    ) {
        // Matches by key, because the list holds new instances whose data may have changed.
        val newCoupon = newCouponList.find { oldCoupon.key == it.key }

        if (newCoupon == null) {
            // The shown coupon is no longer in the list, so the host is told to close the detail.
            listener.onClose()
            return
        }

        // An equal coupon means nothing to redraw, so the bind is skipped.
        if (oldCoupon == newCoupon) return

        // The rebind goes through DelayedRunner with a 0L delay instead of a direct call inside
        // the collector. findSectionFor reads the list again at that time.
        DelayedRunner.run(0L) { bindSection(findSectionFor(newCoupon)) }
    }

    /**
     * Builds a section from the store's current value, not from the list that triggered the call.
     * If the key is absent, indexOfFirst gives -1.
     */
    fun findSectionFor(coupon: CouponUiModel): CouponDetailSection.Code.CouponListSection {
        val couponList = couponViewModel.couponListStore.stateFlow.value.items.toList()
        val index = couponList.indexOfFirst { it.key == coupon.key }
        return CouponDetailSection.Code.CouponListSection(couponList, index)
    }

    /** 목록의 index 위치 쿠폰과 같은 종류의 쿠폰으로 미리보기 카드 목록을 만듦 */
    private fun createPreviewCardList(
        rawList: List<CouponUiModel>,
        couponListIndex: Int,
    ): List<CouponUiModel> {
        // The index refers to the unfiltered list; the filtered lists below get their own index
        // through indexOf.
        val coupon = rawList[couponListIndex]

        // Only the two coupon kinds get preview cards; any other kind, such as a gift card, gets
        // an empty preview.
        return when (coupon) {
            is CouponAndBrandUiModel -> {
                // 만료된 쿠폰은 한 장만 보여줌
                if (coupon.isExpired.value) {
                    // An expired coupon is shown alone, with no placeholder card.
                    CardStackPreview.createPreviewList(0, listOf(coupon), { it }, emptyList())
                } else {
                    // Example: with rawList [A brand, B on-site, C brand] and index 2, the
                    // filtered list is [A, C] and newChangedIndex is 1.
                    val listWithOnlineCoupon = rawList.filterIsInstance<CouponAndBrandUiModel>()
                    val newChangedIndex = listWithOnlineCoupon.indexOf(coupon)
                    CardStackPreview.createPreviewList(
                        newChangedIndex,
                        listWithOnlineCoupon,
                        { it },
                        listOf(CouponUiModelConstants.PLACEHOLDER),
                    )
                }
            }

            is OnSiteCouponUiModel -> {
                // Works like the brand branch: only on-site coupons are kept, and a placeholder is
                // passed.
                val listWithOnSiteCoupon = rawList.filterIsInstance<OnSiteCouponUiModel>()
                val newChangedIndex = listWithOnSiteCoupon.indexOf(coupon)
                CardStackPreview.createPreviewList(
                    newChangedIndex,
                    listWithOnSiteCoupon,
                    { it },
                    listOf(CouponUiModelConstants.PLACEHOLDER),
                )
            }

            else -> emptyList()
        }
    }

    /** 쿠폰 상태를 계산하고, 이전 상태와 다르면 해당 상태의 바인더로 교체 */
    fun adjustActiveCardStateBinder(coupon: CouponUiModel) {
        // Null on the first call or after hideAllContainers, so the comparison below never matches
        // and a binder is always built.
        val sealedOldState = currentBinder?.state
        val cardUiStates = couponViewModel.cardUiStates

        // Maps the coupon to exactly one binder state; any coupon type other than the three
        // handled here throws IllegalArgumentException.
        val newSealedCurrentState: CouponCodeBinder.State = when (coupon) {
            is CouponAndBrandUiModel -> {
                val couponEntity = coupon.coupon
                val couponId = couponEntity.id
                // 예약 발송 대기 중인 선물 수락 작업
                val reservedPendingTaskList = coupon.pendingTasks.filter {
                    it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                            it.status == CouponPendingTaskStatus.WAIT_FOR_SCHEDULE
                }

                when {
                    // The order sets priority. For example, a coupon with a waiting accept task
                    // that is also being refused gets InProgress(1), not InProgress(0). Each cause
                    // passes a different value to InProgress.
                    reservedPendingTaskList.isNotEmpty() -> CouponCodeBinder.State.InProgress(1)

                    couponGiftViewModel.isGiftRefusing(couponId) -> CouponCodeBinder.State.InProgress(0)

                    couponGiftViewModel.isGiftCanceling(couponId) -> CouponCodeBinder.State.InProgress(2)

                    // GiftAccepting comes from couponGiftViewModel's in-flight check, while
                    // Accepted below comes from the card's own GIFT_ACCEPTING state.
                    couponGiftViewModel.isGiftAccepting(couponId) -> CouponCodeBinder.State.GiftAccepting

                    coupon.isInTrade() -> CouponCodeBinder.State.InProgress(3)
                    coupon.cardState == CouponCardUiState.GIFT_ACCEPTING -> CouponCodeBinder.State.Accepted
                    coupon.isWaitingForReceiving() -> {
                        // True only when cardUiStates has GIFT_MESSAGE_SHOWN for this uiKey; a
                        // missing entry gives false.
                        val itemShown =
                            cardUiStates[coupon.uiKey] == CouponCardUiState.GIFT_MESSAGE_SHOWN
                        CouponCodeBinder.State.WaitForReceiving(itemShown)
                    }

                    else -> {
                        val barcodes = couponEntity.barcodes
                        val status = couponEntity.status
                        // The default state carries status and barcodes, which the content binder
                        // is built from.
                        CouponCodeBinder.State.Content(status, barcodes)
                    }
                }
            }

            is OnSiteCouponUiModel -> {
                val onSiteCoupon = coupon.onSiteCoupon
                // A missing action code becomes an empty string.
                CouponCodeBinder.State.OnSiteContent(
                    onSiteCoupon.status,
                    onSiteCoupon.action?.code ?: "",
                )
            }

            is GiftCardUiModel -> {
                val giftCard = coupon.giftCard
                val acceptAction = giftCardViewModel.giftCardActions.value[giftCard.id]
                val refuseAction = giftCardViewModel.giftCardActions.value[giftCard.id]
                // Checked in order: a processing accept gives GiftCardAccepting, then a processing
                // refuse gives GiftCardRefusing, then the card state, and finally the waiting
                // state.
                when {
                    // 기프트카드 수락 진행중
                    acceptAction != null && acceptAction.action == GiftCardAction.ACTION_ACCEPT &&
                            acceptAction is GiftCardActionState.Processing -> {
                        CouponCodeBinder.State.GiftCardAccepting
                    }

                    // 기프트카드 거절 진행중
                    refuseAction != null && refuseAction.action == GiftCardAction.ACTION_REFUSE &&
                            refuseAction is GiftCardActionState.Processing -> {
                        CouponCodeBinder.State.GiftCardRefusing
                    }

                    coupon.cardState == CouponCardUiState.GIFT_ACCEPTING -> {
                        CouponCodeBinder.State.GiftCardAccepted
                    }

                    else -> {
                        val itemShown =
                            cardUiStates[coupon.uiKey] == CouponCardUiState.GIFT_MESSAGE_SHOWN
                        CouponCodeBinder.State.GiftCardWaitForReceiving(itemShown)
                    }
                }
            }

            else -> throw IllegalArgumentException("$coupon")
        }

        val newState = newSealedCurrentState
        // An unchanged state keeps the current binder, and bind is not called again.
        if (sealedOldState == newState) return

        val isInProgressState = newState is CouponCodeBinder.State.InProgress
        // An InProgress state also schedules a full bindSection for the coupon's current list
        // entry, on top of installing the progress binder now.
        if (isInProgressState) {
            DelayedRunner.run(0L) { bindSection(findSectionFor(coupon)) }
        }

        val old = currentBinder
        // The old binder is unbound before the new one is built, so the two never both hold the
        // views.
        old?.unbind()

        // Every binder gets this callback. It re-checks the state against currentCoupon at call
        // time, not against the coupon passed to this call.
        val adjustAction = { currentCoupon?.let { current -> adjustActiveCardStateBinder(current) } }

        // WaitForReceiving and GiftCardWaitForReceiving split on the message-shown flag. Content
        // and OnSiteContent share CouponCodeContentBinder, which the tooltip check in bindSection
        // tests for.
        val binder: CouponCodeBinder = when (newState) {
            is CouponCodeBinder.State.WaitForReceiving -> {
                if (newState.isMessageShown) {
                    CouponCodeGiftMessageBinder(
                        binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
                    )
                } else {
                    CouponCodeWaitForReceivingBinder(
                        binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
                    )
                }
            }

            is CouponCodeBinder.State.InProgress -> CouponCodeProgressBinder(
                newState, binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.Accepted -> CouponCodeAcceptedBinder(
                binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.GiftAccepting -> CouponCodeGiftAcceptingBinder(
                binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.Content -> CouponCodeContentBinder(
                newState, binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.OnSiteContent -> CouponCodeContentBinder(
                newState, binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.GiftCardWaitForReceiving -> {
                if (newState.isMessageShown) {
                    GiftCardGiftMessageBinder(
                        binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
                    )
                } else {
                    GiftCardWaitForReceivingBinder(
                        binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
                    )
                }
            }

            is CouponCodeBinder.State.GiftCardAccepting -> GiftCardAcceptingBinder(
                newState, binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )

            is CouponCodeBinder.State.GiftCardAccepted -> GiftCardAcceptedBinder(
                binding,
                couponViewModel,
                couponGiftViewModel,
                giftCardViewModel,
                featureAvailabilityChecker,
                listener,
                adjustAction,
            )

            is CouponCodeBinder.State.GiftCardRefusing -> GiftCardRefusingBinder(
                binding, couponViewModel, couponGiftViewModel, giftCardViewModel, listener, adjustAction
            )
        }

        // The field is set before bind(coupon), so any adjustAction call made during bind compares
        // against the new binder's state.
        currentBinder = binder
        binder.bind(coupon)
    }
}
