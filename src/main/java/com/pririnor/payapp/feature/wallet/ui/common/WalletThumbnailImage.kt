package com.pririnor.payapp.feature.wallet.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/** Size of the round thumbnail at the start of a wallet module's row. */
private val thumbnailSize = 40.dp

/**
 * The round thumbnail at the start of a wallet module's row, from a drawable.
 */
@Composable
internal fun WalletThumbnailImage(
    @DrawableRes resId: Int,
    description: String?,
) {
    Image(
        painter = painterResource(resId),
        contentDescription = description,
        modifier = Modifier.size(thumbnailSize).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The round thumbnail at the start of a wallet module's row, loaded from [imageUrl] (a friend's
 * profile picture); nothing is drawn in its place while it loads or when it fails.
 */
@Composable
internal fun WalletThumbnailImage(imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.size(thumbnailSize).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}

/**
 * A friend's round profile picture, described by the friend's [name].
 */
@Composable
internal fun WalletFriendProfileImage(
    profileImageUrl: String,
    name: String,
) {
    AsyncImage(
        model = profileImageUrl,
        contentDescription = name,
        modifier = Modifier.size(thumbnailSize).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
