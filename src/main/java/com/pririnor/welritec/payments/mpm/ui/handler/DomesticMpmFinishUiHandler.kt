/*
 * Renders the completion screen of a domestic MPM payment for three UI states: a finished payment,
 * a point draw result and a one-more draw result. For each, it switches which panel of the
 * finished summary binding is visible, fills texts and rolling amounts, and starts animations.
 * Each state then asks createActionButton for one of three button kinds, chosen by whether a draw
 * is allowed and whether an event page URL exists, and passes it to bindActionButton, which shows
 * only the matching view. Draw taps go through the view model, and its callback shows a
 * non-cancelable dialog whose button rebinds to a non-draw kind.
 */
package com.pririnor.welritec.payments.mpm.ui.handler

import welritec.analytics.Analytics
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import appconfig.MpmLauncher
import app.browser.InAppBrowser
import coil.request.ImageRequest
import coil.request.repeatCount
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.core.analytics.WelriTecPaymentsLcsCode
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsShiningGreenButton
import com.pririnor.welritec.payments.mpm.ui.MpmState
import com.pririnor.welritec.payments.mpm.ui.MpmViewBinder
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import com.pririnor.payapp.R
import app.image.ImageLoaderProvider
import app.mpm.alipay.MpmPointDraw
import span.SpannableUtil

/**
 *
 * MPM 국내 결제 완료 화면 처리
 *
 */
class DomesticMpmFinishUiHandler(
    currentFragment: Fragment,
    private val viewModel: MpmPaymentViewModel,
    private val inAppBrowserProxy: InAppBrowser,
    private val onRequestCloseListener: () -> Unit,
    private val mpmViewBinder: MpmViewBinder
) : MpmUiStateHandler {

    /**
     * Re-read from the fragment's context on every access, so it becomes null once the fragment is
     * detached; callers use ?. and fall back to a default string.
     */
    private val resources: Resources?
        get() = fragment.context?.resources

    /**
     * Used for requireContext in click listeners and label colors, which throws if the fragment is
     * no longer attached when that code runs.
     */
    private val fragment = currentFragment
    /**
     * Read once at construction; its apiPhase is checked on each point draw result to choose both
     * the animation and whether any button is bound.
     */
    private val hostAppProvider = MpmLauncher.context

    // 완료 화면 애니메이션 처리를 담당합니다
    private val mpmFinishAnimationHandler: MpmFinishAnimationHandler by lazy {
        // Built on first use, which only the two point-draw handlers trigger; the resources passed
        // in are whatever the nullable getter returns at that moment.
        val frameFinished = mpmViewBinder.finishedBinding.summaryBinding.frameFinished
        val pointDrawLayout = mpmViewBinder.finishedBinding.summaryBinding.pointDrawLayout
        val pointDrawOneMoreLayout = mpmViewBinder.finishedBinding.summaryBinding.pointDrawOneMoreLayout
        MpmFinishAnimationHandler(resources, frameFinished, pointDrawLayout, pointDrawOneMoreLayout)
    }

    override fun onAgreementStateChanged(mpmUiState: MpmState.FinishedState) {
        // Logged on every call before any view is touched, so a repeated finished state logs
        // again.
        WelriTecPaymentsLcsCode.dynamicMpmComplete.code.let { eventName ->
            Analytics.sendLcsEvent("pay", eventName)
        }

        mpmViewBinder.finishedBinding.summaryBinding.run {
            val receipt = mpmUiState.mpmReceipt
            val orderForm = viewModel.paymentResult.value
            val context = root.context

            // Resets the panels to the finished view: summary and finish frame shown, both point
            // draw layouts and the animation image hidden, in case an earlier state left them
            // visible.
            root.visibility = View.VISIBLE
            frameFinished.visibility = View.VISIBLE
            pointDrawLayout.root.visibility = View.GONE
            pointDrawOneMoreLayout.root.visibility = View.GONE
            pointDrawAnimImage.visibility = View.GONE
            run {
                amountText.apply {
                    // Inside apply on amountText, resources resolves to the view's own non-null
                    // resources rather than the class's nullable property.
                    setIgnoreRollingCharacterSet(
                        resources.getString(R.string.rollingIgnoreCharacters)
                    )
                    setInitialExposureSize(2)
                    setRollingText(
                        receipt.formattedKrwAmountText
                    )

                    // 측정이 끝난 뒤에 롤링을 시작합니다
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // Rolling needs a measured view, so it starts immediately only when both
                        // width and height are already positive.
                        amountText.startRolling()
                    } else {
                        // Otherwise the listener waits for the first global layout with positive
                        // width and height and removes itself before starting, so rolling starts
                        // once even though layout passes repeat.
                        viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    if (measuredWidth > 0 && measuredHeight > 0) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        amountText.startRolling()
                                    }
                                }
                            }
                        )
                    }
                }
            }

            // Shown only when no point draw is offered and the payment is a link payment; a link
            // payment with drawing possible hides it here, and the failure dialog below can show
            // it again.
            linkPaymentPhrase.run {
                visibility =
                    if (!receipt.isPointDrawingPossible && viewModel.isLinkPayment()) View.VISIBLE else View.GONE
            }
            priceNoteText.setText(R.string.paymentDomesticMpmFinishPriceNoteText)
            priceText.text = receipt.merchantName
            descriptionText.text = orderForm.productName
            // The container and its title are both hidden when productName is empty, so an order
            // without a product name leaves no empty row.
            merchandiseContainerView.visibility =
                if (orderForm.productName.isNotEmpty()) View.VISIBLE else View.GONE
            merchandiseTitle.visibility =
                if (viewModel.paymentResult.value.productName.isNotEmpty()) View.VISIBLE else View.GONE

            // With no detail URL the title loses its drawables; the click listener below is still
            // set, logs its event and opens nothing.
            if (receipt.detailUrl.isEmpty()) {
                titleText.setCompoundDrawables(null, null, null, null)
            }

            titleText.setOnClickListener {
                Analytics.sendClickEvent("Mpayapp.pay/dynamicmpm.completedetail")
                if (receipt.detailUrl.isNotEmpty()) {
                    inAppBrowserProxy.open(context, receipt.detailUrl)
                }
            }

            // A draw button is offered only when the receipt is both an offline campaign and
            // drawable; otherwise the button becomes see-result or confirm depending on
            // eventPageUrl.
            if (receipt.offlineCampaign && receipt.isPointDrawingPossible) {
                // A pointDrawMultiple of 1 or less, including 0, uses the fixed single texts; a
                // value such as 3 is formatted into both the label and its highlighted part.
                val actionLabel = if (receipt.pointDrawMultiple <= 1) {
                    SpannableUtil.decorateEmphasis(
                        context,
                        context.getString(R.string.paymentDomesticMpmFinishActionLabelSingle),
                        context.getString(R.string.paymentDomesticMpmFinishActionLabelHighlightedSingle)
                    )
                } else {
                    SpannableUtil.decorateEmphasis(
                        context,
                        context.getString(
                            R.string.paymentDomesticMpmFinishActionLabel,
                            receipt.pointDrawMultiple
                        ),
                        context.getString(
                            R.string.paymentDomesticMpmFinishActionLabelHighlighted,
                            receipt.pointDrawMultiple
                        )
                    )
                }
                val clickCode = "Mpayapp.pay/dynamicmpm.completecampaign"
                val onClick = fun(_: View) {
                    // Disabled before the request so repeated taps do not start more draws; the
                    // callback below enables it again.
                    pointDrawButton.isClickable = false

                    viewModel.drawPoint(
                        receipt.paymentId,
                        receipt.eventPageUrl,
                        receipt.mpmPartnerType
                    ) { failedMessage ->
                        pointDrawButton.isClickable = true

                        // A null message from the callback falls back to the generic failure text,
                        // and to an empty string if the fragment has lost its context.
                        val message =
                            failedMessage
                                ?: resources?.getString(R.string.paymentDomesticMpmFinishPointDrawFail)
                                ?: ""

                        // The dialog cannot be dismissed without its button, so the user must
                        // press it, which runs the rebinding below.
                        WelriTecAlertDialog(context)
                            .setMessage(message)
                            .setPositiveButton(R.string.paymentDomesticMpmDefaultDialogPositiveButtonLabel) { _, _ ->
                                pointDrawButton.isShining = false
                                coinAnimatedImage.run { visibility = View.GONE }
                                // Unlike the first binding, this ignores isPointDrawingPossible,
                                // so a link payment shows the phrase once the draw attempt has
                                // ended in this dialog.
                                linkPaymentPhrase.run {
                                    visibility =
                                        if (viewModel.isLinkPayment()) View.VISIBLE else View.GONE
                                }
                                // canDraw false replaces the draw button: a non-empty eventPageUrl
                                // gives see-result with the default label, since buttonLabel is
                                // null, and an empty one gives confirm; the click code uses the
                                // same URL test, so it matches the button.
                                val actionButton = createActionButton(
                                    canDraw = false,
                                    endUrl = receipt.eventPageUrl,
                                    clickCode = if (receipt.eventPageUrl.isEmpty()) {
                                        "Mpayapp.pay/dynamicmpm.completeconfirm"
                                    } else {
                                        "Mpayapp.pay/dynamicmpm.completeshowdraw"
                                    },
                                    buttonLabel = null
                                )
                                bindActionButton(actionButton)
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
                // createActionButton wraps onClick so the campaign click code is logged before
                // onClick disables the button and calls drawPoint.
                val actionButton = createActionButton(
                    canDraw = true,
                    endUrl = receipt.eventPageUrl,
                    clickCode = clickCode,
                    buttonLabel = actionLabel,
                    onPointDrawClickListener = onClick
                )
                bindActionButton(actionButton)
            } else {
                // Same URL test createActionButton applies when canDraw is false, so
                // completeshowdraw is logged only by a see-result button and completeconfirm only
                // by the closing button.
                val clickCode = if (receipt.eventPageUrl.isEmpty()) {
                    "Mpayapp.pay/dynamicmpm.completeconfirm"
                } else {
                    "Mpayapp.pay/dynamicmpm.completeshowdraw"
                }
                val actionButton = createActionButton(
                    canDraw = false,
                    endUrl = receipt.eventPageUrl,
                    clickCode = clickCode
                )
                bindActionButton(actionButton)
            }
        }
    }

    /**
     * 포인트 한 번 더 뽑기 결과 화면
     *
     */
    override fun onOpenBankingStateChanged(mpmUiState: MpmState.PointDrawOneMoreState) {
        // Switches to the one-more panel: the finish frame and first draw layout are hidden and
        // pointDrawOneMoreLayout is shown, then its image, rolling amount and button are filled.
        Analytics.sendLcsEvent("pay", WelriTecPaymentsLcsCode.dynamicMpmCompleteDrawBonus.code)

        mpmViewBinder.finishedBinding.summaryBinding.run {
            val pointDraw = mpmUiState.mpmPointDraw
            val url = pointDraw.eventPageUrl

            frameFinished.run { visibility = View.GONE }
            pointDrawLayout.root.run { visibility = View.GONE }
            pointDrawOneMoreLayout.root.run { visibility = View.VISIBLE }

            linkPaymentPhrase.run {
                visibility =
                    if (viewModel.isLinkPayment()) View.VISIBLE else View.GONE
            }
            pointDrawOneMoreLayout.run {
                pointDrawAnimImage.run { visibility = View.VISIBLE }

                // 포인트 뽑기 애니메이션 이미지를 반복 없이 재생합니다
                val imageLoader = ImageLoaderProvider.getImageLoader(pointDrawAnimImage.context)
                val request = ImageRequest.Builder(pointDrawAnimImage.context)
                    .data(R.drawable.point_draw_animation)
                    .target(pointDrawAnimImage)
                    .repeatCount(0)
                    .build()
                imageLoader.enqueue(request)

                bonusTitleText.run {
                    setText(R.string.paymentDomesticMpmFinishMoreDrawTitle)
                }

                // If no earlier point draw state ran, this first access builds the lazy animation
                // handler.
                mpmFinishAnimationHandler.playPointDrawOneMoreAnimation()

                pointDrawBonusAmountRollingText.setRollingText(pointDraw.amountFormatted)

                // A non-empty buttonText gets its buttonHighlightText part colored; an empty one
                // falls back to the default label, or to an empty string when resources is null.
                val plainText = if (pointDraw.buttonText.isNotEmpty()) {
                    SpannableUtil.applyEmphasisSpans(
                        pointDraw.buttonText,
                        pointDraw.buttonHighlightText,
                        ForegroundColorSpan(fragment.requireContext().getColor(R.color.tao_sdk_purple_ufds)),
                    )
                } else {
                    resources?.getString(R.string.paymentDomesticMpmFinishPointDrawLabel) ?: ""
                }

                val clickCode = "Mpayapp.pay/dynamicmpm.completecampaign"
                // canDraw is false, so this state never offers another draw: a non-empty
                // eventPageUrl gives see-result, an empty one gives a confirm button that closes,
                // and both log completecampaign.
                val actionButton = createActionButton(
                    canDraw = false,
                    endUrl = url,
                    clickCode = clickCode,
                    buttonLabel = plainText,
                )
                bindActionButton(actionButton)
            }
        }
    }

    /**
     * 포인트 뽑기 결과 화면
     *
     */
    override fun onLocationStateChanged(mpmUiState: MpmState.PointDrawState) {
        // Switches to the first draw result panel, hiding the finish frame and the one-more
        // layout.
        Analytics.sendLcsEvent("pay", WelriTecPaymentsLcsCode.dynamicMpmCompleteDraw.code)

        mpmViewBinder.finishedBinding.summaryBinding.run {
            val pointDraw = mpmUiState.mpmPointDraw
            val paymentId = pointDraw.paymentId
            val url = pointDraw.eventPageUrl
            // Shadows the class's nullable resources with the root view's non-null ones, so the
            // getString calls below need no fallback.
            val resources = this.root.resources

            frameFinished.run { visibility = View.GONE }
            pointDrawLayout.root.run { visibility = View.VISIBLE }
            pointDrawOneMoreLayout.root.run { visibility = View.GONE }

            pointDrawLayout.run {
                pointDrawAnimImage.run { visibility = View.VISIBLE }

                // 포인트 뽑기 애니메이션 이미지를 반복 없이 재생합니다
                val imageLoader = ImageLoaderProvider.getImageLoader(pointDrawAnimImage.context)
                val request = ImageRequest.Builder(pointDrawAnimImage.context)
                    .data(R.drawable.point_draw_animation)
                    .target(pointDrawAnimImage)
                    .repeatCount(0)
                    .build()
                imageLoader.enqueue(request)

                coinAnimatedImage.run { visibility = View.GONE }

                pointDrawAmountRollingText.setRollingText(pointDraw.amountFormatted)

                // Only a multiple of exactly 1 takes the single text; any other value, such as 0
                // or 2, goes through the formatted highlighted string, and the else block's value
                // is its last getString call.
                bubbleText.text =
                    if (pointDraw.multiple == 1) {
                        resources.getString(
                            R.string.paymentDomesticMpmFinishActionLabelHighlightedSingle
                        )
                    } else {
                        resources.getString(
                            R.string.paymentDomesticMpmFinishActionLabelHighlighted,
                            pointDraw.multiple
                        )
                        resources.getString(
                            R.string.paymentDomesticMpmFinishActionLabelHighlighted,
                            mpmUiState.mpmPointDraw.multiple
                        )
                    }

                // PortalApp always gets its own animation whatever the drawType. Other hosts pick
                // by the next draw type, and any type other than Native or WebView2 means no bonus
                // draw.
                mpmFinishAnimationHandler.playPointDrawAnimation(
                    when (hostAppProvider.apiPhase) {
                        AppApiProvider.PortalApp -> MpmFinishAnimationHandler.AnimationType.NAVER_APP
                        else ->
                            when (pointDraw.nextDrawType) {
                                is MpmPointDraw.NextDrawType.Native -> {
                                    MpmFinishAnimationHandler.AnimationType.PAY_APP_WITH_NATIVE_BONUS_DRAW
                                }

                                is MpmPointDraw.NextDrawType.WebView -> {
                                    MpmFinishAnimationHandler.AnimationType.PAY_APP_WITH_WEBVIEW_BONUS_DRAW
                                }

                                else -> MpmFinishAnimationHandler.AnimationType.PAY_APP_WITHOUT_BONUS_DRAW
                            }
                    }
                )

                // Only PortalApp and PayApp bind a button here. Any other phase binds none.
                when (hostAppProvider.apiPhase) {
                    AppApiProvider.PortalApp -> {

                        // PortalApp is never offered a bonus draw: canDraw is false, so the button
                        // is see-result on eventPageLink or confirm.
                        val plainText = if (pointDraw.buttonText.isNotEmpty()) {
                            SpannableUtil.applyEmphasisSpans(
                                pointDraw.buttonText,
                                pointDraw.buttonHighlightText,
                                ForegroundColorSpan(fragment.requireContext().getColor(R.color.tao_sdk_purple_ufds)),
                            )
                        } else {
                            resources.getString(R.string.paymentDomesticMpmFinishPointDrawLabel)
                        }
                        // Keyed on eventPageUrl like createActionButton's second check, so the
                        // logged code matches the button kind that results.
                        val clickCode = if (pointDraw.eventPageUrl.isEmpty()) {
                            "Mpayapp.pay/dynamicmpm.completeconfirm"
                        } else {
                            "Mpayapp.pay/dynamicmpm.completeshowdraw"
                        }
                        val actionButton = createActionButton(
                            canDraw = false,
                            endUrl = pointDraw.eventPageUrl,
                            clickCode = clickCode,
                            buttonLabel = plainText
                        )
                        bindActionButton(actionButton)
                    }

                    AppApiProvider.PayApp -> {
                        // Context of the summary root, used for the label strings and the failure
                        // dialog.
                        val context = mpmViewBinder.finishedBinding.summaryBinding.root.context

                        // Re-enabled on every draw result, because an earlier draw tap set it
                        // non-clickable and only a callback elsewhere enables it again.
                        mpmViewBinder.finishedBinding.summaryBinding.pointDrawButton.isClickable = true

                        // Same pattern as the first draw: disable, call drawPointBonus with this
                        // result's paymentId, eventPageUrl and partner type, then re-enable and
                        // show a dialog when the callback runs.
                        val onClick: (View) -> Unit = fun(_: View) {
                            pointDrawButton.isClickable = false

                            viewModel.drawPointBonus(
                                paymentId,
                                url,
                                pointDraw.mpmPartnerType,
                            ) { msg ->
                                pointDrawButton.isClickable = true

                                // The local non-null resources makes the empty-string fallback of
                                // the first draw handler unnecessary here.
                                val message =
                                    msg
                                        ?: resources.getString(R.string.paymentDomesticMpmFinishPointDrawFail)

                                WelriTecAlertDialog(context)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.paymentDomesticMpmDefaultDialogPositiveButtonLabel) { _, _ ->
                                        pointDrawButton.isShining = false
                                        coinAnimatedImage.run { visibility = View.GONE }
                                        // Rebinds without a label, so a non-empty url shows
                                        // see-result with the default text and an empty one shows
                                        // confirm.
                                        val clickCode = if (url.isEmpty()) {
                                            "Mpayapp.pay/dynamicmpm.completeconfirm"
                                        } else {
                                            "Mpayapp.pay/dynamicmpm.completeshowdraw"
                                        }
                                        val actionButton = createActionButton(
                                            canDraw = false,
                                            endUrl = url,
                                            clickCode = clickCode
                                        )
                                        bindActionButton(actionButton)
                                    }
                                    .setCancelable(false)
                                    .show()
                            }
                        }

                        when {
                            // Picks the label and click code together: a bonus draw gets the
                            // more-draw label and moredraw code, otherwise a non-empty buttonText
                            // gets its highlighted label and showdraw, and otherwise the default
                            // label with showdraw.
                            pointDraw.canDrawPayAppBonus -> {
                                Pair(
                                    SpannableUtil.decorateEmphasis(
                                        context,
                                        context.getString(R.string.paymentDomesticMpmFinishMoreDrawActionLabel),
                                        context.getString(R.string.paymentDomesticMpmFinishMoreDrawActionLabelHighlighted)
                                    ),
                                    "Mpayapp.pay/dynamicmpm.moredraw"
                                )
                            }

                            pointDraw.buttonText.isNotEmpty() -> {
                                Pair(
                                    SpannableUtil.applyEmphasisSpans(
                                        pointDraw.buttonText,
                                        pointDraw.buttonHighlightText,
                                        ForegroundColorSpan(fragment.requireContext().getColor(R.color.tao_sdk_purple_ufds))
                                    ),
                                    "Mpayapp.pay/dynamicmpm.showdraw"
                                )
                            }

                            else -> {
                                Pair(
                                    resources.getString(R.string.paymentDomesticMpmFinishPointDrawLabel),
                                    "Mpayapp.pay/dynamicmpm.showdraw"
                                )
                            }
                        }.let { pair ->
                            val plainText = pair.first
                            val clickCode = pair.second

                            // canDrawPayAppBonus drives both the label and the button kind, so
                            // onClick is attached only when a bonus draw is allowed; without one,
                            // an empty eventPageUrl yields a confirm button that drops the label
                            // but still logs showdraw.
                            val actionButton = createActionButton(
                                canDraw = pointDraw.canDrawPayAppBonus,
                                onPointDrawClickListener = onClick,
                                endUrl = pointDraw.eventPageUrl,
                                clickCode = clickCode,
                                buttonLabel = plainText
                            )
                            bindActionButton(actionButton)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The three button kinds bindActionButton can show; being sealed, these are the only cases,
     * and Confirm carries no label because the confirm view keeps its own text.
     */
    private sealed class ActionButton {
        abstract val onClickListener: View.OnClickListener

        data class Draw(
            val buttonLabel: CharSequence? = null,
            override val onClickListener: View.OnClickListener
        ) :
            ActionButton()

        data class SeeResult(
            val buttonLabel: CharSequence? = null,
            override val onClickListener: View.OnClickListener
        ) :
            ActionButton()

        data class Confirm(override val onClickListener: View.OnClickListener) : ActionButton()
    }

    /**
     *
     * 뽑기 가능 여부와 결과 페이지 주소에 따라 버튼 종류를 정하고, 클릭 시 클릭 코드를 전송합니다
     *
     */
    private fun createActionButton(
        canDraw: Boolean,
        endUrl: String,
        clickCode: String,
        buttonLabel: CharSequence? = null,
        onPointDrawClickListener: (View) -> Unit = {},
    ): ActionButton {

        // Order decides the kind: canDraw wins even with an empty URL, then a non-empty endUrl
        // gives see-result, and anything else gives confirm; canDraw false with an empty endUrl
        // yields Confirm.
        return when {
            canDraw -> ActionButton.Draw(
                buttonLabel,
                onClickListener = View.OnClickListener { view ->
                    Analytics.sendClickEvent(clickCode)
                    // Every listener logs its click code before acting; for Draw the action is the
                    // caller's listener, which defaults to doing nothing.
                    onPointDrawClickListener(view)
                }
            )

            endUrl.isNotEmpty() -> ActionButton.SeeResult(
                buttonLabel,
                onClickListener = View.OnClickListener {
                    Analytics.sendClickEvent(clickCode)
                    // requireContext throws if the fragment is detached at the moment the button
                    // is tapped.
                    inAppBrowserProxy.open(fragment.requireContext(), endUrl)
                }
            )

            else -> ActionButton.Confirm(
                onClickListener = View.OnClickListener {
                    Analytics.sendClickEvent(clickCode)
                    // Confirm leaves the screen through the close callback supplied at
                    // construction.
                    onRequestCloseListener()
                }
            )
        }
    }

    /**
     *
     * 뽑기 버튼 / 결과 보기 버튼 / 확인 버튼 중 하나를 노출하고 클릭 리스너를 부여합니다
     *
     */
    private fun bindActionButton(type: ActionButton) {
        mpmViewBinder.finishedBinding.summaryBinding.run {
            // All three buttons get their visibility set on each bind, so exactly one is visible
            // afterwards regardless of what was bound before.
            pointDrawButton.run { visibility = if (type is ActionButton.Draw) View.VISIBLE else View.GONE }

            // isMoreDraw is true for SeeResult; together the three flags cover every kind exactly
            // once.
            val isPointDraw = type is ActionButton.Draw
            val isMoreDraw = type is ActionButton.SeeResult
            val isConfirm = type is ActionButton.Confirm

            pointDrawResultRectButton.run { visibility = if (isMoreDraw) View.VISIBLE else View.GONE }
            confirmGreenRectButton.run { visibility = if (isConfirm) View.VISIBLE else View.GONE }

            when (isPointDraw) {
                // A null label keeps whatever text pointDrawButton already had from an earlier
                // bind or the layout.
                true -> {
                    (type as ActionButton.Draw).buttonLabel?.let { pointDrawButton.text = it }
                    pointDrawButton.setOnClickListener(type.onClickListener)
                    // The background type is reapplied on every Draw bind.
                    pointDrawButton.run { setBackgroundType(WelriTecPaymentsShiningGreenButton.BackgroundType.GREEN_SOLID_RECT) }
                }

                else -> {
                    // Not Draw and not Confirm leaves SeeResult as the only remaining sealed kind,
                    // which the cast below relies on.
                    when (isConfirm) {
                        true -> confirmGreenRectButton.setOnClickListener(type.onClickListener)
                        else -> {
                            (type as ActionButton.SeeResult).buttonLabel?.let {
                                pointDrawResultRectButton.text = it
                            } ?: run {
                                // A null label resets the text to the default draw label, so a
                                // rebind after a draw attempt does not keep the previous campaign
                                // text.
                                pointDrawResultRectButton.setText(R.string.paymentDomesticMpmFinishPointDrawLabel)
                            }

                            pointDrawResultRectButton.setOnClickListener(type.onClickListener)
                        }
                    }
                }
            }
        }
    }
}
