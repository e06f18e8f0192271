/*
 * Renders an on-site coupon as a card with two states: collapsed, it shows a summary; selected,
 * the same summary sits above a barcode pager and action buttons. OnSiteCouponCard builds the
 * summary lambda once and passes it to either the unselected wrapper or SelectedOnSiteCouponCard,
 * so both states show the same thumbnail, title, period and condition lines. The selected flag
 * drives the border, which layout is shown and the animated size change. A tap on the card goes to
 * onClick with no ripple, while button taps go to the CouponEventHandler.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import app.format.AmountFormatter
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.contentSizeAnimationSpec
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import coupon.OnSiteCouponDisplay
import feature.coupon.callback.CouponEventHandler
import app.ui.button.BoxButtonRes
import resource.R

@Composable
fun OnSiteCouponCard(
    context: Context,
    couponViewModel: CouponNewHomeViewModel,
    contentChangeWithIndexSynchronizer: ContentChangeWithIndexSynchronizer,
    onSiteCoupon: OnSiteCouponUiModel,
    couponDetailListener: CouponEventHandler,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Horizontal padding comes before background and border, so it acts as an outer margin rather
    // than inner spacing. animateContentSize smooths the height change when selected flips between
    // the collapsed and expanded layouts, and the hairline transparent border keeps the border
    // width small when the card is not selected.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
            .background(
                color = colorResource(id = R.color.coupon_card_background),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = if (selected) 1.dp else Dp.Hairline,
                color = if (selected) colorResource(id = R.color.coupon_card_selected_border) else Color.Transparent,
                shape = RoundedCornerShape(12.dp)
            )
            .animateContentSize(contentSizeAnimationSpec())
            .noRipple(onClick)
    ) {
        // The flag passed down ends up as expandAtEnd, and it is true for a selected card or for a
        // coupon with 7 or fewer days left. For example, an unselected coupon with 3 days left
        // gets true, but one with 10 days left gets false.
        val unselectedCouponCardContent: @Composable () -> Unit = {
            UnSelectedOnSiteCouponCardContent(
                context = context,
                onSiteCoupon = onSiteCoupon,
                selected = onSiteCoupon.daysLeft <= 7 || selected,
                contentChangeWithIndexSynchronizer = contentChangeWithIndexSynchronizer,
            )
        }

        if (!selected) {
            UnselectedCouponCard {
                unselectedCouponCardContent()
            }
        } else {
            // The selected layout receives the same summary lambda as its first child, so the
            // summary row is rendered identically in both states.
            SelectedOnSiteCouponCard(
                onSiteCoupon = onSiteCoupon,
                couponViewModel = couponViewModel,
                couponDetailListener = couponDetailListener,
                unselectedCouponCardContent = unselectedCouponCardContent,
            )
        }
    }
}

/**
 * Stacks the shared summary, then the barcode pager, then a button row, inside 20dp side padding.
 */
@Composable
fun SelectedOnSiteCouponCard(
    onSiteCoupon: OnSiteCouponUiModel,
    couponViewModel: CouponNewHomeViewModel,
    couponDetailListener: CouponEventHandler,
    unselectedCouponCardContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        unselectedCouponCardContent()
        Spacer(modifier = Modifier.height(10.dp))

        CouponBarcodePager(
            couponUiModel = onSiteCoupon,
            couponViewModel = couponViewModel,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // With both buttons shown, the weights 4 and 6 split the row width 40/60 after the 8dp
        // gap. When the primary button is hidden, the tertiary button is the only weighted child
        // and fills the whole row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BoxButtonRes(
                modifier = Modifier.weight(4f),
                size = WelriTecBoxButtonSize.MEDIUM,
                style = WelriTecButtonStyle.TERTIARY,
                text = R.string.coupon_card_tertiary_button,
                onClick = {
                    couponDetailListener.onOnSiteCouponClick(onSiteCoupon)
                },
            )

            // The primary action is only offered for coupons that are neither used nor expired
            if (!onSiteCoupon.isUsed() && !onSiteCoupon.isExpired()) {
                // Before calling onCouponAction, the click asks the view model to build a detail
                // state from the underlying coupon and passes it along with the UI model.
                BoxButtonRes(
                    modifier = Modifier.weight(6f),
                    size = WelriTecBoxButtonSize.MEDIUM,
                    style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    text = R.string.coupon_card_primary_button,
                    onClick = {
                        couponDetailListener.onCouponAction(
                            onSiteCoupon,
                            couponViewModel.buildCouponDetailState(onSiteCoupon.coupon)
                        )
                    },
                )
            }
        }
    }
}

/**
 * Chooses a thumbnail type and the condition lines for the coupon, then hands them with the title
 * and period text to the shared UnselectedCouponCardContent layout.
 */
@Composable
fun UnSelectedOnSiteCouponCardContent(
    context: Context,
    onSiteCoupon: OnSiteCouponUiModel,
    selected: Boolean,
    contentChangeWithIndexSynchronizer: ContentChangeWithIndexSynchronizer,
) {
    // The branches are checked in order, so a used coupon is marked USED even if it is also
    // expired or special, and an expired special coupon shows EXPIRED. A null properties value
    // counts as not special.
    val couponThumbnailType = when {
        (onSiteCoupon.isUsed()) -> CouponThumbnailType.USED
        onSiteCoupon.isExpired() -> CouponThumbnailType.EXPIRED
        onSiteCoupon.coupon.properties?.isSpecial == true -> CouponThumbnailType.SPECIAL
        onSiteCoupon.coupon.isForeignCountry -> CouponThumbnailType.OVERSEAS_COUPON
        onSiteCoupon.coupon.isOnlineUsable -> CouponThumbnailType.ONLINE_DOUBLE_USE
        else -> CouponThumbnailType.NONE
    }

    // A used or expired coupon gets a single status line instead of its conditions. Otherwise
    // there are two lines: the condition text, then either the highlight label or the formatted
    // discount amount.
    val content2: List<@Composable () -> Unit> = when {
        (onSiteCoupon.isUsed()) -> listOf(
            {
                CouponUseConditionsText(
                    text = stringResource(R.string.coupon_card_used),
                    R.color.coupon_card_sub_text
                )
            }
        )
        onSiteCoupon.isExpired() -> listOf(
            {
                CouponUseConditionsText(
                    text = stringResource(R.string.coupon_card_expired),
                    R.color.coupon_card_sub_text
                )
            }
        )
        else -> listOf(
            {
                CouponUseConditionsText(
                    text = OnSiteCouponDisplay.conditionText(context, model = onSiteCoupon),
                    R.color.coupon_card_sub_text
                )
            },
            {
                if (onSiteCoupon.isHighlighted) {
                    CouponUseConditionsText(
                        text = OnSiteCouponDisplay.displayLabel(context, onSiteCoupon),
                        R.color.coupon_card_highlight_text
                    )
                } else {
                    // A null discountAmount is formatted as 0 rather than hiding the line.
                    CouponUseConditionsText(
                        text = stringResource(
                            R.string.coupon_card_amount_format,
                            AmountFormatter().formatAmount((onSiteCoupon.coupon.discountAmount ?: 0L).toDouble(), 0)
                        ),
                        R.color.coupon_card_sub_text
                    )
                }
            }
        )
    }

    // A highlighted coupon's list is reversed so its highlight label comes before the condition
    // text. Used and expired coupons have one line, so the order is unaffected for them.
    UnselectedCouponCardContent(
        couponThumbnailContent = {
            CouponThumbnail(
                coupon = onSiteCoupon,
                couponThumbnailType = couponThumbnailType
            )
        },
        mainTitle = OnSiteCouponDisplay.title(context, onSiteCoupon),
        middleText = OnSiteCouponDisplay.periodText(context, model = onSiteCoupon),
        useConditionsContents = if (onSiteCoupon.isHighlighted) content2.reversed() else content2,
        expandAtEnd = selected,
        synchronizer = contentChangeWithIndexSynchronizer
    )
}
