/*
 * Draws a place coupon card in Compose that switches between a compact summary and an expanded
 * view with a barcode and action buttons, depending on isSelected. PlaceCouponCard owns the
 * rounded frame, the selection border and the click. It builds the summary once as a lambda and
 * hands it to whichever branch is active, so the expanded view shows the same summary above its
 * barcode. The summary chooses a thumbnail state and a list of condition texts from the coupon's
 * used, expired and nearby status. The barcode URL is built from a width and height held in state
 * that layout fills in after the first measure.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import barcode.BarcodeImageUrlFactory
import app.ui.button.BoxButtonRes
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.pririnor.payapp.common.compose.contentSizeAnimationSpec
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.ui.lifecycle.CouponLabelFormatter
import feature.coupon.callback.CouponEventHandler
import coupon.ui.model.PlaceCouponUiModel
import resources.R
import app.util.DateFormatUtil

/**
 * The caller owns selection: this composable only reports taps through onClick and redraws from
 * isSelected.
 */
@Composable
fun PlaceCouponCard(
    context: Context,
    contentChangeWithIndexSynchronizer: ContentChangeWithIndexSynchronizer,
    placeCoupon: PlaceCouponUiModel,
    couponDetailListener: CouponEventHandler,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // A selected card gets a 1dp border in the selected color; an unselected one keeps a hairline
    // transparent border, so no outline shows. animateContentSize animates the height change when
    // the barcode and buttons appear or disappear.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = HORIZONTAL_PADDING.dp)
                .background(
                    colorResource(R.color.place_coupon_card_background),
                    RoundedCornerShape(12.dp),
                )
                .border(
                    if (isSelected) 1.dp else Dp.Hairline,
                    if (isSelected) colorResource(R.color.place_coupon_card_selected_border) else Color.Transparent,
                    RoundedCornerShape(12.dp),
                )
                .animateContentSize(contentSizeAnimationSpec())
                // Click without a ripple indication
                .composed {
                    // The interaction source is remembered inside composed, so each element that
                    // uses this modifier keeps its own source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClick() }
                },
    ) {
        // Both branches call this one lambda, so the summary rows are built from the same coupon,
        // selection flag and synchronizer whether the card is collapsed or expanded.
        val unSelectedPlaceCouponContent: @Composable () -> Unit = {
            UnSelectedPlaceCouponContent(placeCoupon, isSelected, contentChangeWithIndexSynchronizer)
        }
        if (!isSelected) {
            // When collapsed, the summary sits inside UnselectedCouponCard. When expanded, it is
            // placed at the top of SelectedPlaceCouponCard's padded column.
            UnselectedCouponCard { unSelectedPlaceCouponContent() }
        } else {
            SelectedPlaceCouponCard(
                context = context,
                placeCoupon = placeCoupon,
                couponDetailListener = couponDetailListener,
                unSelectedPlaceCouponContent = unSelectedPlaceCouponContent,
            )
        }
    }
}

@Composable
fun UnSelectedPlaceCouponContent(
    placeCoupon: PlaceCouponUiModel,
    isSelected: Boolean,
    contentChangeWithIndexSynchronizer: ContentChangeWithIndexSynchronizer,
) {
    val context = LocalContext.current

    // The branches below are checked in order, so a coupon that is both used and expired takes the
    // USED thumbnail and the usage-record text. A nearby coupon that is used or expired never
    // reaches the NEAR_BY_STORE branch.
    var thumbnailType = CouponThumbnailType.NONE
    var dateTextCompose: List<@Composable () -> Unit> = emptyList()
    when {
        placeCoupon.isUsed() -> {
            thumbnailType = CouponThumbnailType.USED
            dateTextCompose =
                listOf { CouponUsageRecordText() }
        }
        placeCoupon.isExpired() -> {
            thumbnailType = CouponThumbnailType.EXPIRED
            dateTextCompose =
                listOf { ElapsedDayText() }
        }

        // The nearby and default branches build the same two texts: the abbreviated use condition
        // first, then either the expiring-soon label or the formatted expiry date. They differ
        // only in the thumbnail type.
        placeCoupon.isNear -> {
            thumbnailType = CouponThumbnailType.NEAR_BY_STORE
            dateTextCompose =
                listOf(
                    {
                        CouponUseConditionsText(
                            text = placeCoupon.coupon.displayAbbrUseCondition,
                            textColorId = R.color.place_coupon_use_condition_text,
                        )
                    },
                    {
                        // An expiring-soon coupon shows the formatted label in the label color.
                        // Otherwise it shows the short expiry date, inserted into
                        // place_coupon_date_format, in the normal condition color.
                        if (placeCoupon.isExpiringSoon()) {
                            CouponUseConditionsText(
                                text = CouponLabelFormatter.formatCouponLabel(context, placeCoupon),
                                textColorId = R.color.place_coupon_label_text,
                            )
                        } else {
                            CouponUseConditionsText(
                                text =
                                    stringResource(
                                        R.string.place_coupon_date_format,
                                        DateFormatUtil.formatShortDate(
                                            placeCoupon.expiryDate,
                                        ),
                                    ),
                                textColorId = R.color.place_coupon_use_condition_text,
                            )
                        }
                    },
                )
        }

        else -> {
            thumbnailType = CouponThumbnailType.NONE
            dateTextCompose =
                listOf(
                    {
                        CouponUseConditionsText(
                            text = placeCoupon.coupon.displayAbbrUseCondition,
                            textColorId = R.color.place_coupon_use_condition_text,
                        )
                    },
                    {
                        if (placeCoupon.isExpiringSoon()) {
                            CouponUseConditionsText(
                                text = CouponLabelFormatter.formatCouponLabel(context, placeCoupon),
                                textColorId = R.color.place_coupon_label_text,
                            )
                        } else {
                            CouponUseConditionsText(
                                text =
                                    stringResource(
                                        R.string.place_coupon_date_format,
                                        DateFormatUtil.formatShortDate(placeCoupon.expiryDate),
                                    ),
                                textColorId = R.color.place_coupon_use_condition_text,
                            )
                        }
                    },
                )
        }
    }

    // Reversing moves the expiring-soon label ahead of the use condition. For example, a nearby
    // expiring-soon coupon goes from [condition, label] to [label, condition]. For used or expired
    // coupons the list has one entry, so reversing changes nothing.
    if (placeCoupon.isExpiringSoon()) dateTextCompose = dateTextCompose.reversed()

    // expandAtEnd receives isSelected, so the summary's layout can differ once the card is
    // expanded. The synchronizer is passed through unchanged.
    UnselectedCouponCardContent(
        couponThumbnailContent = {
            CouponThumbnail(
                coupon = placeCoupon,
                couponThumbnailType = thumbnailType,
            )
        },
        mainTitle = placeCoupon.coupon.businessName,
        middleText = placeCoupon.coupon.displayBenefit,
        useConditionsContents = dateTextCompose,
        expandAtEnd = isSelected,
        synchronizer = contentChangeWithIndexSynchronizer,
    )
}

/**
 * Shows the shared summary, then a barcode image sized to its measured slot, then a detail button,
 * plus a primary button only while the coupon can still be used.
 */
@Composable
fun SelectedPlaceCouponCard(
    context: Context,
    placeCoupon: PlaceCouponUiModel,
    couponDetailListener: CouponEventHandler,
    unSelectedPlaceCouponContent: @Composable () -> Unit,
) {
    // Both sizes start at 0, so the first request asks for a 0×0 barcode. Once layout reports the
    // real size, these states change, the card recomposes and a new URL with the measured pixels
    // is requested. For example, the 107dp height becomes 321 px at density 3.
    var width by remember { mutableIntStateOf(0) }
    var height by remember { mutableIntStateOf(0) }
    val barcodeImageRequest =
        ImageRequest
            .Builder(context)
            .data(
                BarcodeImageUrlFactory.create(
                    placeCoupon.coupon.userCouponCode,
                    placeCoupon.coupon.couponType,
                    width,
                    height,
                ),
            )
            .placeholder(R.drawable.place_coupon_image_placeholder)
            .error(R.drawable.place_coupon_image_placeholder)
            .build()

    Column(
        modifier =
            Modifier
                .padding(
                    start = HORIZONTAL_PADDING.dp,
                    top = VERTICAL_PADDING.dp,
                    end = HORIZONTAL_PADDING.dp,
                    bottom = BOTTOM_PADDING.dp,
                ),
    ) {
        // This is the same lambda that PlaceCouponCard would have shown collapsed, so the top of
        // the card keeps the same content when it expands.
        unSelectedPlaceCouponContent()
        Spacer(modifier = Modifier.height(SPACER_HEIGHT.dp))
        AsyncImage(
            model = barcodeImageRequest,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(BARCODE_HEIGHT.dp)
                    .onGloballyPositioned { coordinates ->
                        width = coordinates.size.width
                        // The callback runs on every layout pass. Only a change in size rebuilds
                        // the request, because writing an equal value to an int state does not
                        // invalidate it.
                        height = coordinates.size.height
                    },
        )
        Spacer(modifier = Modifier.height(BUTTONS_SPACER_HEIGHT.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The row splits its width 4 to 6 after the 8dp gap when both buttons are shown. When
            // the primary button is hidden, this button's weight alone fills the whole row.
            BoxButtonRes(
                modifier = Modifier.weight(4f),
                size = WelriTecBoxButtonSize.MEDIUM,
                style = WelriTecButtonStyle.TERTIARY,
                text = R.string.place_coupon_secondary_button,
                onClick = {
                    couponDetailListener.onPlaceDetail(placeCoupon)
                },
            )
            // The primary action appears only for coupons that are neither used nor expired, which
            // matches the order of the states checked in the summary.
            if (!placeCoupon.isUsed() && !placeCoupon.isExpired()) {
                BoxButtonRes(
                    modifier =
                        Modifier
                            .weight(6f),
                    size = WelriTecBoxButtonSize.MEDIUM,
                    style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    text = R.string.place_coupon_primary_button,
                ) {
                    couponDetailListener.onDetailClick(placeCoupon)
                }
            }
        }
    }
}

/**
 * All layout constants are in dp. The horizontal padding is applied twice: once outside the card's
 * background and again inside the expanded column.
 */
private const val HORIZONTAL_PADDING = 20
private const val BOTTOM_PADDING = 20
private const val VERTICAL_PADDING = 16
private const val SPACER_HEIGHT = 10
private const val BARCODE_HEIGHT = 107
private const val BUTTONS_SPACER_HEIGHT = 20
