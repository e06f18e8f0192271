/*
 * Draws a 60dp square coupon thumbnail with rounded corners in Compose, stacking a base layer and
 * an optional overlay in one Box. The base layer is either a placeholder with the
 * ic_coupon_harmful icon or the coupon's image. That image is loaded from a URL taken from the
 * coupon's UI model subtype; when there is no URL, a drawable chosen by
 * CouponThumbnailDefaultImage is shown instead. The overlay is picked by CouponThumbnailType
 * alone: a dimmed used or expired layer with an icon, nothing, or a text badge along the bottom
 * edge.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.pririnor.payapp.common.compose.smallTextStyle
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponDiscountMethodClass
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponThumbnailDefaultImageType
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.PlaceCouponUiModel
import designsystem.R as AppResources

/**
 * Centers the string from couponThumbnailType.badge inside whatever box the caller sizes through
 * modifier; CouponThumbnail gives it a full-width 24dp strip aligned to the bottom.
 */
@Composable
fun CouponBadge(
    couponThumbnailType: CouponThumbnailType,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = stringResource(couponThumbnailType.badge),
            modifier = Modifier.align(Alignment.Center),
            style =
                smallTextStyle(
                    colorResource(AppResources.color.coupon_badge_text),
                    FontWeight.W500,
                ),
        )
    }
}

@Composable
fun CouponThumbnail(
    coupon: CouponUiModel,
    isUsed: Boolean = false,
    couponThumbnailType: CouponThumbnailType,
) {
    // Box children paint in order, so the base layer comes first and the overlay chosen below sits
    // on top of it, and the clip keeps both inside the 8dp rounded corners.
    Box(
        modifier = Modifier.width(60.dp).height(60.dp).clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // When isUsed is true the coupon image is never requested, and the placeholder replaces it
        // whatever couponThumbnailType is.
        if (isUsed) {
            HarmfulThumbnail()
        } else {
            CouponThumbnailImage(coupon)
        }

        // isUsed and the USED type are separate inputs, so isUsed false with USED shows the real
        // image under the dimmed used layer, while every type not matched here gets the bottom
        // badge.
        when (couponThumbnailType) {
            CouponThumbnailType.USED -> UsedCouponThumbnail()
            CouponThumbnailType.EXPIRED -> ExpiredCouponThumbnail()
            CouponThumbnailType.NONE -> {
                // no-op
            }
            else ->
                CouponBadge(
                    couponThumbnailType,
                    Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(
                            color = colorResource(AppResources.color.coupon_badge_background),
                        )
                        .align(Alignment.BottomCenter)
                )
        }
    }
}

@Composable
fun CouponThumbnailImage(coupon: CouponUiModel) {
    // Each supported subtype keeps its URL in a different nested field; any other CouponUiModel
    // returns early, so only the overlay is drawn over an empty box.
    val imageUrl =
        when (coupon) {
            is CouponAndBrandUiModel -> coupon.coupon.productImageUrl
            is PlaceCouponUiModel -> coupon.coupon.productImageUrl
            is OnSiteCouponUiModel -> coupon.coupon.properties?.squareLogoImageUrl
            is GiftCardUiModel -> coupon.giftCard.thumbnailUrl
            else -> return
        }

    // A null URL, including an on-site coupon whose properties are null, shows a fallback drawable
    // on the thumbnail background instead of starting a load.
    if (imageUrl != null) {
        // Crop fills the whole 60dp square even when the source has another aspect ratio, and
        // crossfade fades the image in once it loads.
        AsyncImage(
            model =
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    } else {
        Box(
            modifier = Modifier.fillMaxSize().background(colorResource(AppResources.color.coupon_thumbnail_background)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(CouponThumbnailDefaultImage(coupon)),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ExpiredCouponThumbnail() {
    // A dimmed layer that fills the thumbnail, so the image underneath stays faintly visible, with
    // the expired icon inset by 6dp.
    Box(
        modifier = Modifier.fillMaxSize().background(
            colorResource(AppResources.color.coupon_thumbnail_dimmed),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter =
                painterResource(
                    AppResources.drawable.ic_coupon_expired,
                ),
            contentDescription = "coupon_expired_icon",
            modifier = Modifier.fillMaxSize().padding(6.dp),
        )
    }
}

@Composable
fun HarmfulThumbnail() {
    // Unlike the used and expired layers, this one is meant as the base layer, so its background
    // hides anything behind it and its icon stays a fixed 26dp, centered.
    Box(
        modifier = Modifier.fillMaxSize().background(
            colorResource(AppResources.color.coupon_thumbnail_background),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter =
                painterResource(
                    AppResources.drawable.ic_coupon_harmful,
                ),
            contentDescription = "coupon_harmful_icon",
            modifier =
                Modifier
                    .size(26.dp)
                    .align(Alignment.Center),
        )
    }
}

@Composable
fun UsedCouponThumbnail() {
    // Same dimmed full-size layer as the expired overlay, but with the used icon.
    Box(
        modifier = Modifier
            .background(
                colorResource(AppResources.color.coupon_thumbnail_dimmed)
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter =
                painterResource(
                    AppResources.drawable.ic_coupon_used,
                ),
            contentDescription = "coupon_used_icon",
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(6.dp),
        )
    }
}
/**
 * A plain function, not a composable, that returns a drawable resource id for painterResource.
 */
fun CouponThumbnailDefaultImage(coupon: CouponUiModel): Int {
    when (coupon) {
        is OnSiteCouponUiModel -> {
            val info = coupon.coupon
            when {
                // Null properties give a null discountType, which fails both method checks unless
                // a method value is itself null, and so ends in the DELEGATION image.
                info.properties?.discountType == CouponDiscountMethodClass.RATIO.method -> {
                    return CouponThumbnailDefaultImageType.RATIO.image
                }

                info.properties?.discountType ==
                    CouponDiscountMethodClass.AMOUNT.method
                -> {
                    // Amount coupons are split by isForeignCountry, so a foreign-country amount
                    // coupon gets the overseas image and any other gets the domestic one.
                    return if (info.isForeignCountry) {
                        CouponThumbnailDefaultImageType.AMOUNT_OVERSEAS.image
                    } else {
                        CouponThumbnailDefaultImageType.AMOUNT_DOMESTIC.image
                    }
                }

                else -> {
                    // Any discount type that is neither ratio nor amount falls here.
                    return CouponThumbnailDefaultImageType.DELEGATION.image
                }
            }
        }

        else -> {
            // Every model other than an on-site coupon gets the domestic amount image, for example
            // a GiftCardUiModel whose thumbnailUrl is null.
            return CouponThumbnailDefaultImageType.AMOUNT_DOMESTIC.image
        }
    }
}
