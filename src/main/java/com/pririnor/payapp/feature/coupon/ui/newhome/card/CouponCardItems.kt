/*
 * Draws the single cards of the coupon home's on-site and e-coupon tabs. A card is expanded when
 * its key equals the key from the provider lambda. Every click goes to
 * CouponNewHomeViewModel.setSelectedCouponKey, so the view model decides which key the provider
 * returns next. Actions on an e-coupon card go to the CouponEventHandler rather than being handled
 * here.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.button.BoxButtonRes
import com.pririnor.payapp.common.compose.contentSizeAnimationSpec
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiKey
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import coupon.ui.model.PlaceCouponUiModel
import coupon.ui.model.barcodeCount
import coupon.ui.model.brandName
import feature.coupon.callback.CouponEventHandler
import resource.R

/**
 * One card of the on-site tab: an on-site or a place coupon, expanded while its key is the
 * selected one. A click selects the card, or collapses it when it is already selected.
 */
@Composable
fun OnSiteCouponCardItem(
    index: Int,
    coupon: CouponUiModel,
    coupons: List<CouponUiModel>,
    context: Context,
    couponViewModel: CouponNewHomeViewModel,
    synchronizer: ContentChangeWithIndexSynchronizer,
    couponDetailListener: CouponEventHandler,
    summaryPagedProvider: () -> CouponUiKey?,
) {
    // The provider is read during composition, so a new selected key recomposes every card that
    // reads it.
    val selected = summaryPagedProvider() == coupon.key
    // Any other model type draws nothing for this item.
    when (coupon) {
        is OnSiteCouponUiModel -> OnSiteCouponCard(
            context = context,
            couponViewModel = couponViewModel,
            contentChangeWithIndexSynchronizer = synchronizer,
            onSiteCoupon = coupon,
            couponDetailListener = couponDetailListener,
            selected = selected,
            onClick = { couponViewModel.setSelectedCouponKey(coupon.key) },
        )

        is PlaceCouponUiModel -> PlaceCouponCard(
            context = context,
            contentChangeWithIndexSynchronizer = synchronizer,
            placeCoupon = coupon,
            couponDetailListener = couponDetailListener,
            isSelected = selected,
            onClick = { couponViewModel.setSelectedCouponKey(coupon.key) },
        )

        else -> {}
    }
}

/**
 * One card of the e-coupon tab: an e-coupon or a gift card. A card whose gift message is shown
 * shows only the message; an expanded card adds the barcode and its actions: accept or decline
 * while a gift waits for it, the detail page otherwise.
 */
@Composable
fun ECouponCardItem(
    index: Int,
    coupon: CouponUiModel,
    coupons: List<CouponUiModel>,
    couponViewModel: CouponNewHomeViewModel,
    couponGiftViewModel: CouponGiftViewModel,
    giftCardViewModel: GiftCardViewModel,
    couponDetailListener: CouponEventHandler,
    eventPagedProvider: () -> CouponUiKey?,
) {
    val selected = eventPagedProvider() == coupon.key
    // The whole card is the click target, with no ripple. animateContentSize animates the height
    // change between the collapsed and expanded layouts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(colorResource(R.color.coupon_card_background), RoundedCornerShape(12.dp))
            .animateContentSize(contentSizeAnimationSpec())
            .noRipple { couponViewModel.setSelectedCouponKey(coupon.key) },
    ) {
        // The gift message state is checked before selection, so even a selected card shows only
        // the message.
        if (coupon.cardUiState == CouponCardUiState.GIFT_MESSAGE_SHOWN) {
            // Closing the message is reported as onCancelClick for this coupon.
            ECouponGiftMessageContent(coupon, couponGiftViewModel) { couponDetailListener.onCancelClick(coupon) }
            return@Column
        }
        // Used is tested before expired, so a coupon that is both gets the USED overlay.
        val thumbnailType = when {
            coupon.isUsed() -> CouponThumbnailType.USED
            coupon.isExpired() -> CouponThumbnailType.EXPIRED
            else -> CouponThumbnailType.NONE
        }
        // The same summary is used collapsed and expanded. A gift card shows its sender name and
        // price, a CouponAndBrandUiModel shows its brand and product name, and any other type has
        // an empty middle text.
        val summary: @Composable () -> Unit = {
            UnselectedCouponCardContent(
                couponThumbnailContent = { CouponThumbnail(coupon = coupon, couponThumbnailType = thumbnailType) },
                mainTitle = if (coupon is GiftCardUiModel) coupon.giftCard.senderName else coupon.brandName,
                middleText = when (coupon) {
                    is CouponAndBrandUiModel -> coupon.coupon.productName
                    is GiftCardUiModel -> coupon.giftCard.price.toString()
                    else -> ""
                },
                useConditionsContents = emptyList(),
                expandAtEnd = selected,
            )
        }
        // A collapsed card stops after the wrapped summary, with no barcode or buttons.
        if (!selected) {
            UnselectedCouponCard { summary() }
            return@Column
        }
        Column(modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp)) {
            summary()
            // The barcode pager appears only when the coupon has at least one barcode. With zero
            // barcodes, the 20 dp spacer follows the summary directly.
            if (coupon.barcodeCount > 0) {
                Spacer(modifier = Modifier.height(10.dp))
                CouponBarcodePager(couponUiModel = coupon, couponViewModel = couponViewModel)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A waiting gift is an e-coupon that isWaitingForReceiving or a gift card in
            // WAIT_FOR_APPROVAL. Any other type never waits.
            val waitingForGift = when (coupon) {
                is CouponAndBrandUiModel -> coupon.isWaitingForReceiving()
                is GiftCardUiModel -> coupon.giftCard.status == GiftCardStatus.WAIT_FOR_APPROVAL
                else -> false
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (waitingForGift) {
                    // The decline and accept buttons split the row 4 to 6, so the accept button
                    // gets 60% of the width after the 8 dp gap. Declining is reported through
                    // onItemClick, not a separate refuse callback.
                    BoxButtonRes(
                        modifier = Modifier.weight(4f),
                        size = WelriTecBoxButtonSize.MEDIUM,
                        style = WelriTecButtonStyle.TERTIARY,
                        text = R.string.coupon_ecoupon_decline_button,
                        onClick = { couponDetailListener.onItemClick(coupon) },
                    )
                    BoxButtonRes(
                        modifier = Modifier.weight(6f),
                        size = WelriTecBoxButtonSize.MEDIUM,
                        style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                        text = R.string.coupon_ecoupon_accept_button,
                        onClick = { couponDetailListener.onAccept(coupon) },
                    )
                } else if (coupon is CouponAndBrandUiModel) {
                    // Only an e-coupon that is not waiting gets the detail button, at full width.
                    // A gift card that is not waiting gets an empty button row.
                    BoxButtonRes(
                        modifier = Modifier.weight(1f),
                        size = WelriTecBoxButtonSize.MEDIUM,
                        style = WelriTecButtonStyle.TERTIARY,
                        text = R.string.coupon_ecoupon_detail_button,
                        onClick = { couponDetailListener.onCouponDetail(coupon) },
                    )
                }
            }
        }
    }
}
