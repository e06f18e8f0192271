/*
 * Renders the accepted-gift view of a coupon detail code item for coupons that carry brand data.
 * bind resets the visible views, then shows a gift state the gift view model already holds, or
 * asks it to load one. In that second case, once the root view is attached, bind collects the
 * state stream for this coupon while the lifecycle is started, and each value goes to
 * bindGiftExtra. bindGiftExtra picks the layout for the Loading, Accepted or Failed state. unbind
 * clears the shared giftExtraShown flag, stops the congrats animation and cancels the collection
 * held in pendingAttachGuard, so a recycled view starts fresh.
 */
package com.pririnor.payapp.feature.coupon.ui.detail.codebinder

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.pririnor.payapp.R
import com.pririnor.payapp.common.support.DelayedRunner
import com.pririnor.payapp.core.support.LifecycleGate
import com.pririnor.payapp.core.support.addTo
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftState
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailCodeViewHolder
import com.pririnor.payapp.feature.coupon.ui.support.CouponBrandLogoSupport

import databinding.CouponDetailCodeBinding

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

internal class CouponCodeAcceptedBinder(
    layoutBinding: CouponDetailCodeBinding,
    viewModel: CouponViewModel,
    giftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    listener: CouponDetailCodeViewHolder.CouponCodeListener,
    onSelected: (CouponUiModel, List<CouponUiModel>) -> Unit
) : CouponCodeBinder(layoutBinding, viewModel, giftViewModel, listener, onSelected) {
    override val viewType = ViewType.ACCEPTED

    /**
     * True once the delayed handoff for a newly accepted gift has been scheduled in this bind
     * cycle; unbind clears it so a rebound view can run the handoff once more.
     */
    private var giftExtraShown = false

    /**
     * Converts 4dp to pixels on first use, for example a density of 2.75 gives 11px.
     */
    private val cardRadius by lazy {
        4 * binding.root.resources.displayMetrics.density
    }

    private val productImageRadius by lazy {
        binding.root.resources.getDimensionPixelSize(R.dimen.coupon_card_product_image_radius)
    }

    /**
     * Uses the same radius on all four corners; it is built once and reused for every product
     * image request.
     */
    private val produceImageTransformation by lazy {
        RoundedCornersTransformation(productImageRadius.toFloat(), productImageRadius.toFloat(), productImageRadius.toFloat(), productImageRadius.toFloat())
    }

    /**
     * Holds the collection job added through addTo; isIdle in bind and cancelAll in unbind gate
     * and end it.
     */
    private val pendingAttachGuard = LifecycleGate()

    override fun bind(coupon: CouponUiModel) {
        if (coupon is CouponAndBrandUiModel) {
            giftAcceptedLayoutBinding.giftAcceptedConfirmButton.setOnClickListener {
                giftClicked(coupon)
            }
            giftAcceptedLayoutBinding.giftAcceptedDetailButton.setOnClickListener {
                detailClicked()
            }
            giftAcceptedLayoutBinding.couponCongratsView.visibility = View.VISIBLE
            giftAcceptedLayoutBinding.eCouponCardView.visibility = View.VISIBLE
            giftAcceptedLayoutBinding.giftCardCongratsView.visibility = View.GONE
            giftAcceptedLayoutBinding.giftCardView.visibility = View.GONE
            hideGiftContainers()

            // A cached state is drawn at once and no collection is started.
            giftViewModel.findGiftState(coupon)?.let {
                bindGiftExtra(coupon, it)
            } ?: run {
                // Only one collection of gift state updates runs until unbind
                if (pendingAttachGuard.isIdle()) {
                    giftViewModel.loadGiftState(coupon)
                    // doOnAttach runs now if the view is already attached, otherwise on the next
                    // attach. If no lifecycle owner is found, nothing is collected.
                    binding.root.doOnAttach { view ->
                        view.findViewTreeLifecycleOwner()?.let { owner ->
                            owner.lifecycleScope.launchWhenStarted {
                                // mapNotNull drops any emitted map without an entry for this
                                // coupon id, so only this coupon's states reach the collector, and
                                // only while the lifecycle is at least started.
                                giftViewModel.giftStates
                                    .mapNotNull { it[coupon.coupon.id] }
                                    .collect(ECouponStateCollector(this@CouponCodeAcceptedBinder, coupon))
                            }.addTo(pendingAttachGuard)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any collection still running is cancelled last, after the views are reset, so no further
     * state can be drawn into the recycled view.
     */
    override fun unbind() {
        giftExtraShown = false
        resetGiftState()
        giftAcceptedLayoutBinding.apply {
            if (couponCongratsView.isAnimating) {
                couponCongratsView.cancelAnimation()
            }
            couponCongratsView.visibility = View.GONE
            eCouponCardView.visibility = View.GONE
        }
        pendingAttachGuard.cancelAll()
    }

    /**
     * Hides the three gift layouts first so that only the views chosen by the branch below end up
     * visible.
     */
    fun bindGiftExtra(couponAndBrand: CouponAndBrandUiModel, giftState: GiftState) {
        resetGiftState()
        giftContentLayoutBinding.root.visibility = View.GONE
        giftMessageLayoutBinding.root.visibility = View.GONE
        giftRetryAcceptingLayoutBinding.root.visibility = View.GONE

        when (giftState) {
            is GiftState.Loading -> {
                showGiftContent()
                giftContentLayoutBinding.couponGiftShowMessageButton.visibility = View.GONE
            }
            is GiftState.Accepted -> {
                // The first newly accepted state in a bind cycle shows the gift content and hands
                // off to the listener. Every later Accepted emission falls through to the full
                // received-card layout.
                if (!giftExtraShown && giftState.isNewlyAccepted()) {
                    giftExtraShown = true
                    showGiftContent()
                    // Hand over to the listener after a short delay
                    DelayedRunner.postDelayed(200L) {
                        resetGiftState()
                        listener.onGiftAccepted(couponAndBrand)
                    }
                } else {
                    giftAcceptedLayoutBinding.root.visibility = View.VISIBLE
                    // A missing sender name gives an empty name in the title rather than failing.
                    val userName = couponAndBrand.senderName() ?: ""
                    val title = getString(R.string.coupon_received_title, userName)
                    giftAcceptedLayoutBinding.giftAcceptedTitleView.text = title

                    val drawable = GradientDrawable().apply {
                        // The card background takes the parsed brand color, with corners rounded
                        // by cardRadius.
                        setColor(couponAndBrand.brandColorParsed)
                        cornerRadius = cardRadius
                    }
                    giftAcceptedLayoutBinding.eCouponCardView.background = drawable

                    CouponBrandLogoSupport.bindBrandLogo(giftAcceptedLayoutBinding.eCouponBrandLogoView, giftAcceptedLayoutBinding.eCouponBrandNameView) { couponAndBrand }

                    val coupon = couponAndBrand.coupon

                    giftAcceptedLayoutBinding.eCouponProductNameView.text = coupon.productName

                    // A coupon with a generated barcode image shows a bundled drawable, and no
                    // network image request is made.
                    val isGeneratedBarcodeImage = giftViewModel.hasGeneratedBarcodeImage(couponAndBrand)
                    if (isGeneratedBarcodeImage) {
                        giftAcceptedLayoutBinding.eCouponProductImageView.setImageResource(R.drawable.img_19)
                    } else {
                        giftAcceptedLayoutBinding.eCouponProductImageView.context.imageLoader.enqueue(
                            ImageRequest.Builder(giftAcceptedLayoutBinding.eCouponProductImageView.context).apply {
                                data(coupon.productImageUrl)
                                target(giftAcceptedLayoutBinding.eCouponProductImageView)
                                transformations(produceImageTransformation)
                            }.build()
                        )
                    }

                    giftAcceptedLayoutBinding.giftAcceptedMessageView.setText(R.string.coupon_received_message)
                    giftAcceptedLayoutBinding.couponCongratsView.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                }
            }
            is GiftState.Failed -> {
                // Failed only replaces the message text; no layout is made visible here.
                giftAcceptedLayoutBinding.giftAcceptedMessageView.text = getString(R.string.error_temporarily)
            }
        }
    }

    /**
     * Uses the same listener callback as the delayed handoff for a newly accepted gift.
     */
    private fun giftClicked(item: CouponAndBrandUiModel) {
        listener.onGiftAccepted(item)
    }

    private fun detailClicked() {
        giftAcceptedLayoutBinding.giftAcceptedDetailButton.isEnabled = true
    }

    /**
     * Adapts the flow to the binder by passing each emitted state, together with the coupon
     * captured at bind time, to bindGiftExtra.
     */
    private class ECouponStateCollector(private val binder: CouponCodeAcceptedBinder, private val couponAndBrand: CouponAndBrandUiModel) : FlowCollector<GiftState> {
        override suspend fun emit(value: GiftState) {
            binder.bindGiftExtra(couponAndBrand, value)
        }
    }
}
