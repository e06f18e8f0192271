/*
 * Supplies shared Compose pieces for wallet screens: two 44dp circular avatars with a 1dp border,
 * one drawn from a local drawable and one loaded from a URL through Coil, a clickable module
 * header, and a full-width skeleton block. None of them hold shared state. Each reads its colors,
 * strings and drawables from the wallet module's resources during composition. The header's
 * showArrow flag recolors both its title and its trailing icon, and the caller supplies the click
 * handler.
 */
package com.pririnor.payapp.feature.wallet.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonModified
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.wallet.ui.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.shape.CircleShape

@Composable
internal fun WalletCommonThumbnailImage(
    @DrawableRes resId: Int,
    contentDescription: String? = null
) {
    // The circular background is painted first and the border drawn over it, but the painter is
    // not clipped, so any drawable content outside the circle stays visible.
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier =
            Modifier
                .size(44.dp)
                .background(
                    color = colorResource(R.color.wallet_thumbnail_background),
                    shape = CircleShape
                ).border(
                    width = 1.dp,
                    color = colorResource(id = R.color.wallet_image_border),
                    shape = CircleShape
                )
    )
}

@Composable
internal fun WalletFriendProfileImage(
    profileImageUrl: String,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // Because clip comes before border, the loaded image is cropped to the circle and the border
    // is drawn over that edge. The same placeholder drawable is shown while the request loads and
    // when it fails.
    AsyncImage(
        model =
            ImageRequest.Builder(context)
                .data(profileImageUrl)
                .build(),
        modifier =
            Modifier
                .size(44.dp)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.wallet_image_border),
                    shape = CircleShape
                ),
        contentDescription = contentDescription,
        placeholder = painterResource(R.drawable.wallet_profile_placeholder),
        error = painterResource(R.drawable.wallet_profile_placeholder)
    )
}

@Composable
internal fun WalletModuleHeader(
    @StringRes titleId: Int,
    showArrow: Boolean = false,
    onClickHeader: () -> Unit = {}
) {
    // The Box fills the width but the Row only wraps its content, so taps register on the title
    // and icon and not on the empty space beside them.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier =
                Modifier
                    .wrapContentWidth()
                    // Clickable without a ripple indication
                    .composed {
                        // Remembering inside composed gives each element its own interaction
                        // source that survives recomposition. Passing null as the indication is
                        // what drops the ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(interactionSource, null) {
                            onClickHeader()
                        }
                    },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // showArrow selects the highlight color for the title, otherwise the plain title color
            // is used.
            Text(
                stringResource(titleId),
                textAlign = TextAlign.Start,
                style =
                    payTextStyle18(
                        colorResource(
                            if (showArrow) R.color.wallet_header_highlight
                            else R.color.wallet_header_title
                        ),
                        FontWeight.W700
                    )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon is drawn whether or not showArrow is set; the flag only switches its tint
            // between the highlight color and the default icon tint.
            Image(
                painter = painterResource(R.drawable.wallet_header_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(if (showArrow) R.color.wallet_header_highlight else R.color.wallet_header_icon_tint))
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WalletModuleHeaderPreview() {
    // showArrow is left at its default, so the preview renders the non-highlighted colors.
    WalletModuleHeader(
        titleId = R.string.wallet_module_title,
        onClickHeader = {}
    )
}

@Composable
internal fun WalletModuleSkeleton() {
    // Full width at a fixed 340dp height with a 12dp corner radius; the height does not adapt to
    // anything else on screen.
    RoundedCornerSkeletonModified(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(340.dp),
        radius = 12.dp,
    )
}
