/*
 * Shows the screen after a payment completes. bindReceipt fills in the amount, title and
 * membership rows for the given payment service type, and it wires click handlers that send an
 * analytics event and then call a callback or open a web page. It also picks one of four
 * point-draw button states; for MST it loads a banner ad in a coroutine and shows membership rows
 * instead if the load fails. createEntranceAnimators and setFinishViewAlpha fade the same views,
 * while showResultDialog tracks its dialogs for dismissDialogs and sets a flag that keeps the
 * event-page button across rebinds until resetAnimation clears it. NPayMembershipListAdapter draws
 * the membership rows in a RecyclerView.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import gfp.banner.BannerLoadResult
import gfp.banner.GfpBannerLoader
import gfp.banner.GfpLoadOption
import app.webview.nav.WebViewNavigator
import coil3.load
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.BannerAdView
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.common.extension.setClickListener
import com.pririnor.payapp.core.appstate.AppStateProvider
import app.payment.model.PaymentMembership
import app.payment.model.Banner as PaymentMembershipItem
import app.payment.model.PaymentReceipt
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.ui.PointDrawingState
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.button.WelriTecBoxButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.pay.binding.PayDetailBinding2
import app.pay.binding.PayFrameBinding
import app.route2.Routes
import app.util.SpannableUtil
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BasePaymentFinishView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the two banner ad unit keys; getBannerAdUnitId picks one from the age policy.
     */
    companion object {
        const val PAID_KEY = "app_pay_npayapp_samsungpay_paid"
        const val TEEN_PAID_KEY = "app_teen_pay_npayapp_samsungpay_paid"
    }

    /**
     * Inflated with attachToParent true, so the detail layout becomes this view's child during
     * construction and every binding field is usable right away.
     */
    private val binding = PayDetailBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once at construction and later passed to PointDrawingState.createForReceipt in
     * bindReceipt.
     */
    private val finishTitle = context.getString(R.string.point_draw_finish_title)
    private val finishDescription = context.getString(R.string.point_draw_finish_description)
    /**
     * Computed lazily on the first banner insertion: screen width minus the horizontal margin on
     * both sides. For example, 1080 px wide with a 48 px margin gives 984.
     */
    private val maxBannerWidth: Int by lazy {
        resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.finish_banner_horizontal_margin) * 2
    }
    /**
     * Upper bound for the scaled banner height in addAdView.
     */
    private val maxBannerHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.finish_banner_max_height) }
    /**
     * Cubic Bézier easing with control points (0.40, 0.00) and (0.20, 1.00): it starts slowly,
     * speeds up and settles. It is used for the subtitle slide.
     */
    private val easeInterpolator = PathInterpolator(0.40f, 0.00f, 0.20f, 1.00f)
    /**
     * Set true when the result dialog's confirm button is pressed and cleared only by
     * resetAnimation. While true, bindReceipt shows the event-page button instead of deriving one
     * from the receipt.
     */
    private var pendingPointButton = false
    /**
     * The button listeners set in setPointButtonDesign call through these fields, so they always
     * use the lambdas from the latest bindReceipt. The empty defaults make clicks before any
     * binding do nothing.
     */
    private var onPointDrawClick: () -> Unit = {}
    private var onDrawDetailClick: () -> Unit = {}
    private var onFinishClick: (View) -> Unit = {}
    /**
     * Filled by Hilt field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appStateProvider: AppStateProvider
    /**
     * Each dialog shown by showResultDialog is kept here so dismissDialogs can close it later.
     */
    private val alertDialogs = ArrayList<WelriTecAlertDialog>()

    /**
     * Set true once bindReceipt builds the button from a receipt, and set back to false by
     * resetReceipt.
     */
    private var finishViewShown: Boolean = false

    /**
     * Forwards the lifecycle to the point-draw button, which tracks it itself.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        binding.welriTecAnywhereButton.bindLifecycle(lifecycle)
    }

    /**
     * Closes and forgets the tracked dialogs, but only when the fragment's activity is present and
     * alive; otherwise the list is left untouched.
     */
    fun dismissDialogs(fragment: Fragment) {
        val activity = fragment.activity
        if (activity.isActivityAlive() && activity != null) {
            alertDialogs.forEach { it.dismiss() }
            alertDialogs.clear()
        }
    }

    /**
     * Marks the receipt as no longer shown; the next bindReceipt that builds the button from a
     * receipt sets it again.
     */
    fun resetReceipt() {
        finishViewShown = false
    }

    /**
     * Clearing the flag lets the next bindReceipt derive the button from the receipt again instead
     * of keeping the event-page button.
     */
    fun resetAnimation() {
        pendingPointButton = false
    }

    /**
     * Makes the loading animation opaque and starts it, then returns animators that the caller
     * must start. Started together, the coin views fade in over 0–150 ms, the button over 150–300
     * ms, the subtitle slides over 500–1000 ms and the banner area fades over 650–800 ms. The
     * views should start hidden and offset, for example via setFinishViewAlpha(false) and
     * setFinishedCoinViewLocation.
     */
    fun createEntranceAnimators(): List<Animator> {
        binding.loadingAnimation.alpha = 1f
        binding.loadingAnimation.playAnimation()
        return listOf(
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { applyCoinFadeAlpha(it) }
                startDelay = 0
                duration = 150
                interpolator = LinearInterpolator()
            },
            ObjectAnimator.ofFloat(binding.wrapSubtitle, View.TRANSLATION_Y, 0f).apply {
                startDelay = 500
                duration = 500
                interpolator = easeInterpolator
            },
            ObjectAnimator.ofFloat(binding.welriTecAnywhereButton, View.ALPHA, 1f).apply {
                startDelay = 150
                duration = 150
                interpolator = LinearInterpolator()
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { applyBannerFadeAlpha(it) }
                startDelay = 650
                duration = 150
                interpolator = LinearInterpolator()
            },
        )
    }

    /**
     * An adult resolver yields PAID_KEY; any other result yields TEEN_PAID_KEY.
     */
    fun getBannerAdUnitId(agePolicyResolver: AgePolicyResolver): String {
        return if (agePolicyResolver.isAdult()) PAID_KEY else TEEN_PAID_KEY
    }

    /**
     * Launches in the caller's scope, so cancelling that scope cancels a load still in progress;
     * the returned Job lets the caller track it.
     */
    private fun loadBanner(
        coroutineScope: CoroutineScope,
        inAppBrowser: WebViewNavigator,
        receipt: PaymentReceipt,
        agePolicyResolver: AgePolicyResolver
    ): Job {
        return coroutineScope.launch {
            val mstBannerId = getBannerAdUnitId(agePolicyResolver)
            // Suspends until the load finishes. The first callback sends an analytics event and
            // the second does nothing.
            val loadResult = GfpBannerLoader().load(
                context,
                inAppBrowser,
                GfpLoadOption(mstBannerId),
                {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completebannerad")
                },
                {}
            )
            // On success the ad replaces the membership section; on failure the error is logged
            // and the receipt's membership rows are shown instead.
            when (loadResult) {
                is BannerLoadResult.Success -> {
                    // addAdView may defer the actual insertion until the container's next layout
                    // pass.
                    addAdView(binding.layoutCardList, loadResult.bannerView)
                    binding.wrapInfo.visibility = View.GONE
                    binding.layoutCardList.isVisible = true
                }
                is BannerLoadResult.Failure -> {
                    Logger.error("Failed to load banner during mst.($mstBannerId: $loadResult)")
                    setMembershipInfo(receipt.membership)
                    binding.wrapInfo.visibility = View.VISIBLE
                    binding.layoutCardList.isVisible = false
                }
            }
        }
    }

    /**
     * Used by setFinishButtonClickListener; it sends one fixed event whatever the payment type,
     * then forwards the click.
     */
    private fun invokeFinishListener(finishListener: View.OnClickListener, view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completeconfirm")
        finishListener.onClick(view)
    }

    /**
     * One animated value drives the alpha of all four coin-area views so they fade in together.
     */
    private fun applyCoinFadeAlpha(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        binding.wrapButtons.alpha = alpha
        binding.subTitle.alpha = alpha
        binding.wrapHeader.alpha = alpha
        binding.wrapValue.alpha = alpha
    }

    /**
     * Fades the content area and the translation toggle together, driven by the last entrance
     * animator.
     */
    private fun applyBannerFadeAlpha(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        binding.layoutContent.alpha = alpha
        binding.welriTecBoxButton.alpha = alpha
    }

    /**
     * Flips the tapped view's selected state, then redraws the membership rows, title and toggle
     * colour for the new state before logging on or off.
     */
    private fun toggleOverseasTranslation(receipt: PaymentReceipt, selectionView: View) {
        selectionView.isSelected = !selectionView.isSelected
        val selected = selectionView.isSelected

        bindTranslationState(selected, receipt)
        Analytics.sendSimpleNClickEvent(
            if (selected) "Mpayapp.pay/overseascpm.translateon"
            else "Mpayapp.pay/overseascpm.translateoff"
        )
    }

    /**
     * Sends a per-type event (none for overseas) and then opens the receipt's detail URL in every
     * case.
     */
    private fun openDetailPage(
        paymentServiceType: PaymentServiceType,
        receipt: PaymentReceipt,
        view: View
    ) {
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completedetail")
            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completedetail")
            PaymentServiceType.OVERSEAS_CODES -> Unit
        }
        WebViewActivity.startWebUrl(context, receipt.detailUrl)
    }

    /**
     * The event is sent on every tap, but the page opens only for a positive amount; with
     * amountLong of 0 only the event fires.
     */
    private fun openOverseasDetail(receipt: PaymentReceipt, view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.completedetail")
        if (receipt.amountLong > 0L) {
            WebViewActivity.startWebUrl(context, receipt.detailUrl)
        }
    }

    /**
     * Sends the per-type campaign event; with a null listener nothing else happens, otherwise the
     * listener receives the point-draw button.
     */
    private fun invokePointDrawCallback(
        paymentServiceType: PaymentServiceType,
        pointDrawClickListener: ((WelriTecBoxButton) -> Unit)?
    ) {
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completecampaign")
            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completecampaign")
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.completecampaign")
        }
        pointDrawClickListener?.invoke(binding.welriTecAnywhereButton)
    }

    /**
     * Reached through onDrawDetailClick when the button shows the draw result; it opens the
     * receipt's event page.
     */
    private fun openDrawPage(paymentServiceType: PaymentServiceType, receipt: PaymentReceipt) {
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completeshowdraw")
            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completeshowdraw")
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.completeshowdraw")
        }
        WebViewActivity.startWebUrl(context, receipt.eventPageUrl)
    }

    /**
     * Bound to the left icon in bindReceipt; it forwards to the same finishListener as
     * invokeConfirmListener and differs only in the event it sends.
     */
    private fun invokeCloseListener(
        paymentServiceType: PaymentServiceType,
        finishListener: View.OnClickListener,
        view: View
    ) {
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completeclose")
            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completeclose")
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.completeclose")
        }
        finishListener.onClick(view)
    }

    /**
     * Reached through onFinishClick when the button is in its confirm state.
     */
    private fun invokeConfirmListener(
        paymentServiceType: PaymentServiceType,
        finishListener: View.OnClickListener,
        view: View
    ) {
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.completeconfirm")
            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.completeconfirm")
            PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.completeconfirm")
        }
        finishListener.onClick(view)
    }

    /**
     * This extra step lets one click listener per button state always reach the lambda from the
     * latest bindReceipt.
     */
    private fun invokePointDrawAction(view: View) {
        onPointDrawClick()
    }

    private fun invokeDrawDetailAction(view: View) {
        onDrawDetailClick()
    }

    private fun invokeFinishAction(view: View) {
        onFinishClick(view)
    }

    /**
     * Restyles the single point-draw button for one of four states. The draw state uses the
     * state's own text, and the result and confirm states use fixed strings. The hidden state only
     * hides the button and leaves its styling and listener as they were.
     */
    private fun setPointButtonDesign(buttonType: PointDrawingState) {
        when (buttonType) {
            is PointDrawingState.PointDrawingPossible -> {
                binding.welriTecAnywhereButton.isVisible = true
                binding.welriTecAnywhereButton.apply {
                    setButtonFontWeight(WelriTecFontWeight.BOLD)
                    setButtonBackgroundColorRes(R.color.point_draw_primary)
                    setButtonTextColorRes(R.color.point_draw_on_primary)
                    setButtonBorderRes(R.color.point_draw_surface)
                    setButtonRadius(10f)
                    setButtonLoadingLottieColor(0)
                    setText(buttonType.baseText)
                    setClickListener { invokePointDrawAction(it) }
                }
            }

            is PointDrawingState.PointResultButtonType -> {
                binding.welriTecAnywhereButton.isVisible = true
                binding.welriTecAnywhereButton.apply {
                    setButtonFontWeight(WelriTecFontWeight.MEDIUM)
                    setButtonBackgroundColorRes(R.color.point_draw_surface)
                    setButtonTextColorRes(R.color.point_draw_on_surface)
                    setButtonBorderRes(R.color.point_draw_primary)
                    setButtonLoadingLottieColor(1)
                    setButtonRadius(10f)
                    setText(context.getString(R.string.point_draw_result_button))
                    setOnClickListener { invokeDrawDetailAction(it) }
                }
            }

            is PointDrawingState.ConfirmButtonType -> {
                binding.welriTecAnywhereButton.isVisible = true
                binding.welriTecAnywhereButton.apply {
                    setButtonFontWeight(WelriTecFontWeight.MEDIUM)
                    setButtonBackgroundColorRes(R.color.point_draw_surface)
                    setButtonTextColorRes(R.color.point_draw_on_surface)
                    setButtonBorderRes(R.color.point_draw_primary)
                    setButtonLoadingLottieColor(1)
                    setButtonRadius(10f)
                    setText(context.getString(R.string.confirm))
                    setOnClickListener { invokeFinishAction(it) }
                }
            }

            is PointDrawingState.HiddenButtonType -> binding.welriTecAnywhereButton.isVisible = false
        }
    }

    /**
     * An empty list hides the info section and keeps the old adapter. A non-empty list installs a
     * new adapter and layout manager on every call.
     */
    private fun setMembershipInfo(membershipList: List<PaymentMembership>) {
        with(binding.wrapInfo) {
            visibility = when (membershipList.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            if (membershipList.isNotEmpty()) {
                with(binding.wrapSubValue) {
                    adapter = NPayMembershipListAdapter(context, membershipList)
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    /**
     * A non-banner view is added at once with default layout params. For a banner, an ad of 320×50
     * with limits 984×200 gets scales 3.075 and 4.0; the smaller one gives 984×154 (153.75
     * rounded).
     */
    private fun addAdView(container: ViewGroup, adView: View) {
        if (adView is BannerAdView) {
            // Scale the banner to fit the maximum size while keeping its aspect ratio
            val insertViewIntoLayout = {
                val scale = minOf(
                    maxBannerWidth.toFloat() / adView.bannerAdSize.width,
                    maxBannerHeight.toFloat() / adView.bannerAdSize.height
                )
                val width = (adView.bannerAdSize.width * scale).roundToInt()
                val height = (adView.bannerAdSize.height * scale).roundToInt()
                container.addView(adView, FrameLayout.LayoutParams(width, height))
            }

            // Inserts now if the container has been laid out and has no layout pending. Otherwise
            // it waits for the next layout change and removes the listener first, so the insertion
            // runs only once.
            if (container.isLaidOut && !container.isLayoutRequested) {
                insertViewIntoLayout()
            } else {
                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        insertViewIntoLayout()
                    }
                })
            }
        } else {
            container.addView(adView)
        }
    }

    /**
     * Rebinds the whole screen for one receipt and can be called repeatedly. Each call resets the
     * translation and loading state, swaps the click handlers and lambdas so they capture this
     * call's type and receipt, and clears old banner views. It then fills the membership or banner
     * area and chooses the point-draw button state.
     */
    fun bindReceipt(
        paymentServiceType: PaymentServiceType,
        receipt: PaymentReceipt,
        finishListener: View.OnClickListener,
        pointDrawClickListener: ((WelriTecBoxButton) -> Unit)? = null,
        coroutineScope: CoroutineScope,
        inAppBrowser: WebViewNavigator,
        agePolicyResolver: AgePolicyResolver
    ) {
        val isOverseas = paymentServiceType == PaymentServiceType.OVERSEAS_CODES

        // Starts in the untranslated state, which also fills membership rows from
        // receipt.membership before the per-type branch below may replace them.
        bindTranslationState(false, receipt)
        binding.welriTecAnywhereButton.setLoading(false)

        // Overseas receipts use the decimal amount text; the other two types use the plain amount
        // text.
        binding.sumPrice.text = when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE, PaymentServiceType.MST -> receipt.amountText
            PaymentServiceType.OVERSEAS_CODES -> receipt.amountTextDecimal
        }

        binding.welriTecBoxButton.apply {
            // The translation toggle appears only for overseas receipts that have translated
            // membership rows. Resetting isSelected keeps it in step with the untranslated state
            // set above.
            isVisible = isOverseas && receipt.i18nMembership.isNotEmpty()
            isSelected = false
            setOnClickListener { view ->
                toggleOverseasTranslation(receipt, view)
            }
        }

        // Domestic and MST receipts show the merchant title and subtitle; overseas receipts show
        // the header and the won-converted value instead.
        binding.title.isVisible = !isOverseas
        binding.rightIcon.isVisible = !isOverseas
        binding.subTitle.isVisible = !isOverseas
        binding.wrapHeader.isVisible = isOverseas
        binding.wrapValue.isVisible = isOverseas

        if (!isOverseas) {
            binding.subTitle.text = receipt.merchantName
            binding.title.text = SpannableUtil.boldText(
                context.getString(R.string.finish_payment_title_format, receipt.currencyText),
                receipt.currencyText
            )
            binding.wrapButtons.setOnClickListener { view ->
                openDetailPage(paymentServiceType, receipt, view)
            }
            // Clearing the other handler stops a listener left by an earlier bind of the other
            // type from staying active.
            binding.wrapHeader.setOnClickListener(null)
        } else {
            binding.wrapValue.text =
                resources.getString(R.string.overseas_won_converted_format, receipt.wonAmountText)
            binding.wrapButtons.setOnClickListener(null)
            binding.wrapHeader.setOnClickListener { view ->
                openOverseasDetail(receipt, view)
            }
        }

        onPointDrawClick = {
            invokePointDrawCallback(paymentServiceType, pointDrawClickListener)
        }
        onDrawDetailClick = {
            openDrawPage(paymentServiceType, receipt)
        }
        binding.leftIcon.setOnClickListener { view ->
            invokeCloseListener(paymentServiceType, finishListener, view)
        }
        onFinishClick = { view ->
            invokeConfirmListener(paymentServiceType, finishListener, view)
        }

        // Removes any banner from an earlier bind before a new one may be loaded.
        binding.layoutCardList.removeAllViews()
        // Only MST loads a banner, and the returned Job is not kept; the other types show the
        // receipt's membership rows.
        when (paymentServiceType) {
            PaymentServiceType.DOMESTIC_QRCODE -> {
                setMembershipInfo(receipt.membership)
            }

            PaymentServiceType.MST -> {
                loadBanner(
                    coroutineScope,
                    inAppBrowser,
                    receipt,
                    agePolicyResolver
                )
            }

            PaymentServiceType.OVERSEAS_CODES -> {
                setMembershipInfo(receipt.membership)
            }
        }

        // After the result dialog has been confirmed, rebinding keeps the event-page button.
        // Otherwise the state comes from the receipt, using reward texts formatted with
        // pointDrawMultiple.
        if (pendingPointButton) {
            setPointButtonDesign(PointDrawingState.createForEventPage(receipt.eventPageUrl))
        } else {
            val pointBehavior = PointDrawingState.createForReceipt(
                receipt,
                finishTitle,
                finishDescription,
                context.getString(R.string.point_draw_reward_title_format, receipt.pointDrawMultiple),
                context.getString(R.string.point_draw_reward_description_format, receipt.pointDrawMultiple)
            )
            setPointButtonDesign(pointBehavior)
            finishViewShown = true
        }
    }

    /**
     * Shared by bindReceipt (always unselected) and the toggle. When selected, an empty translated
     * success text falls back to a default string.
     */
    fun bindTranslationState(
        selected: Boolean,
        receipt: PaymentReceipt
    ) {
        if (selected) {
            setMembershipInfo(receipt.i18nMembership)
            binding.wrapTitle.text = receipt.i18nPaymentSuccessText.ifEmpty {
                context.getString(R.string.translated_payment_success_default)
            }
            binding.welriTecBoxButton.setButtonBackgroundColorRes(R.color.translation_button_selected)
        } else {
            setMembershipInfo(receipt.membership)
            binding.wrapTitle.setText(R.string.payment_success_notice)
            binding.welriTecBoxButton.setButtonBackgroundColorRes(R.color.translation_button_unselected)
        }
    }

    /**
     * Offsets the subtitle so its top sits at targetY in screen coordinates. For example, with no
     * prior translation, a view at screen y 900 and a target of 400 gets translationY -500.
     */
    fun setFinishedCoinViewLocation(targetY: Int) {
        val currentLocation = intArrayOf(0, 0)
        binding.wrapSubtitle.getLocationOnScreen(currentLocation)
        val translateY = targetY - currentLocation[1]
        binding.wrapSubtitle.translationY = translateY.toFloat()
    }

    /**
     * Sets the same alpha on every view the entrance animators touch, plus the loading animation,
     * so the whole finish area is shown or hidden at once.
     */
    fun setFinishViewAlpha(isShow: Boolean) {
        val value = if (isShow) 1f else 0f
        binding.loadingAnimation.alpha = value
        binding.wrapButtons.alpha = value
        binding.subTitle.alpha = value
        binding.wrapValue.alpha = value
        binding.wrapHeader.alpha = value
        binding.welriTecBoxButton.alpha = value
        binding.layoutContent.alpha = value
        binding.welriTecAnywhereButton.alpha = value
    }

    /**
     * Replaces the left-icon listener set by bindReceipt with one that sends a fixed event before
     * forwarding.
     */
    fun setFinishButtonClickListener(finishListener: View.OnClickListener) {
        binding.leftIcon.setOnClickListener { view -> invokeFinishListener(finishListener, view) }
    }

    fun setFinishButtonLoadingState(value: Boolean) {
        binding.welriTecAnywhereButton.setLoading(value)
    }

    /**
     * Shows a dialog only while the fragment's activity is present and alive. It cannot be
     * cancelled, so the user has to press confirm, which switches the button to its event-page
     * state; every dialog shown is recorded for dismissDialogs.
     */
    fun showResultDialog(
        fragment: Fragment,
        resultMessage: String,
        eventPageUrl: String
    ) {
        val activity = fragment.activity
        if (activity != null && activity.isActivityAlive()) {
            alertDialogs.add(
                WelriTecAlertDialog(context)
                    .setMessage(resultMessage)
                    .setPositiveButton(
                        R.string.confirm,
                        DialogInterface.OnClickListener { _, _ ->
                            setPointButtonDesign(
                                PointDrawingState.createForEventPage(
                                    eventPageUrl
                                )
                            )
                            // The flag stays set until resetAnimation, so every later
                            // bindReceipt keeps this button.
                            pendingPointButton = true
                        })
                    .setCancelable(false)
                    .show()
            )
        }
    }

    /**
     * Renders a fixed membership list, one row per item; the item count is the list size.
     */
    class NPayMembershipListAdapter(
        private val context: Context,
        private val paymentMembershipInfoList: List<PaymentMembership>
    ) : RecyclerView.Adapter<NPayMembershipListAdapter.ViewHolder>() {
        /**
         * Declared inner so clicks can use the adapter's context. The click listener is installed
         * once per holder and reads linkUrl and linkLabel, which bind overwrites, so a recycled
         * holder acts on its current item.
         */
        inner class ViewHolder(val binding: PayFrameBinding) : RecyclerView.ViewHolder(binding.root) {
            private var linkUrl = ""
            private var linkLabel = ""

            init {
                binding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Rows without a link do nothing when tapped.
                        if (linkUrl.isNotEmpty()) {
                            Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(linkLabel))
                            WebViewActivity.startWebUrl(context, linkUrl)
                        }
                    }
                })
            }

            fun bind(item: PaymentMembership) {
                // A title is either an image loaded from its URL or text; each branch shows one
                // view and hides the other.
                when (val titleValue = item.title) {
                    is PaymentMembershipItem.Image2 -> {
                        binding.membershipTitleText.isVisible = false
                        binding.membershipTitleImage.isVisible = true
                        binding.membershipTitleImage.load(titleValue.imageUrl)
                    }

                    is PaymentMembershipItem.Text -> {
                        binding.membershipTitleText.isVisible = true
                        binding.membershipTitleImage.isVisible = false
                        binding.membershipTitleText.text = titleValue.message

                        // Parsing runs inside runCatching, so an unparseable colour code is
                        // ignored and the text keeps its current colour.
                        if (titleValue.colorCode.isNotEmpty()) {
                            runCatching {
                                binding.membershipTitleText.setTextColor(Color.parseColor(titleValue.colorCode))
                            }
                        }
                    }
                }

                binding.textSecond.text = item.value.message
                binding.membershipLinkArrow.visibility = when (item.value.link.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                // Stored for the click listener set up in init.
                linkUrl = item.value.link
                linkLabel = item.value.clickCode
                // Rows without a link are made non-clickable, matching the hidden arrow.
                binding.root.isClickable = linkUrl.isNotEmpty()

                // One parsed colour tints both the value text and the arrow; a bad code changes
                // neither.
                if (item.value.colorCode.isNotEmpty()) {
                    runCatching {
                        val color = Color.parseColor(item.value.colorCode)
                        binding.textSecond.setTextColor(color)
                        binding.membershipLinkArrow.setColorFilter(color)
                    }
                }
            }
        }

        /**
         * attachToParent is false because RecyclerView attaches each row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                PayFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(paymentMembershipInfoList[position])
        }

        override fun getItemCount(): Int = paymentMembershipInfoList.size
    }
}
