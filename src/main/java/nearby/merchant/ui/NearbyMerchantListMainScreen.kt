/*
 * Renders one entry of a nearby-merchant list in Compose, and the caller supplies each item with
 * its position and the last position. Every entry shows a circular thumbnail, the title with an
 * optional colored badge, and a line with distance, an arrow icon and review count. Tapping the
 * entry opens the item's place URL through the given WebViewNavigator. Entries before the last are
 * followed by an inset divider. The last entry is followed instead by a bordered "view all"
 * button, which opens a static page URL built from the ApiRouterFacade. Nothing is kept between
 * compositions; each call reads only its parameters.
 */
package nearby.merchant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.pririnor.payapp.common.compose.payTextStyle11
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.extension.formatInteger
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.ui.R
import coil3.transform.CircleCropTransformation
import app.payment.model.NearbyMerchant
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade

/**
 * Draws the item, then picks what follows it by comparing index with lastIndex. With lastIndex 4,
 * indexes 0 to 3 get a divider and index 4 gets the view-all button. Any index equal to or above
 * lastIndex takes the button branch, so the caller must pass the true last position to get exactly
 * one button.
 */
@Composable
fun NearbyMerchantListMainScreen(
    index: Int,
    lastIndex: Int,
    item: NearbyMerchant,
    inAppBrowser: WebViewNavigator,
    appBaseApiRouterAccessor: ApiRouterFacade
) {
    NearByMerchantItemView(item, inAppBrowser)
    if (index < lastIndex) {
        // The divider is inset 20dp on both sides to line up with the row's horizontal padding.
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp),
            thickness = 1.dp,
            color = colorResource(R.color.dividerColor),
        )
    } else {
        // 마지막에 자세히 보기 버튼 추가
        LastMerchantItemDecoration(inAppBrowser, appBaseApiRouterAccessor)
    }
}

@Composable
private fun NearByMerchantItemView(
    item: NearbyMerchant,
    inAppBrowser: WebViewNavigator,
) {
    // The context is read during composition so the click lambda can capture it, because
    // LocalContext cannot be read inside a plain callback.
    val context = LocalContext.current
    // Captures the current item's placeUrl. The row therefore opens whatever URL the item held
    // when it was last composed.
    val openItemLink: () -> Unit = {
        inAppBrowser.open(
            context,
            item.placeUrl,
        )
    }

    // clickable comes before padding in the chain, so the padded area around the content also
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = openItemLink)
            .padding(horizontal = 20.dp, vertical = 18.dp),
    ) {
        // The same placeholder drawable is shown while loading and when loading fails. The image
        // is circle-cropped and sized to 42dp. A null contentDescription marks it as decorative
        // for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.thumbnailImageUrl)
                .crossfade(true)
                .placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
        )
        Spacer(Modifier.size(10.dp))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Row {
                // weight(1f, fill = false) lets a long title shrink and ellipsize so the badge
                // keeps its space. A short title only wraps its text, so the badge sits right
                // after it.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .weight(1f, fill = false)
                        .height(22.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = item.title,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = payTextStyle16(
                            color = colorResource(R.color.titleColor),
                            fontWeight = FontWeight.Bold,
                        )
                    )
                }
                // A null badge draws nothing, leaving the title alone on the first line.
                item.badge?.let { badgeInfo ->
                    // 색상 문자열을 해석하지 못하면 배지를 그리지 않음
                    runCatching {
                        // Both color strings are parsed before the Box is emitted. A failure on
                        // either one therefore stops ahead of any badge drawing.
                        val badgeTextColor = badgeInfo.textColor.toColorInt()
                        val badgeBackgroundColor = badgeInfo.backgroundColor.toColorInt()
                        // The start padding is applied before background, so the 4dp gap lies
                        // outside the pill. The later 6dp horizontal padding lies inside it. A
                        // 20dp corner radius on a 19dp height makes the ends fully round.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(19.dp)
                                .padding(start = 4.dp)
                                .background(
                                    Color(badgeBackgroundColor),
                                    RoundedCornerShape(20.dp)
                                )
                                .padding(horizontal = 6.dp)
                                .align(Alignment.CenterVertically),
                        ) {
                            Text(
                                text = badgeInfo.text,
                                modifier = Modifier.align(Alignment.Center),
                                maxLines = 1,
                                style = payTextStyle11(
                                    color = Color(badgeTextColor),
                                    fontWeight = FontWeight.Bold,
                                )

                            )
                        }
                    }
                }
            }
            // The second line shows distance, the arrow icon and review count, separated by fixed
            // 6dp spacers.
            Row {
                Box(
                    modifier = Modifier.height(20.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // distanceFormatted is shown as given, with no formatting applied here.
                    Text(
                        text = item.distanceFormatted,
                        textAlign = TextAlign.Center,
                        style = payTextStyle14(
                            color = colorResource(R.color.subtitleColor),
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
                Spacer(Modifier.width(6.dp))
                // The arrow is centered vertically on its own, because the neighboring Boxes set
                // their height to 20dp.
                Image(
                    painter = painterResource(R.drawable.arrow_icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                Spacer(Modifier.width(6.dp))
                Box(
                    modifier = Modifier.height(20.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The review count goes through formatInteger first, and the result is passed
                    // as the argument of the reviewCountFormat string resource.
                    Text(
                        text = stringResource(
                            R.string.reviewCountFormat,
                            item.reviewCount.formatInteger()
                        ),
                        textAlign = TextAlign.Center,
                        style = payTextStyle14(
                            color = colorResource(R.color.reviewCountColor),
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
            }
        }
    }
}


/**
 * Adds 10dp of space, a 48dp-tall view-all button, and 30dp of space below it to close the list.
 */
@Composable
private fun LastMerchantItemDecoration(
    inAppBrowser: WebViewNavigator,
    appBaseApiRouterAccessor: ApiRouterFacade,
) {
    val context = LocalContext.current
    Column() {
        Spacer(Modifier.height(10.dp))
        // Padding comes before border and background, so the rounded outline is inset 20dp from
        // each side. Background comes later in the chain, so it is drawn as the border's content,
        // and the border stays visible on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 20.dp)
                // 테두리 그리기
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.borderColor),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    color = colorResource(R.color.backgroundColor),
                    shape = RoundedCornerShape(10.dp)
                )
                .noRipple {
                    // The page URL is built on each tap from the router facade and the
                    // NPAY_NEARBY_LOCATION_INFO key. It is not cached.
                    inAppBrowser.open(
                        context,
                        PayUrlMapper.buildStaticPageUrl(
                            appBaseApiRouterAccessor,
                            PayStaticUrl.NPAY_NEARBY_LOCATION_INFO
                        ),
                    )
                },
        ) {
            // The label is centered in the 48dp box and uses the same title color as the merchant
            // names.
            Text(
                text = stringResource(R.string.viewAllLabel),
                modifier = Modifier.align(Alignment.Center),
                style = payTextStyle16(
                    color = colorResource(R.color.titleColor),
                    fontWeight = FontWeight.Medium,
                )
            )
        }
        Spacer(Modifier.height(30.dp))
    }
}
