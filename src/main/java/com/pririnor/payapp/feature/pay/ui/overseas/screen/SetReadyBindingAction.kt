/*
 * Builds the overseas ready-to-pay screen when invoked. It inflates the handler's stub and looks
 * up every required child view into an OverseasPayReadyBinding, which it stores on the shared
 * handler. It then starts lifecycle-bound collectors for the ready state and the foreign-currency
 * flag, and routes the refresh, help and reissue taps to handler methods. Finally it attaches
 * child views to the fragment lifecycle and adjusts the layout for QR or barcode mode.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsHolder
import coil.load
import com.pririnor.payapp.R
import country.Country
import com.pririnor.payapp.common.extension.setDebouncedClickListener
import com.pririnor.payapp.core.extension.collectOnLifecycle
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.pay.ui.customview.CommonRefreshIconView
import com.pririnor.payapp.feature.pay.ui.customview.LogoView
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView
import com.pririnor.payapp.feature.pay.ui.customview.PayRightAwayInfoView
import com.pririnor.payapp.feature.pay.ui.customview.ReissuingView
import com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.help.HelpPreset
import databinding.OverseasPayReadyBinding
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.mapNotNull
import logging.Logger
import androidx.viewbinding.ViewBindings

/**
 * Implementing Function0<Unit> lets this action be passed wherever a no-argument callback is
 * expected. All state it touches lives on the handler.
 */
internal class SetReadyBindingAction(private val handler: OverseasQrBarcodeUiHandler) : Function0<Unit> {
    /**
     * Steps run in a fixed order. The binding is stored on the handler before the currency
     * collector starts, because that collector dereferences handler.readyBinding.
     */
    private fun setUp() {
        val view = handler.binding.stub.inflate()
        // 필요한 뷰를 찾지 못하면 누락된 뷰의 ID 이름으로 예외를 던진다
        var missingId = R.id.frameCard
        // Each lookup sets missingId before it searches. If a search returns null, the block
        // yields null and the message below names that exact view. guideLineTop is only checked
        // for presence and is never passed to the binding.
        val binding: OverseasPayReadyBinding = run bind@{
            val frameCard = ViewBindings.findChildViewById(view, R.id.frameCard) as NPayPointCardView?
                ?: return@bind null
            missingId = R.id.guideLineTop
            ViewBindings.findChildViewById(view, R.id.guideLineTop) as Guideline? ?: return@bind null
            missingId = R.id.logoView
            val logoView = ViewBindings.findChildViewById(view, R.id.logoView) as LogoView?
                ?: return@bind null
            missingId = R.id.selbeLorBarCode
            val selbeLorBarCode = ViewBindings.findChildViewById(view, R.id.selbeLorBarCode) as ImageView?
                ?: return@bind null
            missingId = R.id.selbeLorBottomText
            val selbeLorBottomText = ViewBindings.findChildViewById(view, R.id.selbeLorBottomText) as TextView?
                ?: return@bind null
            missingId = R.id.selbeLorHelpIcon
            val selbeLorHelpIcon = ViewBindings.findChildViewById(view, R.id.selbeLorHelpIcon) as ImageView?
                ?: return@bind null
            missingId = R.id.selbeLorQrCode
            val selbeLorQrCode = ViewBindings.findChildViewById(view, R.id.selbeLorQrCode) as ImageView?
                ?: return@bind null
            missingId = R.id.selbeLorQrLogoImage
            val selbeLorQrLogoImage = ViewBindings.findChildViewById(view, R.id.selbeLorQrLogoImage) as ImageView?
                ?: return@bind null
            missingId = R.id.selbeLorRefreshIcon
            val selbeLorRefreshIcon =
                ViewBindings.findChildViewById(view, R.id.selbeLorRefreshIcon) as CommonRefreshIconView?
                    ?: return@bind null
            missingId = R.id.payLockedView
            val payLockedView = ViewBindings.findChildViewById(view, R.id.payLockedView) as CommonPayLockedView?
                ?: return@bind null
            missingId = R.id.payRightAwayInfoView
            val payRightAwayInfoView =
                ViewBindings.findChildViewById(view, R.id.payRightAwayInfoView) as PayRightAwayInfoView?
                    ?: return@bind null
            missingId = R.id.reissuingView
            val reissuingView = ViewBindings.findChildViewById(view, R.id.reissuingView) as ReissuingView?
                ?: return@bind null
            missingId = R.id.toolTipAnchor
            val toolTipAnchor = ViewBindings.findChildViewById(view, R.id.toolTipAnchor)
                ?: return@bind null
            // The inflated root is cast to ConstraintLayout, so the stub's layout must have that
            // root type or the cast throws.
            OverseasPayReadyBinding(
                view as ConstraintLayout,
                frameCard,
                logoView,
                selbeLorBarCode,
                selbeLorBottomText,
                selbeLorHelpIcon,
                selbeLorQrCode,
                selbeLorQrLogoImage,
                selbeLorRefreshIcon,
                payLockedView,
                payRightAwayInfoView,
                reissuingView,
                toolTipAnchor
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The binding must be published here, before the collectors and listeners below can run.
        handler.readyBinding = binding

        // This collection is tied to the STARTED state of the current fragment's lifecycle rather
        // than running unconditionally.
        handler.currentFragment.collectOnLifecycle(Lifecycle.State.STARTED) {
            handler.collectReadyState()
        }

        Logger.instance.log("setReadyBinding setted")

        with(binding) {
            handler.bindLogo(logoView)

            // A refresh tap logs and sends a renewcode click event, which is skipped when nClicks
            // is null, and then asks the handler for a new code.
            selbeLorRefreshIcon.setDebouncedClickListener {
                Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/overseascpm.renewcode")
                AnalyticsHolder.nClicks?.send("Mpayapp.pay/overseascpm.renewcode")
                handler.renewQrCode()
            }

            selbeLorHelpIcon.setDebouncedClickListener {
                // The help sheet is hosted by the fragment's child fragment manager. It receives
                // the partner and country code from the view model.
                HelpBottomSheetFragment.show(
                    handler.currentFragment.childFragmentManager,
                    HelpPreset.OVERSEAS_PAY_HELP,
                    handler.payViewModel.payInfo.partner,
                    handler.payViewModel.country.countryCode
                )
            }

            // The reissue view triggers the same renewal as the refresh icon but reports a
            // different event name, so the two entry points can be told apart.
            reissuingView.setDebouncedClickListener {
                Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/overseascpm.renewcodeexpired")
                AnalyticsHolder.nClicks?.send("Mpayapp.pay/overseascpm.renewcodeexpired")
                handler.renewQrCode()
            }

            // The card is reset first so that the bind call below starts from a clean state.
            frameCard.reset()
            // Both views are handed the fragment lifecycle so they can follow its state.
            payLockedView.lifecycleHelper.attach(handler.currentFragment.lifecycle)
            payRightAwayInfoView.attach(handler.currentFragment.lifecycle)

            selbeLorQrLogoImage.load(handler.payViewModel.payMethod.imageUrl)

            frameCard.bind(
                handler.currentFragment,
                handler.payViewModel.payMethodService
            )

            // The barcode image is visible only in barcode mode. The same mode check later decides
            // the QR layout adjustments.
            selbeLorBarCode.isVisible = handler.isBarcodeMode()

            // 외화 표시 여부가 아직 정해지지 않았을 때만 국가에 따라 초기화
            if (handler.repositories.paymentRepository.showForeignCurrency.value == null) {
                // For example, Country.Domestic gives false and every other country gives true. A
                // non-null value already in the repository is left untouched.
                val isForeignCurrency = handler.payViewModel.country != Country.Domestic
                Logger.instance.log("updateShowingForeignCurrencyStatus - SelbeLorFragment: $isForeignCurrency")
                handler.repositories.paymentRepository.mutableShowForeignCurrency.value = isForeignCurrency
            }

            handler.currentFragment.collectOnLifecycle(Lifecycle.State.STARTED) {
                // mapNotNull drops null, so the card only receives a decided flag. When the flag
                // was null, the block above has just set it, so the card gets a value on first
                // collection.
                handler.repositories.paymentRepository.showForeignCurrency
                    .mapNotNull { it }
                    .collect {
                        handler.readyBinding!!.frameCard.setShowForeignCurrency(it)
                    }
            }

            // These adjustments apply only in QR mode. Each modified params object is assigned
            // back to its view so the change is applied.
            if (!handler.isBarcodeMode()) {
                val layoutParams = selbeLorQrCode.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = handler.resources
                    .getDimensionPixelSize(R.dimen.payment_npay_qrcode_top_margin)
                selbeLorQrCode.layoutParams = layoutParams

                val reissuingLayoutParams = reissuingView.layoutParams as ConstraintLayout.LayoutParams
                reissuingLayoutParams.l = R.id.selbeLorQrCode
                reissuingView.layoutParams = reissuingLayoutParams
            }

            val qrLogoLayoutParams =
                selbeLorQrLogoImage.layoutParams as ConstraintLayout.LayoutParams
            // The configured percentage becomes a fraction. For example, 40 gives 0.4f. This runs
            // in both QR and barcode mode.
            qrLogoLayoutParams.S =
                (handler.repositories.config.merchantLogoSizePercentage / 100.0f)
            selbeLorQrLogoImage.layoutParams = qrLogoLayoutParams
        }
    }



    /**
     * Invoking the action simply runs the full setup once.
     */
    override fun invoke() {
        setUp()
    }

}
