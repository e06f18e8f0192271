/*
 * Renders a gift card coupon that has already been accepted into the detail adapter's accepted
 * layout. bind casts the item to GiftCardUiModel and wires the accept and bookmark buttons. It
 * then switches the four gift layouts so only the accepted one shows, fills the title, card face
 * and footer, and starts the congrats animation. The rounded-corner transformation is built lazily
 * once per binder from a dimension resource and reused for every plate image. unbind stops the
 * animation if it is running and hides the card views.
 */
package com.pririnor.payapp.feature.coupon.ui.detail.codebinder

import android.graphics.Color
import android.view.View

import coil.load
import coil.transform.RoundedCornersTransformation

import com.google.android.gms.internal.measurement.x0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.common.extension.toPriceString
import com.pririnor.payapp.common.feature.FeatureConfig
import com.pririnor.payapp.core.support.LifecycleGate
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailCodeViewHolder.CouponCodeListener

import databinding.CouponDetailAdapter
import databinding.LayoutGiftCardAcceptedBinding

class GiftCardAcceptedBinder(
    couponDetailAdapter: CouponDetailAdapter,
    model: CouponViewModel,
    model2: CouponGiftViewModel,
    model3: GiftCardViewModel,
    private val featureConfig: FeatureConfig,
    listener: CouponCodeListener,
    listener2: (CouponUiModel, List<CouponUiModel>) -> Unit,
) : CodeBinder(couponDetailAdapter, model, model2, listener, listener2) {

    override val type = BindingType.Accepted

    // 카드 라운딩 수치
    private val productImageRadius by lazy {
        // Resolved on first access, so adapter.context must be ready by then; the pixel value is
        // then cached for the binder's lifetime.
        adapter.context.resources.getDimensionPixelSize(
            R.dimen.gift_card_radius
        )
    }

    // 카드 라운딩 변환
    private val productImageTransformation by lazy {
        // The same radius goes to all four corners; a 12 px dimension, for example, rounds each
        // corner by 12f.
        RoundedCornersTransformation(
            productImageRadius.toFloat(),
            productImageRadius.toFloat(),
            productImageRadius.toFloat(),
            productImageRadius.toFloat()
        )
    }

    private val disposables = LifecycleGate()

    override fun bind(item: CouponUiModel) {
        // Items that are not GiftCardUiModel return here and leave every view as it was.
        val gift = item as? GiftCardUiModel ?: return

        hideLoading()

        giftAcceptedLayoutBinding.run {
            giftCardCongratsView.visibility = View.VISIBLE
            giftCardView.visibility = View.VISIBLE
            couponCongratsView.visibility = View.GONE
            eCouponCardView.visibility = View.GONE
        }

        setupForAccepted(gift)

        resetLayouts()

        // These root visibilities are applied after setupForAccepted and resetLayouts, so among
        // the four gift layouts only the accepted one ends up visible.
        giftContentLayoutBinding.run {
            root.visibility = View.GONE
        }
        giftMessageLayoutBinding.run {
            root.visibility = View.GONE
        }
        giftRetryAcceptingLayoutBinding.run {
            root.visibility = View.GONE
        }
        giftAcceptedLayoutBinding.run {
            root.visibility = View.VISIBLE
        }

        // 상단 타이틀
        val boldUiText = getString(R.string.gift_card_accepted_title, gift.giftCard.price.toPriceString())
        // The formatted price is placed into the title string before the result goes through
        // l_2.i4 and into titleTv.
        val boldText = androidx.camera.core.impl.utils.l_2.i4(boldUiText)
        giftAcceptedLayoutBinding.titleTv.text = boldText

        drawGiftCard(gift)

        // 푸터 메시지 정의
        giftAcceptedLayoutBinding.run {
            // The footer names the tab to use: the QR pay label when
            // featureConfig.isQrPayEnabled() is true, otherwise the on-site pay label.
            bottomTitle.text = getString(
                R.string.gift_card_accepted_message,
                getString(if (featureConfig.isQrPayEnabled()) R.string.tab_qr_pay else R.string.tab_on_site_pay)
            )
        }

        giftAcceptedLayoutBinding.run {
            // Visibility is set again right before playAnimation, so the animation starts on a
            // visible view whatever the earlier steps did.
            giftCardCongratsView.visibility = View.VISIBLE
            giftCardCongratsView.playAnimation()
        }
    }

    override fun unbind() {
        hideLoading()

        giftAcceptedLayoutBinding.run {
            // Cancelling only while animating leaves an idle view alone; hiding both views
            // afterwards blanks the card until the next bind.
            if (giftCardCongratsView.isAnimating) {
                giftCardCongratsView.cancelAnimation()
            }
            giftCardCongratsView.visibility = View.GONE
            giftCardView.visibility = View.GONE
        }

        disposables.dispose()
    }

    // region 카드기프팅 수신완료
    private fun setupForAccepted(gift: GiftCardUiModel) {
        // Listeners are replaced on every bind and each captures the current gift, so a reused
        // binder navigates with the latest item.
        giftAcceptedLayoutBinding.acceptButton.setOnClickListener {
            navigateToQRSlider(gift)
        }
        giftAcceptedLayoutBinding.bookmark.setOnClickListener {
            navigateToQRRegistration()
        }
    }

    private fun drawGiftCard(gift: GiftCardUiModel) {
        giftAcceptedLayoutBinding.run {
            setDrawEffect(this, gift)
        }
    }
    // endregion

    private fun setDrawEffect(binding: LayoutGiftCardAcceptedBinding, gift: GiftCardUiModel) {
        val card = binding.cardTv
        val bank = binding.cardLogoView
        val plateView = binding.giftCardBgView

        // 라운딩 수치 적용
        val item = gift.giftCard
        // Coil shows the default plate when the request fails (error) and when imgUrl is null
        // (fallback). Only this plate gets the rounded transformation.
        plateView.load(item.imgUrl) {
            error(R.drawable.default_gift_card_plate)
            fallback(R.drawable.default_gift_card_plate)
            transformations(productImageTransformation)
        }
        // The bank logo uses different drawables for a failed load and for a null bankLogoUrl, and
        // it is not rounded.
        bank.load(item.bankLogoUrl) {
            error(R.drawable.ic_logo_npay_white)
            fallback(R.drawable.ic_npay_logo)
        }

        // 라벨 색상 (기본값 #C7FFD6)
        val effectTextColor = x0_2.w0(item.effectTextColor, "#C7FFD6")

        card.text = getString(R.string.gift_card_label)
        card.setTextColor(effectTextColor)

        val discountTv = binding.discountTv
        // A non-null result from x0_2.x0 is converted with toInt and used as the price text color;
        // null keeps the price white.
        val lowestAmount = x0_2.x0(item.lowestAmount)
        if (lowestAmount != null) {
            discountTv.setTextColor(lowestAmount.toInt())
        } else {
            discountTv.setTextColor(Color.WHITE)
        }
        discountTv.text = getString(R.string.gift_card_price, item.price.toPriceString())
    }
}
