/*
 * Drives the completion screen of an overseas MPM payment through three MpmState callbacks, and
 * all of them draw into mpmViewBinder.finishedBinding. onAgreementStateChanged fills in the
 * receipt view with a rolling amount, a membership list with a translate toggle, a partner footer
 * and a bottom action. onLocationStateChanged and onOpenBankingStateChanged switch to the
 * point-draw and one-more layouts and start their animations through a lazily built
 * MpmFinishAnimationHandler. Each bottom action is built by makeActionButtonAttributes as an
 * ActionButton and shown by setActionButton, which leaves exactly one of three buttons visible.
 * The tilt controller made for the receipt view is kept in a field so the point-draw state can
 * release it.
 */
package com.pririnor.welritec.payments.mpm.ui.handler

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welritec.analytics.Analytics
import appconfig.MpmLauncher
import appconfig.R2
import app.browser.InAppBrowser
import coil.request.ImageRequest
import coil.request.repeatCount
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.isStateSafe
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.payments.core.analytics.WelriTecPaymentsLcsCode
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsShiningGreenButton
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.ui.MpmState
import com.pririnor.welritec.payments.mpm.ui.MpmViewBinder
import com.pririnor.welritec.payments.mpm.ui.adapter.MembershipAdapter
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import decoration.SpaceItemDecoration
import mpm.di.MpmComponentHolder
import app.mpm.alipay.MpmPointDraw
import app.image.ImageLoaderProvider
import app.welritec.res.ResourceIds
import span.SpannableUtil
import app.mpm.MpmTiltController
import appconfig.R

internal class OverseasMpmFinishUiHandler(
    private val currentFragment: Fragment,
    private val viewModel: MpmPaymentViewModel,
    private val inAppBrowserProxy: InAppBrowser,
    private val onRequestCloseListener: () -> Unit,
    private val mpmViewBinder: MpmViewBinder
): MpmUiStateHandler {

    /**
     * Source of apiPhase, which onLocationStateChanged reads both to pick the animation type and
     * to decide which bottom button to set up.
     */
    private val componentHolder: MpmComponentHolder = MpmLauncher.getContext()

    /**
     * Built on first use, which happens in the one-more or point-draw state. The resources come
     * from the fragment's context at that moment and are null if the fragment has no context then.
     */
    private val finishAnimationHandler by lazy {
        MpmFinishAnimationHandler(
            resources = currentFragment.context?.resources,
            footerContainer = mpmViewBinder.finishedBinding.binding.frameFinished,
            pointDrawInclude = mpmViewBinder.finishedBinding.binding.pointDrawLayout,
            pointDrawOneMoreInclude = mpmViewBinder.finishedBinding.binding.pointDrawOneMoreLayout
        )
    }

    /**
     * Set by onAgreementStateChanged and released by onLocationStateChanged with a safe call, so
     * the release does nothing if the receipt state never ran.
     */
    private var tiltController: MpmTiltController? = null

    /**
     * Picks the variant by priority: canDraw wins over everything, then a non-empty endUrl gives
     * SeeResult, else Confirm. For example, canDraw=false with endUrl="" yields Confirm, and
     * buttonLabel is dropped because Confirm has no label. Each listener sends clickCode to
     * Analytics before doing its action.
     */
    fun makeActionButtonAttributes(
        canDraw: Boolean,
        endUrl: String,
        clickCode: String,
        buttonLabel: CharSequence? = null,
        onPointDrawClickListener: (View) -> Unit = {}
    ): ActionButton = when {
        // onPointDrawClickListener defaults to a no-op, so a Draw built without it only logs the
        // click.
        canDraw -> ActionButton.Draw(
            buttonLabel = buttonLabel,
            onClickListener = {
                Analytics.sendClickEvent(clickCode)
                onPointDrawClickListener(it)
            }
        )
        // The URL is captured when the button is built. The context is resolved at click time with
        // requireContext, so it needs the fragment to still be attached when tapped.
        endUrl.isNotEmpty() -> ActionButton.SeeResult(
            buttonLabel = buttonLabel,
            onClickListener = {
                Analytics.sendClickEvent(clickCode)
                inAppBrowserProxy.open(
                    context = currentFragment.requireContext(),
                    url = endUrl
                )
            }
        )
        else -> ActionButton.Confirm {
            // Confirm logs the click and then asks the host to close the screen through the
            // constructor callback.
            Analytics.sendClickEvent(clickCode)
            onRequestCloseListener()
        }
    }

    /**
     * ActionButton is sealed with three variants, so exactly one of the three visibility checks is
     * true and only that button shows. The other two keep whatever listener they had before.
     */
    private fun setActionButton(actionButton: ActionButton) {
        val binding = mpmViewBinder.finishedBinding.binding
        binding.pointDrawButton.isVisible = actionButton is ActionButton.Draw
        binding.pointDrawResultRectButton.isVisible = actionButton is ActionButton.SeeResult
        binding.confirmGreenRectButton.isVisible = actionButton is ActionButton.Confirm
        when (actionButton) {
            is ActionButton.Draw -> {
                // A null label keeps the button's current text rather than clearing it.
                actionButton.buttonLabel?.let { binding.pointDrawButton.text = it }
                binding.pointDrawButton.setOnClickListener(actionButton.onClickListener)
                // Draw always forces the solid green rect background, whatever background an
                // earlier state set.
                binding.pointDrawButton.setBackgroundType(WelriTecPaymentsShiningGreenButton.BackgroundType.GREEN_SOLID_RECT)
            }
            is ActionButton.SeeResult -> {
                // A null label falls back to the point_draw_see_result string, so the SeeResult
                // button never keeps stale text.
                if (actionButton.buttonLabel != null) {
                    binding.pointDrawResultRectButton.text = actionButton.buttonLabel
                } else {
                    binding.pointDrawResultRectButton.setText(R.string.point_draw_see_result)
                }
                binding.pointDrawResultRectButton.setOnClickListener(actionButton.onClickListener)
            }
            is ActionButton.Confirm -> {
                // Confirm has no label, so the button keeps its layout text and only gets the new
                // listener.
                binding.confirmGreenRectButton.setOnClickListener(actionButton.onClickListener)
            }
        }
    }

    /**
     * Shows the receipt for the finished payment. It makes the root and the finished frame visible
     * and hides both point-draw layouts and the draw animation image before filling in the fields
     * from mpmReceipt.
     */
    override fun onAgreementStateChanged(mpmUiState: MpmState.FinishedState) {
        Analytics.sendLcsEvent("pay", WelriTecPaymentsLcsCode.overseasMpmComplete.code)
        val binding = mpmViewBinder.finishedBinding.binding
        val receipt = mpmUiState.mpmReceipt
        binding.run {
            val context = root.context
            root.isVisible = true
            frameFinished.isVisible = true
            pointDrawLayout.root.isVisible = false
            pointDrawOneMoreLayout.root.isVisible = false
            pointDrawAnimImage.isVisible = false
            // The KRW line is shown only when a formatted KRW amount exists. An empty string hides
            // the line and leaves its old text untouched.
            val hasDescription = receipt.formattedKrwAmountText.isNotEmpty()
            if (hasDescription) {
                krwPaymentAmount.text = currentFragment.context?.resources?.getString(
                    R.string.krw_payment_amount_format,
                    receipt.formattedKrwAmountText
                ).orEmpty()
            }
            // Visibility is set after the text, so a receipt with an empty KRW amount hides the
            // view even if an earlier call had shown it.
            krwPaymentAmount.isVisible = hasDescription
            amountText.apply {
                // Characters from rolling_ignore_characters are handed to the rolling view under
                // the name loweringCharacterSet and excluded from rolling.
                val loweringCharacterSet = resources.getString(R.string.rolling_ignore_characters)
                setIgnoreRollingCharacterSet(loweringCharacterSet)
                // The exposure count is the currency symbol's length plus one. A one-character
                // symbol gives 2, and a three-character symbol gives 4.
                setInitialExposureSize(count = receipt.formattedOriginalAmountInfo.currencySymbol.length.inc())
                // A symbol placed on the right rolls from right to left, and one on the left rolls
                // from left to right.
                setDirection(
                    if (!receipt.formattedOriginalAmountInfo.isSymbolLocatedOnLeft)
                        WelriTecPaymentsRollingUpTextView.Direction.RIGHT_TO_LEFT
                    else
                        WelriTecPaymentsRollingUpTextView.Direction.LEFT_TO_RIGHT
                )
                setRollingText(receipt.formattedOriginalAmountInfo.formattedAmount)
            }
            // Rolling starts at once only if the view already has a positive width and height.
            // Otherwise an AfterMeasuredListener waits for a layout pass with a positive size,
            // removes itself and then starts rolling, so rolling never begins on an unmeasured
            // view.
            if (amountText.measuredWidth > 0 && amountText.measuredHeight > 0) {
                binding.amountText.startRolling()
            } else {
                amountText.viewTreeObserver.addOnGlobalLayoutListener(
                    AfterMeasuredListener(amountText, binding)
                )
            }
            
            // A new controller is attached to the fragment on every receipt render and stored so
            // the point-draw state can release it.
            tiltController = MpmTiltController().also { it.attach(currentFragment) }

            // Link taps from membership items open in the in-app browser with the binding root's
            // context.
            val membershipAdapter = MembershipAdapter(
                object : MembershipAdapter.MembershipClickListener {
                    override fun onLinkClick(link: String) {
                        inAppBrowserProxy.open(context, link)
                    }
                }
            )
            // The same adapter later takes either receipt.membership or receipt.i18nMembership
            // when the translate button toggles.
            itemList.run {
                adapter = membershipAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val spaceDecoration = resources.getDimensionPixelSize(R.dimen.membership_item_spacing)
                addItemDecoration(SpaceItemDecoration(spaceDecoration, RecyclerView.VERTICAL))
                // With no item animator, swapping between the original and translated lists
                // redraws without item change animations.
                itemAnimator = null

                membershipAdapter.submitList(receipt.membership)
            }
            // The button is shown only when a translated membership list exists, and an empty list
            // hides it.
            translateButton.run {
                val i18nMembership = receipt.i18nMembership
                isVisible = i18nMembership.isNotEmpty()

                // Each tap flips isSelected and then applies the matching mode. The first tap
                // selects the button, so it switches to the translated list, a bold selected style
                // and the translated title.
                setOnClickListener {
                    fun translateOn() {
                        receipt.i18nMembership
                            .apply { membershipAdapter.submitList(this) }
                        setButtonBackgroundColor(context.getColor(R.color.button_selected))
                        setButtonFontWeight(WelriTecFontWeight.BOLD)
                        // An empty i18nPaymentSuccessText falls back to the
                        // payment_success_translated string, or to an empty string if the fragment
                        // has no context.
                        titleText.text = receipt.i18nPaymentSuccessText.ifEmpty {
                            currentFragment.context?.resources?.getString(R.string.payment_success_translated).orEmpty()
                        }
                        Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.translateon")
                    }

                    fun translateOff() {
                        // Turning translation off restores the original list, the medium weight,
                        // the default colour and the payment_success title.
                        receipt.membership.apply { membershipAdapter.submitList(this) }
                        setButtonBackgroundColor(context.getColor(R.color.button_default))
                        setButtonFontWeight(WelriTecFontWeight.MEDIUM)
                        titleText.setText(R.string.payment_success)
                        Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.translateoff")
                    }

                    isSelected = isSelected.not()
                    if (isSelected) translateOn() else translateOff()
                }
            }
            // Without a detail URL, the title's compound drawables are removed, which drops its
            // visual hint.
            if (receipt.detailUrl.isEmpty()) {
                titleText.setCompoundDrawables(null, null, null, null)
            }
            // Every title tap is logged, but the browser opens only when detailUrl is non-empty.
            titleText.setOnClickListener {
                Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.completedetail")
                if (receipt.detailUrl.isNotEmpty()) {
                    inAppBrowserProxy.open(context, receipt.detailUrl)
                }
            }

            // This listener lasts only until setActionButton is called below. When that call picks
            // Confirm, the listener is replaced with one that logs the click code chosen there.
            confirmGreenRectButton.setOnClickListener {
                Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.completeconfirm")
                onRequestCloseListener()
            }
            // The partner footer shows only when the view model's current partnerType value is
            // ALIPAY, and a null value hides it.
            overseasMpmPartnerLogoFooterView.isVisible = viewModel.partnerType.value == MpmPartnerType.ALIPAY

            // A draw is offered only when the receipt is an offline campaign and drawing is
            // possible. Otherwise the button is SeeResult or Confirm, depending on eventPageUrl.
            val isPointDrawingPossible = receipt.offlineCampaign && receipt.isPointDrawingPossible
            if (isPointDrawingPossible) {
                // The coin animation is loaded into the image view through the shared image
                // loader, with no repeat count set on the request.
                coinAnimatedImage.let { imageView ->
                    val imageLoader = ImageLoaderProvider.getImageLoader(imageView.context)
                    imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(R.raw.coin_animation)
                            .target(imageView)
                            .build()
                    )

                    // A multiple above 1 uses the multiple strings with the number filled in. For
                    // example, 3 formats both point_draw_multiple strings with 3, while a multiple
                    // of 1 or less uses the plain point_draw_button strings.
                    val text = if (receipt.pointDrawMultiple > 1) {
                        val emphasis = context.getString(R.string.point_draw_multiple_button_emphasis, receipt.pointDrawMultiple)
                        val default = context.getString(R.string.point_draw_multiple_button, receipt.pointDrawMultiple)
                        SpannableUtil.decorateEmphasis(
                            context = context,
                            src = default,
                            emphasisText = emphasis
                        )
                    } else {
                        val emphasis = context.getString(R.string.point_draw_button_emphasis)
                        val default = context.getString(R.string.point_draw_button)
                        SpannableUtil.decorateEmphasis(
                            context = context,
                            src = default,
                            emphasisText = emphasis
                        )
                    }
                    // canDraw is true, so this always yields a Draw button and its label is used.
                    // The trailing lambda is the click action that runs after the click is logged.
                    makeActionButtonAttributes(
                        canDraw = true,
                        endUrl = receipt.eventPageUrl,
                        clickCode = "Mpayapp.pay/overseasmpm.completecampaign",
                        buttonLabel = text
                    ) {
                        // Clicks are disabled before the request so repeated taps cannot start a
                        // second draw. The callback turns them back on.
                        binding.pointDrawButton.isClickable = false
                        viewModel.drawPoint(
                            paymentId = receipt.paymentId,
                            eventPageUrl = receipt.eventPageUrl,
                            mpmPartnerType = receipt.mpmPartnerType
                        ) { errorMessage ->
                            binding.pointDrawButton.isClickable = true
                            // A null message from the view model falls back to the
                            // point_draw_error string, or to an empty string if the fragment has
                            // no context.
                            val errorMsg = errorMessage
                                ?: currentFragment.context?.resources?.getString(R.string.point_draw_error).orEmpty()

                            // The dialog is shown only when isStateSafe accepts the fragment. If
                            // it does not, the button is re-enabled and the user sees nothing.
                            if (isStateSafe(currentFragment)) {
                                WelriTecAlertDialog(context)
                                    .setMessage(errorMsg)
                                    .setPositiveButton(R.string.confirm) { _, _ ->
                                        binding.pointDrawButton.isShining = false
                                        // After an error is confirmed, the shine and the coin
                                        // image are turned off and the Draw button is replaced by
                                        // SeeResult or Confirm, so the same draw cannot be retried
                                        // here.
                                        imageView.isVisible = false
                                        val actionButton = makeActionButtonAttributes(
                                            canDraw = false,
                                            endUrl = receipt.eventPageUrl,
                                            clickCode = if (receipt.eventPageUrl.isEmpty()) {
                                                "Mpayapp.pay/overseasmpm.completeconfirm"
                                            } else {
                                                "Mpayapp.pay/overseasmpm.completeshowdraw"
                                            }
                                        )
                                        setActionButton(actionButton)
                                    }
                                    .setCancelable(false)
                                    .show()
                            }
                        }
                    }.also(::setActionButton)
                }
            } else {
                // No draw here: an eventPageUrl gives SeeResult with the showdraw click code, and
                // an empty URL gives Confirm with the confirm click code.
                val actionButton = makeActionButtonAttributes(
                    canDraw = false,
                    endUrl = receipt.eventPageUrl,
                    clickCode = if (receipt.eventPageUrl.isEmpty()) {
                        "Mpayapp.pay/overseasmpm.completeconfirm"
                    } else {
                        "Mpayapp.pay/overseasmpm.completeshowdraw"
                    }
                )
                setActionButton(actionButton)
            }
        }
    }
    /**
     * Shows the one-more layout. It hides the finished frame and the point-draw layout, plays the
     * draw animation image once, rolls the bonus amount, and sets a non-drawing bottom button.
     */
    override fun onOpenBankingStateChanged(mpmUiState: MpmState.PointDrawOneMoreState) {
        Analytics.sendLcsEvent("pay", WelriTecPaymentsLcsCode.overseasMpmCompleteDrawBonus.code)
        val pointDraw = mpmUiState.mpmPointDraw
        val pointDrawLink = pointDraw.eventPageUrl
        mpmViewBinder.finishedBinding.binding.run {
            frameFinished.isVisible = false
            pointDrawLayout.root.isVisible = false
            pointDrawOneMoreLayout.run {
                root.isVisible = true
                pointDrawAnimImage.let { imageView ->
                    imageView.isVisible = true
                    val imageLoader = ImageLoaderProvider.getImageLoader(imageView.context)
                    val builder = ImageRequest.Builder(imageView.context)
                        .data(R.raw.point_draw_animation)
                        .target(imageView)
                    // A repeat count of 0 makes the animated image play once instead of looping.
                    builder.repeatCount(0)
                    imageLoader.enqueue(builder.build())
                }
                bonusTitleText.setText(R.string.point_draw_one_more_title)
                // The first call here builds finishAnimationHandler lazily with the three layout
                // views.
                finishAnimationHandler.playPointDrawOneMoreAnimation()
                pointDrawBonusAmountRollingText.apply {
                    val formattedAmountInfo = pointDraw.amountFormatted
                    setRollingText(formattedAmountInfo)
                }
                // A non-empty buttonText is shown with buttonHighlightText coloured by
                // emphasis_text. An empty one falls back to point_draw_see_result.
                val text = if (pointDraw.buttonText.isNotEmpty()) {
                    SpannableUtil.applyEmphasisSpans(
                        src = pointDraw.buttonText,
                        emphasisText = pointDraw.buttonHighlightText,
                        span = ForegroundColorSpan(currentFragment.requireContext().getColor(R.color.emphasis_text))
                    )
                } else {
                    currentFragment.context?.resources?.getString(R.string.point_draw_see_result).orEmpty()
                }

                // canDraw is false, so pointDrawLink decides the button: a non-empty link gives
                // SeeResult with this label, and an empty link gives Confirm, which ignores the
                // label.
                makeActionButtonAttributes(
                    canDraw = false,
                    endUrl = pointDrawLink,
                    clickCode = "Mpayapp.pay/overseasmpm.completecampaign",
                    buttonLabel = text
                ).also(::setActionButton)
            }
        }
    }
    /**
     * Shows the point-draw result. It switches from the receipt frame to the point-draw layout,
     * hides the translate button, releases the tilt controller, then picks an animation and a
     * bottom button by apiPhase and nextDrawType.
     */
    override fun onLocationStateChanged(mpmUiState: MpmState.PointDrawState) {
        Analytics.sendLcsEvent("pay", WelriTecPaymentsLcsCode.overseasMpmCompleteDraw.code)
        val binding = mpmViewBinder.finishedBinding.binding
        val pointDraw = mpmUiState.mpmPointDraw
        val paymentId = pointDraw.paymentId
        val pointDrawLink = pointDraw.eventPageUrl
        binding.run {
            val context = root.context
            val resources = root.resources
            frameFinished.isVisible = false
            pointDrawLayout.root.isVisible = true
            pointDrawOneMoreLayout.root.isVisible = false
            translateButton.isVisible = false

            // The tilt controller from the receipt state is released here because the receipt view
            // is now hidden.
            tiltController?.release()

            pointDrawLayout.run {
                pointDrawAnimImage.let { imageView ->
                    imageView.isVisible = true
                    val imageLoader = ImageLoaderProvider.getImageLoader(imageView.context)
                    val builder = ImageRequest.Builder(imageView.context)
                        .data(R.raw.point_draw_animation)
                        .target(imageView)
                    builder.repeatCount(0)
                    imageLoader.enqueue(builder.build())
                }
                coinAnimatedImage.isVisible = false
                val formattedAmount = pointDraw.amountFormatted
                pointDrawAmountRollingText.apply { setRollingText(formattedAmount) }
                // A multiple of exactly 1 uses the single-draw text. Any other value, including 0,
                // goes through the multiple format with that number.
                bubbleText.setText(
                    when (mpmUiState.mpmPointDraw.multiple) {
                        1 -> resources.getString(R.string.point_draw_button)
                        else -> resources.getString(R.string.point_draw_multiple_button, mpmUiState.mpmPointDraw.multiple)
                    }
                )
            }
            // PortalApp always gets its own animation. Other phases choose by the next draw type,
            // and unknown types mean no bonus draw.
            val animationType = when (componentHolder.apiPhase) {
                AppApiProvider.PortalApp -> {
                    MpmFinishAnimationHandler.AnimationType.NAVER_APP
                }
                else -> {
                    when (pointDraw.nextDrawType) {
                        is MpmPointDraw.NextDrawType.Native -> {
                            MpmFinishAnimationHandler.AnimationType.PAY_APP_WITH_NATIVE_BONUS_DRAW
                        }
                        is MpmPointDraw.NextDrawType.WebView -> {
                            MpmFinishAnimationHandler.AnimationType.PAY_APP_WITH_WEBVIEW_BONUS_DRAW
                        }
                        else -> {
                            MpmFinishAnimationHandler.AnimationType.PAY_APP_WITHOUT_BONUS_DRAW
                        }
                    }
                }
            }
            // Plays the animation chosen above. This may be the first use of
            // finishAnimationHandler, which builds it.
            finishAnimationHandler.playPointDrawAnimation(type = animationType)
            val apiPhase = componentHolder.apiPhase
            // Only PortalApp yields a label here. It then gets SeeResult or Confirm and the method
            // returns. Other phases get null and fall through.
            when (apiPhase) {
                // The label is buttonText with highlight spans, or point_draw_see_result when
                // buttonText is empty, so this branch never gives null.
                AppApiProvider.PortalApp -> {
                    pointDraw.buttonText
                        .takeIf { it.isNotEmpty() }
                        ?.run {
                            SpannableUtil.applyEmphasisSpans(
                                src = this,
                                emphasisText = pointDraw.buttonHighlightText,
                                span = ForegroundColorSpan(currentFragment.requireContext().getColor(R.color.emphasis_text))
                            )
                        } ?: resources.getString(R.string.point_draw_see_result)
                }
                else -> null
            }?.let { buttonLabel ->
                val draw = makeActionButtonAttributes(
                    canDraw = false,
                    endUrl = pointDrawLink,
                    clickCode = if (pointDrawLink.isEmpty()) {
                        "Mpayapp.pay/overseasmpm.completeconfirm"
                    } else {
                        "Mpayapp.pay/overseasmpm.completeshowdraw"
                    },
                    buttonLabel = buttonLabel
                )
                // canDraw is false here, so a non-empty pointDrawLink gives SeeResult and an empty
                // one gives Confirm.
                setActionButton(draw)
                // Returning here keeps the PayApp setup below from running for PortalApp.
                return
            }
            // Only PayApp reaches any setup here. Any other phase leaves the bottom buttons as
            // they were.
            when (apiPhase) {
                AppApiProvider.PayApp -> {
                    // Re-enables the Draw button in case an earlier draw left it unclickable while
                    // waiting for its callback.
                    pointDrawButton.isClickable = true
                    // Both branches pair their label with the same showdraw click code.
                    // canDrawPayAppBonus picks the bonus label here and the Draw variant below.
                    val pair = if (pointDraw.canDrawPayAppBonus) {
                        val emphasis = context.getString(R.string.bonus_draw_button_emphasis)
                        val default = context.getString(R.string.bonus_draw_button)
                        SpannableUtil.decorateEmphasis(
                            context = context,
                            src = default,
                            emphasisText = emphasis
                        ) to "Mpayapp.pay/overseasmpm.showdraw"
                    } else {
                        // Without a bonus, the label is the spanned buttonText, or
                        // point_draw_see_result when it is empty.
                        val buttonTextInfo = if (pointDraw.buttonText.isNotEmpty()) {
                            SpannableUtil.applyEmphasisSpans(
                                src = pointDraw.buttonText,
                                emphasisText = pointDraw.buttonHighlightText,
                                span = ForegroundColorSpan(currentFragment.requireContext().getColor(R.color.emphasis_text))
                            )
                        } else {
                            resources.getString(R.string.point_draw_see_result)
                        }
                        buttonTextInfo to "Mpayapp.pay/overseasmpm.showdraw"
                    }
                    val (buttonLabel, clickCode) = pair
                    // With canDrawPayAppBonus this is a Draw that requests the bonus draw.
                    // Otherwise it is SeeResult or Confirm by pointDrawLink, and the lambda is not
                    // used.
                    val drawButton = makeActionButtonAttributes(
                        canDraw = pointDraw.canDrawPayAppBonus,
                        endUrl = pointDrawLink,
                        clickCode = clickCode,
                        buttonLabel = buttonLabel
                    ) {
                        // Clicks are disabled during the bonus request and re-enabled in its
                        // callback, so one tap starts one request.
                        binding.pointDrawButton.isClickable = false
                        viewModel.drawPointBonus(
                            paymentId = paymentId,
                            eventPageUrl = pointDrawLink,
                            mpmPartnerType = pointDraw.mpmPartnerType
                        ) { errorMessage ->
                            binding.pointDrawButton.isClickable = true
                            // A null message falls back to the point_draw_error string from the
                            // binding root's resources.
                            val errorMsg =
                                errorMessage ?: resources.getString(R.string.point_draw_error)

                            // The error dialog appears only when the fragment passes isStateSafe.
                            // It cannot be cancelled, so the user must confirm it.
                            if (isStateSafe(currentFragment)) {
                                WelriTecAlertDialog(context)
                                    .setMessage(errorMsg)
                                    .setPositiveButton(R.string.confirm) { _, _ ->
                                        binding.pointDrawButton.isShining = false
                                        // After the error is confirmed, the shine and the coin
                                        // image are turned off and the Draw button is replaced by
                                        // SeeResult or Confirm by pointDrawLink.
                                        binding.coinAnimatedImage.isVisible = false
                                        makeActionButtonAttributes(
                                            canDraw = false,
                                            endUrl = pointDrawLink,
                                            clickCode = if (pointDrawLink.isEmpty()) {
                                                "Mpayapp.pay/overseasmpm.completeconfirm"
                                            } else {
                                                "Mpayapp.pay/overseasmpm.completeshowdraw"
                                            }
                                        ).let(::setActionButton)
                                    }
                                    .setCancelable(false)
                                    .show()
                            }
                        }
                    }
                    // setActionButton is called only on the PayApp path.
                    setActionButton(drawButton)
                }
                else -> Unit
            }
        }
    }

    /**
     * Sealed result of makeActionButtonAttributes that setActionButton switches on. Each variant
     * maps to one button in the finished layout, and each carries the listener to attach.
     */
    sealed class ActionButton {
        /**
         * Every variant carries the listener that setActionButton puts on its button.
         */
        abstract val onClickListener: View.OnClickListener

        /**
         * Has no label, so the confirm button keeps its layout text.
         */
        data class Confirm(
            override val onClickListener: View.OnClickListener
        ): ActionButton()

        /**
         * A null label makes setActionButton use the point_draw_see_result string.
         */
        data class SeeResult(
            val buttonLabel: CharSequence? = null,
            override val onClickListener: View.OnClickListener
        ): ActionButton()

        /**
         * A null label makes setActionButton keep the draw button's current text.
         */
        data class Draw(
            val buttonLabel: CharSequence? = null,
            override val onClickListener: View.OnClickListener
        ): ActionButton()
    }
}
