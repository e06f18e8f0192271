/*
 * Renders a gift card that was sent and is still waiting for the recipient to accept it, using the
 * shared-sender content layout. bind casts the item to GiftCardUiModel and runs hideAll and
 * hideLoading. It then shows only the content layout with the card view and message button, fills
 * the sender title and acceptance deadline, and draws the card face. The card face is drawn the
 * same way as for an accepted card: a lazily rounded plate image, a bank logo, a label colored
 * from effectTextColor and a price colored from lowestAmount. unbind clears the retry button
 * listener and hides loading.
 */
package com.pririnor.payapp.feature.coupon.ui.detail.codebinder

import android.graphics.Color
import android.view.View

import coil.load
import coil.transform.RoundedCornersTransformation

import com.google.android.gms.internal.measurement.x0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.common.extension.toPriceString
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailCodeViewHolder.CouponCodeListener

import databinding.CouponDetailAdapter
import databinding.LayoutGiftCardSharedSenderBinding

import java.text.SimpleDateFormat
import java.util.Locale

class GiftCardWaitForReceivingBinder(
    couponDetailAdapter: CouponDetailAdapter,
    model: CouponViewModel,
    model2: CouponGiftViewModel,
    model3: GiftCardViewModel,
    listener: CouponCodeListener,
    listener2: (CouponUiModel, List<CouponUiModel>) -> Unit
) :
    CodeBinder(couponDetailAdapter, model, model2, listener, listener2) {

    override val type = BindingType.LoadingState(false)

    /**
     * One formatter per binder, using the default locale; single M and d print month and day
     * without leading zeros, so the third month shows as 3, not 03.
     */
    private val dateFormatter = SimpleDateFormat("yyyy. M. d.", Locale.getDefault())

    // 카드 라운딩 수치
    private val productImageRadius by lazy {
        // Read on first access and cached, so adapter.context must be available by then.
        adapter.context.resources.getDimensionPixelSize(
            R.dimen.gift_card_radius
        )
    }

    // 카드 라운딩 변환
    private val productImageTransformation by lazy {
        // All four corners get the same radius, taken from the dimension above.
        RoundedCornersTransformation(
            productImageRadius.toFloat(),
            productImageRadius.toFloat(),
            productImageRadius.toFloat(),
            productImageRadius.toFloat()
        )
    }

    override fun bind(item: CouponUiModel) {
        // Non-gift items return here without touching any view.
        val gift = item as? GiftCardUiModel ?: return

        // Both hide calls run first, so the visibilities set below are applied after them.
        hideAll()
        hideLoading()

        // 공통
        giftContentLayoutBinding.run {
            // Inside the content layout the e-coupon card is hidden and the gift card view and
            // message button are shown; the message and retry layouts are hidden below.
            root.visibility = View.VISIBLE
            eCouponCardView.visibility = View.GONE
            giftCardView.visibility = View.VISIBLE
            couponGiftShowMessageButton.visibility = View.VISIBLE
        }
        giftMessageLayoutBinding.run {
            root.visibility = View.GONE
        }
        giftRetryAcceptingLayoutBinding.run {
            root.visibility = View.GONE
        }

        giftContentLayoutBinding.run {
            // 상단 타이틀
            val boldUiText = getString(R.string.coupon_receiving_title_1, gift.giftCard.senderName)
            val boldText = androidx.camera.core.impl.utils.l_2.i4(boldUiText)
            titleTv.text = boldText

            // 유효기간
            couponGiftAvailableDateView.visibility = if (gift.giftCard.expiredAfter > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The printed date comes from acceptanceDeadlineDateObj; expiredAfter only decides
            // whether the row is visible.
            val expiredText = dateFormatter.format(gift.acceptanceDeadlineDateObj)
            couponGiftAvailableDateView.text = getString(R.string.coupon_receiving_remain_date, expiredText)
        }

        drawGiftCard(gift)
    }

    override fun unbind() {
        // Setting null drops whatever retry listener was attached, along with anything it
        // captured.
        giftRetryAcceptingLayoutBinding.retryButton.setOnClickListener(null)
        hideLoading()
    }

    private fun drawGiftCard(gift: GiftCardUiModel) {
        giftContentLayoutBinding.run {
            setDrawEffect(this, gift)
        }
    }

    private fun setDrawEffect(binding: LayoutGiftCardSharedSenderBinding, gift: GiftCardUiModel) {
        val card = binding.cardTv
        val bank = binding.cardLogoView
        val plateView = binding.giftCardBgView

        // 라운딩 수치 적용
        val giftCard = gift.giftCard
        // A failed load and a null imgUrl both show the default plate; the rounding applies only
        // to this image.
        plateView.load(giftCard.imgUrl) {
            error(R.drawable.default_gift_card_plate)
            fallback(R.drawable.default_gift_card_plate)
            transformations(productImageTransformation)
        }
        // The logo falls back to one drawable when the load fails and to another when bankLogoUrl
        // is null.
        bank.load(giftCard.bankLogoUrl) {
            error(R.drawable.ic_logo_npay_white)
            fallback(R.drawable.ic_npay_logo)
        }

        // 라벨 색상 (기본값 #C7FFD6)
        val effectTextColor = x0_2.w0(giftCard.effectTextColor, "#C7FFD6")

        card.text = getString(R.string.gift_card_label)
        card.setTextColor(effectTextColor)

        val discountTv = binding.discountTv
        // A non-null result from x0_2.x0 becomes the price text color via toInt; null leaves the
        // price white.
        val lowestAmount = x0_2.x0(giftCard.lowestAmount)
        if (lowestAmount != null) {
            discountTv.setTextColor(lowestAmount.toInt())
        } else {
            discountTv.setTextColor(Color.WHITE)
        }
        discountTv.text = getString(R.string.gift_card_price, giftCard.price.toPriceString())
    }
}
