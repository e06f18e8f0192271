/*
 * Renders the popular-benefits section of the coupon benefits screen as a horizontal row of fixed
 * 120 by 160 dp cards. PopularBenefitsScreen picks skeleton, empty, error or success content from
 * the sync state of the UiDataState. The success path puts two extra cards, "view more" and
 * merchants, after the benefit entities and hands the whole list to InfiniteAutoScrollLazyRow.
 * Each card stacks the shared texture, a text block and an image inside a clipped box with the
 * gradient border. A click on a card sends an analytics event first and then calls a
 * CouponBenefitsActions method, with domestic or global variants chosen by
 * viewModel.isNearbyEnabled().
 */
package app.coupon.popularbenefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.InfiniteAutoScrollLazyRow
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.extension.parseColorOrNull
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab
import app.coupon.R
import app.coupon.benefits.CouponBenefitsActions
import app.coupon.benefits.CouponBenefitsEmptyScreen
import app.coupon.benefits.CouponBenefitsErrorScreen
import app.coupon.benefits.CouponBenefitsSkeleton
import app.analytics2.Analytics
import androidx.compose.ui.text.style.TextAlign

// Minimum number of popular benefits for the row to scroll automatically
const val AUTO_SCROLL_MIN_COUNT = 3

/**
 * Builds the row from the given benefits plus the two trailing cards. The auto-scroll test counts
 * only the benefits, not the extra cards, so two benefits make a four-card row that still does not
 * scroll automatically.
 */
@Composable
fun PopularBenefitsSuccessScreen(
    popularBenefits: List<CouponListItem>,
    viewModel: CouponBenefitsViewModel,
    couponBenefitsListener: CouponBenefitsActions
) {
    // Entities come first, so the index the row passes to PopularBenefitItem matches the entity's
    // 0-based position in popularBenefits. ViewMore and ViewMerchants always take the last two
    // slots.
    val itemList = buildList {
        addAll(popularBenefits)
        add(CouponListItem.ViewMore)
        add(CouponListItem.ViewMerchants)
    }
    InfiniteAutoScrollLazyRow(
        items = itemList,
        autoScroll = (popularBenefits.size >= AUTO_SCROLL_MIN_COUNT),
        contentPadding = PaddingValues(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) { index, item ->
        when (item) {
            is CouponListItem.ViewMerchants -> PopularBenefitViewMerchantsItem(
                isDomestic = viewModel.isNearbyEnabled(),
                couponBenefitsListener = couponBenefitsListener
            )

            is CouponListItem.ViewMore -> PopularBenefitViewMoreItem(
                isDomestic = viewModel.isNearbyEnabled(),
                couponBenefitsListener = couponBenefitsListener
            )

            is CouponListItem.Entity -> PopularBenefitItem(
                index = index,
                benefit = item,
                viewModel = viewModel,
                couponBenefitsListener = couponBenefitsListener
            )
        }
    }
}

/**
 * Leaves text of up to maxSize characters unchanged. Longer text is cut to its first maxSize
 * UTF-16 characters and gets "..." appended, so the result can be maxSize + 3 long. For example,
 * truncateText(8, "Weekend deal!") has length 13, which is more than 8, and returns "Weekend ...".
 */
fun truncateText(maxSize: Int, text: String): String {
    return if (text.length > maxSize) {
        text.substring(0, maxSize) + "..."
    } else {
        text
    }
}

@Composable
fun Modifier.popularBenefitBorder(): Modifier {
    return border(
        width = 2.dp, brush = Brush.linearGradient(
            colors = listOf(
                colorResource(R.color.popular_benefit_border_1),
                colorResource(R.color.popular_benefit_border_2),
                colorResource(R.color.popular_benefit_border_3),
                colorResource(R.color.popular_benefit_border_4)
            )
        ), shape = RoundedCornerShape(10.dp)
    )
}

@Composable
fun PopularBenefitItem(
    index: Int,
    benefit: CouponListItem.Entity,
    viewModel: CouponBenefitsViewModel,
    couponBenefitsListener: CouponBenefitsActions
) {
    // Falls back to the resource color whenever promotionColor cannot be parsed, which
    // parseColorOrNull signals by returning null.
    val backgroundColor = benefit.promotionColor.parseColorOrNull()?.let { Color(it) }
        ?: colorResource(R.color.popular_benefit_background)

    Box(
        modifier = Modifier
            .size(
                width = 120.dp,
                height = 160.dp
            ).clip(RoundedCornerShape(10.dp)).background(backgroundColor).popularBenefitBorder().composed {
                // A null indication means the tap shows no ripple or other press feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    viewModel.isNearbyEnabled().let {
                        // The event name is a domestic or global prefix followed by the 1-based
                        // card position. For example, the first card with nearby enabled gives
                        // index 0 and sends "Mpayapp.pay/domevent.selectevent1". The event is sent
                        // before openUrl runs.
                        Analytics.sendSimpleNClickEvent((if (it) "Mpayapp.pay/domevent.selectevent" else "Mpayapp.pay/glbevent.selectevent") + "${index + 1}")
                    }
                    couponBenefitsListener.openUrl(benefit.linkUrl)
                }
            }) {
        // Box children draw in order, so the texture sits under the text and the logo.
        PopularBenefitTexture()
        PopularBenefitItemText(
            showIcon = false,
            title = benefit.exposeTitle,
            description = benefit.promotionName,
            modifier = Modifier.align(Alignment.TopStart)
        )
        // The placeholder drawable is shown while the logo loads and again if loading fails, so
        // the card always shows a filled circle in its bottom-end corner.
        AsyncImage(
            modifier = Modifier
                .padding(end = 12.dp, bottom = 16.dp)
                .size(50.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.popular_benefit_foreground))
                .align(Alignment.BottomEnd),
            model = benefit.logoImageUrl,
            contentDescription = null,
            placeholder = painterResource(R.drawable.popular_benefit_logo_placeholder),
            error = painterResource(R.drawable.popular_benefit_logo_placeholder)
        )
    }
}

@Composable
fun PopularBenefitItemText(
    showIcon: Boolean, title: String, description: String, modifier: Modifier
) {
    Column(
        modifier = modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp)
    ) {
        // The title is capped at 8 characters plus the ellipsis on a single line. The description
        // below it is capped at 12 characters on at most two lines.
        Text(
            text = truncateText(8, title),
            maxLines = 1,
            style = payTextStyle13(colorResource(R.color.popular_benefit_text), FontWeight.W400, TextAlign.Start, 19.sp, null, true)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = truncateText(12, description),
                maxLines = 2,
                style = payTextStyle16(colorResource(R.color.popular_benefit_text), FontWeight.W700, TextAlign.Start, 23.sp, null, true)
            )
            // Only the merchants card passes true here. The icon then sits just after the
            // description, centred vertically with it.
            if(showIcon) {
                Spacer(Modifier.width(3.dp))
                Image(
                    painter = painterResource(R.drawable.popular_benefit_text_icon),
                    contentDescription = null,
                    modifier = Modifier.size(width = 8.dp, height = 14.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.popular_benefit_foreground))
                )
            }
        }
    }
}

@Composable
fun PopularBenefitTexture() {
    Image(
        painter = painterResource(R.drawable.popular_benefit_texture),
        contentDescription = null,
        modifier = Modifier
            .size(
                width = 120.dp,
                height = 160.dp
            )
            .graphicsLayer {
                // The overlay blend at 60% opacity lets the texture shade the card's background
                // color instead of covering it.
                blendMode = BlendMode.Overlay
                alpha = 0.6f
            })
}

@Composable
fun PopularBenefitViewMerchantsItem(
    isDomestic: Boolean,
    couponBenefitsListener: CouponBenefitsActions
) {
    Box(
        modifier = Modifier.size(width = 120.dp, height = 160.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.popular_benefit_merchants_background))
            .popularBenefitBorder()
            .composed {
                // The last handled click time is remembered inside composed, so it survives
                // recomposition of this card but starts again at 0 if the card leaves composition.
                // Starting at 0 means the first click always passes the check.
                var lastClickTime by remember { mutableLongStateOf(0L) }
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Ignores clicks that come within 2 seconds of the last handled one
                    val now = System.currentTimeMillis()
                    // Example: a click handled at time t sets lastClickTime to t. A second click
                    // at t + 1500 ms is dropped, and one at t + 2000 ms is handled and moves
                    // lastClickTime forward.
                    if (now - lastClickTime >= 2000L) {
                        lastClickTime = now
                        Analytics.sendSimpleNClickEvent(if (isDomestic) Constants.Mpayapp.DOMEVENT_VIEWALLSTORE else Constants.Mpayapp.GLBEVENT_VIEWALLSTORE)
                        // Opens the merchants list URL for both the domestic and the global
                        // variant. Only the analytics event name and the title differ between
                        // them.
                        couponBenefitsListener.openUrl(MF_MERCHANTS_LIST_URL)
                    }
                }
            }
    ) {
        PopularBenefitTexture()
        PopularBenefitItemText(
            showIcon = true,
            title = stringResource(if (isDomestic) R.string.popular_benefit_merchants_title_domestic else R.string.popular_benefit_merchants_title_global),
            description = stringResource(R.string.popular_benefit_merchants_description),
            modifier = Modifier.align(Alignment.TopStart)
        )
        Image(
            painter = painterResource(R.drawable.popular_benefit_merchants_image),
            contentDescription = stringResource(R.string.popular_benefit_merchants_description),
            modifier = Modifier.padding(end = 12.dp, bottom = 16.dp).size(50.dp).align(Alignment.BottomEnd)
        )
    }
}

@Composable
fun PopularBenefitViewMoreItem(
    isDomestic: Boolean,
    couponBenefitsListener: CouponBenefitsActions
) {
    Box(
        modifier = Modifier
            .size(
                width = 120.dp, height = 160.dp
            )
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.popular_benefit_view_more_background))
            .popularBenefitBorder()
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The event name depends only on isDomestic, not on the card's position in the
                    // row.
                    Analytics.sendSimpleNClickEvent(if (isDomestic) "Mpayapp.pay/domevent.showallevent" else "Mpayapp.pay/glbevent.showallevent")
                    // The "view more" card triggers the same onBackClick action as the button on
                    // the empty screen.
                    couponBenefitsListener.onBackClick()
                }
            }
    ) {
        PopularBenefitTexture()
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.popular_benefit_view_more_icon),
                contentDescription = stringResource(R.string.popular_benefit_view_more),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.popular_benefit_foreground))
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(R.string.popular_benefit_view_more),
                style = payTextStyle16(colorResource(R.color.popular_benefit_foreground), FontWeight.W700, TextAlign.Center, 23.sp),
            )
        }
    }
}

@Composable
fun PopularBenefitsScreen(
    viewModel: CouponBenefitsViewModel,
    couponBenefitsListener: CouponBenefitsActions,
    popularBenefits: UiDataState<List<CouponListItem>>,
) {
    // Any sync state other than InProgress, Idle or Error renders nothing at all.
    when (val syncState = popularBenefits.syncState) {
        SyncState.InProgress -> {
            CouponBenefitsSkeleton()
        }

        SyncState.Idle -> {
            // An Idle state with no data shows the empty screen, so the success screen is never
            // given an empty list from here.
            if (popularBenefits.data.isEmpty()) {
                CouponBenefitsEmptyScreen(CouponBenefitsTab.BENEFIT) {
                    couponBenefitsListener.onBackClick()
                }
            } else {
                PopularBenefitsSuccessScreen(popularBenefits.data, viewModel, couponBenefitsListener)
            }
        }

        is SyncState.Error -> {
            // The retry action asks the view model to load the popular benefits again. What the
            // row shows next follows whatever new state that produces.
            CouponBenefitsErrorScreen(syncState.throwable) {
                viewModel.loadPopularBenefits()
            }
        }

        else -> { }
    }
}
