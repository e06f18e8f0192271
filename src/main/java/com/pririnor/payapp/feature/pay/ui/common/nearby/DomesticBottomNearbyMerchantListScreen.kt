/*
 * Draws the nearby-merchant card: a header with a link that opens the full-list bottom sheet, then
 * a body chosen by the sync state of the caller's UiDataState. When idle, the body is up to five
 * merchant rows followed by a map button; while in progress, it is a loading view. Merchant data
 * flows down from the caller, and taps flow back up through NearbyMerchantListViewModel to open a
 * merchant URL or the map, each tap also sending an analytics click event. LocationManager's
 * locationState decides whether a permission-and-terms prompt sits above the rows, and that
 * prompt's retry calls the manager. A small location animation, which replays on tap, is also
 * defined here.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics2.Analytics
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.bodySmallTextStyle
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.captionTextStyle
import com.pririnor.payapp.common.compose.headlineTextStyle
import com.pririnor.payapp.common.compose.titleLargeTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.extension.noRippleWithSingleClick
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.coupon.ui.location.LocationPermissionAndTermsNotAgreedContent
import com.pririnor.payapp.feature.pay.ui.R
import app.payment.model.NearbyMerchant
import app.payment.model.NearbyMerchantEntity
import coil3.transform.CircleCropTransformation

/**
 * Entry composable for the card. It renders the header whatever the state, and the body only for
 * Idle and InProgress.
 */
@Composable
fun MainBottomNearbyMerchantListScreen(
    currentFragment: Fragment,
    nearByMerchantList: UiDataState<NearbyMerchantEntity>,
    viewModel: NearbyMerchantListViewModel,
    locationManager: LocationManager
) {
    // Modifier order matters here. The first padding insets the rounded background 16dp from the
    // screen edges, and the second padding, applied after background, spaces the content inside
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.e1))
            .padding(start = 16.dp, end = 16.dp)
            .background(colorResource(R.color.tp), RoundedCornerShape(12.dp))
            .padding(start = 18.dp, top = 22.dp, end = 18.dp, bottom = 24.dp)
    ) {
        CurrentLocationView(currentFragment, nearByMerchantList.data, viewModel, locationManager)
        // Only Idle and InProgress draw a body. Any other SyncState value leaves just the header
        // showing.
        when (nearByMerchantList.syncState) {
            SyncState.Idle -> {
                NearByMerchantListView(currentFragment, nearByMerchantList.data, locationManager, viewModel)
                NearByLocationShowMapView(nearByMerchantList.data, viewModel)
            }

            SyncState.InProgress -> {
                // weight(1f) lets the loading view take the height left under the header, so the
                // card keeps the height set by heightIn above.
                LoadingNearByMerchantListView(Modifier.fillMaxWidth().weight(1f))
            }

            else -> {}
        }
    }
}

/**
 * Header row with the title on the left and a tappable link on the right, pushed apart by
 * SpaceBetween. Only currentFragment is read here.
 */
@Composable
fun CurrentLocationView(
    currentFragment: Fragment,
    nearByMerchantList: NearbyMerchantEntity,
    viewModel: NearbyMerchantListViewModel,
    locationManager: LocationManager
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.aj),
                textAlign = TextAlign.Start,
                style = headlineTextStyle(colorResource(R.color.sp), FontWeight.Bold)
            )
            Row(
                modifier = Modifier.noRipple {
                    // The sheet is shown on the fragment's child fragment manager, which ties it
                    // to the hosting fragment's lifecycle.
                    NearbyMerchantListBottomSheetFragment.show(currentFragment.childFragmentManager)
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/store.fulllist")
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.bj),
                    style = bodyTextStyle(colorResource(R.color.qp), FontWeight.Normal)
                )
                Spacer(Modifier.width(3.dp))
                Image(
                    painter = painterResource(R.drawable.gq),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.qp))
                )
            }
        }
    }
}

/**
 * A 20dp location icon animation that plays once on first composition and, when tapped, replays
 * and calls observeNearbyMerchantLocation.
 */
@Composable
fun LocationLottieAnimation(
    locationManager: LocationManager,
    currentFragment: Fragment,
    viewModel: NearbyMerchantListViewModel
) {
    val locationState by locationManager.locationState.collectAsStateWithLifecycle()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.x))
    var isPlaying by remember { mutableStateOf(true) }
    // With iterations = 1 the progress stops at 1.0 after a single pass. Because restartOnPlay is
    // true, setting isPlaying back to true starts again from frame 0 instead of staying at the
    // end.
    val loadingProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        restartOnPlay = true,
        iterations = 1
    )
    // Stop playing once the single iteration has finished
    LaunchedEffect(loadingProgress) {
        // The effect reruns on every progress change. Checking isPlaying as well means the flag is
        // written once, when progress first reaches 1.0.
        if (loadingProgress >= 1.0f && isPlaying) {
            isPlaying = false
        }
    }
    LottieAnimation(
        composition = composition,
        progress = { loadingProgress },
        modifier = Modifier
            .size(20.dp)
            .noRippleWithSingleClick {
                // Flipping isPlaying to true replays the animation from the start, because of
                // restartOnPlay above.
                isPlaying = true
                observeNearbyMerchantLocation(locationManager, currentFragment, viewModel)
            }
    )
}

@Composable
fun NearByMerchantListView(
    currentFragment: Fragment,
    nearByMerchantList: NearbyMerchantEntity,
    locationManager: LocationManager,
    viewModel: NearbyMerchantListViewModel
) {
    // Shows at most five merchants. A shorter list is shown whole, and an empty list leads to the
    // empty view below.
    val contentList = nearByMerchantList.merchantList.take(5)
    val locationState by locationManager.locationState.collectAsState()
    // The 338dp minimum keeps the card from collapsing when there are few or no rows, and gives
    // the empty view's weight space to fill.
    Column(
        modifier = Modifier
            .padding(top = 18.dp, bottom = 6.dp)
            .wrapContentHeight()
            .heightIn(min = 338.dp)
            .fillMaxWidth()
    ) {
        // When location is not accessible, the prompt is shown above the rows, with a 20dp gap
        // instead of the usual 8dp.
        if (!locationState.isAccessible) {
            LocationPermissionAndTermsNotAgreedContent(
                currentFragment.childFragmentManager,
                locationState
            ) {
                // The prompt's callback asks LocationManager to retry, so a new locationState can
                // recompose this view.
                locationManager.requestLockRetry()
            }
            Spacer(Modifier.height(20.dp))
        } else {
            Spacer(Modifier.height(8.dp))
        }
        if (contentList.isEmpty()) {
            // weight(1f) stretches the empty view over the space left inside the 338dp minimum, so
            // its centered content sits in the middle of the card.
            EmptyNearByMerchantListView(Modifier.weight(1f))
        } else {
            contentList.forEach { merchant ->
                NearByMerchantItemView(merchant, viewModel)
            }
        }
    }
}

/**
 * Centered animation, title and description, all taken from
 * NearbyErrorMessage.DomesticEmptyError's raw, title and description resources.
 */
@Composable
private fun EmptyNearByMerchantListView(modifier: Modifier) {
    val errorMessage = NearbyErrorMessage.DomesticEmptyError
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the height is fixed at 60dp; the width follows the animation's aspect.
        InfiniteLottieAnimation(errorMessage.rawResId, Modifier.height(60.dp))
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(errorMessage.titleResId),
            modifier = Modifier.height(24.dp),
            style = titleLargeTextStyle(colorResource(R.color.sp), FontWeight.SemiBold)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(errorMessage.descResId),
            modifier = Modifier.height(21.dp),
            style = bodyTextStyle(colorResource(R.color.pp), FontWeight.Normal)
        )
    }
}

/**
 * One merchant row: a circular thumbnail, then the title with an optional badge, and under it the
 * category and the formatted distance.
 */
@Composable
private fun NearByMerchantItemView(merchant: NearbyMerchant, viewModel: NearbyMerchantListViewModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRipple {
                // The whole row is the tap target. It passes the merchant's placeUrl to the view
                // model and logs a click event.
                viewModel.openUrl(merchant.placeUrl)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/store.nearlist")
            }
            .padding(bottom = 20.dp)
    ) {
        // The same drawable serves as placeholder while loading and as fallback on error.
        // CircleCropTransformation crops the image to a circle, which matches the circular border.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(merchant.thumbnailImageUrl)
                .crossfade(true)
                .placeholder(R.drawable.x9)
                .error(R.drawable.x9)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .border(1.1.dp, colorResource(R.color.To), CircleShape)
        )
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize to leave room
                // for the badge, while a short title keeps its natural width so the badge stays
                // right next to it.
                Text(
                    text = merchant.title,
                    modifier = Modifier.weight(1f, fill = false),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleTextStyle(colorResource(R.color.sp), FontWeight.SemiBold)
                )
                merchant.badge?.let { badge ->
                    // Badge colors come from the server; skip the badge if they can't be parsed
                    runCatching {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws on text it can't read. Both colors are parsed before the Box is
                        // emitted, so one bad value drops the whole badge.
                        val textColor = Color.parseColor(badge.textColor)
                        val backgroundColor = Color.parseColor(badge.backgroundColor)
                        // The 4dp start padding comes before background, so it forms the gap
                        // between title and pill. The 6dp horizontal padding comes after
                        // background, so it spaces the text inside the pill.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(19.dp)
                                .padding(start = 4.dp)
                                .background(
                                    androidx.compose.ui.graphics.Color(backgroundColor),
                                    RoundedCornerShape(20.dp)
                                )
                                .padding(horizontal = 6.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            Text(
                                text = badge.text,
                                modifier = Modifier.align(Alignment.Center),
                                maxLines = 1,
                                style = captionTextStyle(
                                    androidx.compose.ui.graphics.Color(textColor),
                                    FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            Row {
                Text(
                    text = merchant.categoryName,
                    style = bodySmallTextStyle(colorResource(R.color.Lp), FontWeight.SemiBold)
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.drawable.pe),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(colorResource(R.color.op))
                )
                Spacer(Modifier.width(6.dp))
                // The distance string resource takes distanceFormatted as its format argument. It
                // is shown in the same tint as the divider icon before it.
                Text(
                    text = stringResource(R.string.ej, merchant.distanceFormatted),
                    style = bodySmallTextStyle(colorResource(R.color.op), FontWeight.Normal)
                )
            }
        }
    }
}

/**
 * Full-width map button. The background and border share a 10dp rounded shape, and a tap opens the
 * map at the list's coordinates.
 */
@Composable
fun NearByLocationShowMapView(nearByMerchantList: NearbyMerchantEntity, viewModel: NearbyMerchantListViewModel) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.tp), RoundedCornerShape(10.dp))
            .border(1.dp, colorResource(R.color.lp), RoundedCornerShape(10.dp))
            .noRipple {
                // openNearbyMap receives longitude first and latitude second.
                viewModel.openNearbyMap(nearByMerchantList.longitude, nearByMerchantList.latitude)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/store.map")
            }
    ) {
        // The image sits at the end of the box and is clipped to the same 10dp corners as the
        // border, so its corner lines up with the border's rounding. The label text is centered
        // over it.
        Image(
            painter = painterResource(R.drawable.gk),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(RoundedCornerShape(10.dp))
        )
        Text(
            text = stringResource(R.string.fj),
            modifier = Modifier.align(Alignment.Center),
            style = titleTextStyle(colorResource(R.color.sp), FontWeight.Medium)
        )
    }
}
