/*
 * Renders a horizontal, auto-scrolling carousel of fixed-size 120x160 dp cards for nearby coupon
 * groups, followed by a "view more" card and, for domestic lists only, a "view merchants" card.
 * NearbyCouponList builds the item list and hands it to InfiniteAutoScrollLazyRow, whose item
 * lambda goes through NearbyCouponListContent to pick one of three card composables by item type.
 * Each card's click first sends an analytics click code and then calls one method on the shared
 * CouponBenefitsListener. The preview functions drive each card with a no-op listener from
 * previewBenefitsListener.
 */
package app.coupon.nearby

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.InfiniteAutoScrollLazyRow
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponBadge
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponItem as NearbyCouponListItem
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponItem.Group as CouponGroup
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize
import app.coupon.benefits.CouponBenefitsActions as CouponBenefitsListener
import app.analytics2.Analytics
import coupon.ui.R
import app.badge.CapsuleBadge

/**
 * Threshold on the number of coupon groups, not total items, at or above which NearbyCouponList
 * turns on auto-scrolling; it is public so other code can read it.
 */
const val SPAN_COUNT = 3

/**
 * Card for one coupon group: name and coupon count stacked at the top left, an optional colored
 * capsule badge below them, and a round thumbnail pinned to the bottom-right corner inside the
 * card padding.
 */
@Composable
internal fun NearbyCouponItem(
    index: Int,
    isDomestic: Boolean,
    couponGroup: CouponGroup,
    couponBenefitsListener: CouponBenefitsListener
) {
    // The analytics code uses a 1-based number, so position 0 yields a code ending in "cpnlist1"
    // (domestic) or "cpndtl1" (global). Groups are placed first in the carousel list, so if the
    // row passes list positions, this number matches the group's order.
    val couponIndex = index + 1

    // Modifier order matters: clip comes before background so the fill gets rounded corners, and
    // padding comes after background so the fill covers the whole 120x160 card while content is
    // inset. Anything noRipple attaches sits inside that padding.
    Box(
        modifier =
        Modifier
            .size(
                width = 120.dp,
                height = 160.dp
            )
            .clip(
                RoundedCornerShape(
                    10.dp
                )
            )
            .background(
                colorResource(
                    R.color.cardBackground
                )
            )
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            )
            .noRipple(
                onClick = {
                    val code =
                        if (isDomestic) "Mpayapp.pay/domcpn.cpnlist${couponIndex}"
                        else "Mpayapp.pay/glbcpn.cpndtl${couponIndex}"
                    Analytics.sendSimpleNClickEvent(code)
                    couponBenefitsListener.openUrlInApp(couponGroup.landingUrl)
                }
            )
    ) {
        // The column only fills the width, so the bottom-end image can overlap it when name, count
        // and badge grow tall.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A long group name is cut in the middle to one line instead of wrapping, so the card
            // height stays fixed.
            Text(
                text = couponGroup.name,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
                style =
                payTextStyle13(
                    color =
                    colorResource(
                        R.color.titleText
                    ),
                    fontWeight = FontWeight.W400,
                    lineHeight =
                    19.sp,
                    isSingleLine = true
                )
            )
            // The count goes into the couponCount format string, so its wording and plural form
            // come from resources.
            Text(
                text =
                stringResource(
                    R.string.couponCount,
                    couponGroup.numberOfCoupons
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
                style =
                payTextStyle14(
                    color =
                    colorResource(
                        R.color.bodyText
                    ),
                    fontWeight = FontWeight.W700,
                    lineHeight =
                    23.sp,
                    isSingleLine = true
                )
            )
            // Gap kept even when there is no badge, so the name and count sit in the same place on
            // every card.
            Spacer(modifier = Modifier.height(4.dp))
            // The badge is only drawn when the group carries one; a null badge leaves the space
            // below the spacer empty.
            couponGroup.badge?.let {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" strings and throws
                // IllegalArgumentException on anything else, so a malformed color from the badge
                // data fails during composition.
                val selectedColor = Color.parseColor(it.backgroundColor)
                val selectedTextColor = Color.parseColor(it.textColor)

                // The explicit background and text colors are passed next to a fixed NORMAL_BLACK
                // style, so the badge's own colors reach the badge together with that style.
                CapsuleBadge(
                    size = WelriTecCapsuleBadgeSize.SMALL,
                    style = WelriTecBadgeType.NORMAL_BLACK,
                    text = it.text,
                    textStartPadding = 5.dp,
                    backgroundColor = selectedColor,
                    textColor = selectedTextColor
                )
            }
        }

        // Aligned to BottomEnd of the padded box, so the 50 dp circle sits 12 dp from the right
        // and 16 dp from the bottom edge. The same placeholder painter is used while loading and
        // on failure, so a broken URL looks like a loading image.
        AsyncImage(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.imageBackground))
                .align(Alignment.BottomEnd),
            model = couponGroup.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            placeholder = painterResource(R.drawable.coupon_image_placeholder),
            error = painterResource(R.drawable.coupon_image_placeholder),
        )
    }
}

/**
 * Preview of a single domestic coupon card at position 0, using a badge and a blank third
 * constructor argument.
 */
@Composable
@Preview
fun NearbyCouponItemPreview() {
    val coupons =
        CouponGroup(
            "동네마트",
            12,
            "",
            "https://coupon.example",
            NearbyCouponBadge("500m", "#000000", "#1A000000")
        )

    // No-op listener, so clicking in the preview only runs the analytics call and then does
    // nothing.
    val couponBenefitsListener = previewBenefitsListener()
    NearbyCouponItem(0, true, coupons, couponBenefitsListener)
}

// show nearby stores carousel
@Composable
fun NearbyCouponList(
    couponGroups: NearbyCouponGroupList,
    isDomestic: Boolean,
    couponBenefitsListener: CouponBenefitsListener
) {
    // Rebuilt on every recomposition: all groups in their given order, then ViewMore, then
    // ViewMerchants for domestic lists only. With 2 domestic groups that gives 4 items.
    val list = mutableListOf<NearbyCouponListItem>()
    list.addAll(couponGroups.groups)
    // ViewMore is added even when there are no groups, so the row is never empty.
    list.add(NearbyCouponListItem.ViewMore)
    if (isDomestic) {
        list.add(NearbyCouponListItem.ViewMerchants)
    }

    // toList hands the row a read-only copy rather than the mutable builder. Auto-scroll counts
    // only real groups: 3 groups scroll, while 2 groups with the trailing cards (4 items) stay
    // still.
    InfiniteAutoScrollLazyRow(
        items = list.toList(),
        autoScroll = couponGroups.groups.size >= SPAN_COUNT,
        contentPadding = PaddingValues(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) { index, item ->
        NearbyCouponListContent(isDomestic, couponBenefitsListener, index, item)
    }
}

/**
 * Maps one carousel item to its card; the position is used only by coupon group cards, for their
 * analytics code.
 */
@Composable
private fun NearbyCouponListContent(
    isDomestic: Boolean,
    couponBenefitsListener: CouponBenefitsListener,
    index: Int,
    item: NearbyCouponListItem
) {
    when (item) {
        is CouponGroup -> {
            NearbyCouponItem(index, isDomestic, item, couponBenefitsListener)
        }

        is NearbyCouponListItem.ViewMore -> {
            NearbyCouponViewMoreItem(isDomestic, couponBenefitsListener)
        }

        is NearbyCouponListItem.ViewMerchants -> {
            NearbyCouponViewMerchantsItem(couponBenefitsListener)
        }
    }
}

/**
 * Trailing domestic-only card with a title, a link label with an arrow, and a looping animation in
 * the bottom-right corner. Its click sends the store click code and then calls onLoginClick on the
 * listener.
 */
@Composable
internal fun NearbyCouponViewMerchantsItem(
    couponBenefitsListener: CouponBenefitsListener
) {
    // End padding is 0 here, unlike the group card, so the animation aligned to BottomEnd reaches
    // the card's right edge. The column's own 12 dp end padding keeps the text off that edge.
    Box(
        modifier =
        Modifier
            .size(
                width = 120.dp,
                height = 160.dp
            )
            .clip(
                RoundedCornerShape(
                    10.dp
                )
            )
            .background(
                colorResource(
                    R.color.cardBackground
                )
            )
            .padding(
                start = 12.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 16.dp
            )
            .noRipple(
                onClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/domcpn.cpnstore")
                    couponBenefitsListener.onLoginClick()
                }
            )
    ) {
        Column(
            modifier =
            Modifier.fillMaxWidth()
                .padding(
                    end = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text =
                stringResource(
                    R.string.viewMerchantsTitle
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
                style =
                payTextStyle13(
                    color =
                    colorResource(
                        R.color.titleText
                    ),
                    fontWeight = FontWeight.W400,
                    lineHeight =
                    19.sp,
                    isSingleLine = true
                )
            )
            // The label and arrow share a row; the arrow is centered vertically against the 23 sp
            // text line.
            Row {
                Text(
                    text =
                    stringResource(
                        R.string.viewMerchantsLink
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.MiddleEllipsis,
                    maxLines = 1,
                    style =
                    payTextStyle14(
                        color =
                        colorResource(
                            R.color.bodyText
                        ),
                        fontWeight = FontWeight.W700,
                        lineHeight =
                        23.sp,
                        isSingleLine = true
                    )
                )
                Spacer(
                    modifier =
                    Modifier.width(
                        2.dp
                    )
                )
                // The arrow is tinted with the same bodyText color as the label next to it, so
                // both colors change together.
                Image(
                    painter =
                    painterResource(
                        R.drawable.arrow_icon
                    ),
                    contentDescription =
                    null,
                    modifier =
                    Modifier.size(
                        width = 8.dp,
                        height = 14.dp
                    ).align(Alignment.CenterVertically),
                    colorFilter =
                    ColorFilter.tint(
                        colorResource(
                            R.color.bodyText
                        )
                    )
                )
            }
        }
        // Only the height is fixed at 49 dp, so the width follows the animation's own aspect
        // ratio.
        InfiniteLottieAnimation(
            modifier =
            Modifier.height(49.dp).align(Alignment.BottomEnd),
            rawRes = R.raw.merchants_animation
        )
    }
}

/**
 * Preview of the merchants card with a no-op listener.
 */
@Composable
@Preview
fun NearbyCouponViewMerchantsItemPreview() {
    val couponBenefitsListener = previewBenefitsListener()
    NearbyCouponViewMerchantsItem(couponBenefitsListener)
}

/**
 * "View more" card with an icon above a label, centered in the card. It has no padding because the
 * content is centered. The click sends a domestic or global "more" click code, then calls
 * onCloseClick on the listener.
 */
@Composable
internal fun NearbyCouponViewMoreItem(
    isDomestic: Boolean,
    couponBenefitsListener: CouponBenefitsListener
) {
    // contentAlignment centers the column within the box, and the column also fills the box and
    // centers its own children, so the icon and label end up in the middle of the 120x160 card.
    Box(
        modifier =
        Modifier
            .size(
                width = 120.dp,
                height = 160.dp
            )
            .clip(
                RoundedCornerShape(
                    10.dp
                )
            )
            .background(
                colorResource(
                    R.color.cardBackground
                )
            )
            .noRipple(
                onClick = {
                    val code =
                        if (isDomestic) "Mpayapp.pay/domcpn.more" else "Mpayapp.pay/glbcpn.more"
                    Analytics.sendSimpleNClickEvent(code)
                    couponBenefitsListener.onCloseClick()
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.view_more_icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(4.dp))
            // No maxLines or overflow is set here, so a long translated label can wrap to more
            // lines, unlike the other cards' one-line texts.
            Text(
                text = stringResource(R.string.viewMore),
                textAlign = TextAlign.Center,
                style =
                payTextStyle14(
                    color =
                    colorResource(
                        R.color.bodyText
                    ),
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}

/**
 * Preview of the view-more card in its domestic variant.
 */
@Composable
@Preview
fun NearbyCouponViewMoreItemPreview() {
    val couponBenefitsListener = previewBenefitsListener()
    NearbyCouponViewMoreItem(true, couponBenefitsListener)
}

/**
 * Listener whose every method does nothing, shared by the three previews so they can render and
 * receive clicks without navigation. Being public, it can also be reached outside this file.
 */
fun previewBenefitsListener(): CouponBenefitsListener = object : CouponBenefitsListener {
    override fun onBackClick() {
    }

    override fun openUrl(url: String) {
    }

    override fun onRetryClick() {
    }

    override fun onLoginClick() {
    }

    override fun openUrlInApp(url: String) {
    }

    override fun onCloseClick() {
    }
}
