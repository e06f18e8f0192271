/*
 * Renders a wallet module of favorite friends in Compose and picks its layout from the view
 * model's sync state: skeleton, progress, retrying, error, terms agreement, empty or the friend
 * list. FavoriteFriendScreen collects the refreshing flag and the favorite-friend state, reloads
 * on resume when a refresh was requested, and hands the data to the sub-screens. Several
 * composables take FavoriteFriendViewModel through a hiltViewModel default, while the agreement
 * and update pieces take plain callbacks. Taps end in openFriendList or getFavoriteFriendRemitUrl,
 * and some handlers first send a click analytics event.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

import app.analytics2.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import badge.CapsuleBadge
import app.ui.button.BoxButton
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.wallet.core.domain.exception.WalletApiException
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletFriendProfileImage
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleHeader
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleSkeleton
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import velsatro.FavoriteFriendInfo
import velsatro.Friend

/**
 * Draws one favorite friend as a tappable profile and name area with a send button at the end.
 * Both the row tap and the button call getFavoriteFriendRemitUrl with the same friendNo and name,
 * but only the button sends the analytics event.
 */
@Composable
fun FavoriteFriendItem(
    friend: Friend,
    model: FavoriteFriendViewModel = hiltViewModel(),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets this area take all width the trailing spacer and button leave over, so
        // long names shrink here rather than pushing the button off. A null indication means the
        // tap shows no ripple.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    model.getFavoriteFriendRemitUrl(friend.friendNo, friend.name)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Box stacks the badge on top of the profile image instead of placing it beside the
            // image.
            Box {
                WalletFriendProfileImage(
                    profileImageUrl = friend.profileImageUrl,
                    name = friend.name,
                )

                // The birthday badge sits at the image's bottom-end corner and is nudged 2dp right
                // past that edge. An empty displayBirthday hides both this badge and the birthday
                // line below the name.
                if (friend.displayBirthday.isNotEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_birthday),
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .align(Alignment.BottomEnd)
                            .offset(x = 2.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Weight inside the inner row keeps the text column from overlapping the image, and
            // the single-line ellipsis trims names that don't fit.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = friend.name,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payTextStyle16(
                        color = colorResource(id = R.color.text_primary),
                        fontWeight = FontWeight.W600,
                        lineHeight = 22.sp,
                    ),
                )
                // The 2dp gap is emitted only together with the birthday text, so a friend without
                // a birthday gets no stray space under the name.
                if (friend.displayBirthday.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = friend.displayBirthday,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = payTextStyle14(
                            color = colorResource(id = R.color.birthday_text),
                            fontWeight = FontWeight.W500,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The 16dp spacer before the button keeps it apart from the weighted tap area, so a tap
        // near the button doesn't land on the row.
        BoxButton(
            modifier = Modifier.padding(horizontal = 12.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.TERTIARY,
            text = stringResource(R.string.favorite_friend_send),
            onClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.send")
                model.getFavoriteFriendRemitUrl(friend.friendNo, friend.name)
            },
        )
    }
}

/**
 * Lays out the list state: header, an optional update banner, each favorite, then the add field.
 * The container's background and padding match the empty and agreement layouts.
 */
@Composable
fun FavoriteFriendNormalScreen(
    info: FavoriteFriendInfo,
    model: FavoriteFriendViewModel = hiltViewModel(),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.module_background),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(
                horizontal = 18.dp,
                vertical = 20.dp,
            ),
    ) {
        FavoriteFriendHeader()

        Spacer(modifier = Modifier.height(18.dp))

        // The update banner appears only when needsDeviceUpload is set, and it opens the friend
        // list.
        if (info.needsDeviceUpload) {
            FavoriteFriendUpdateFriends(
                onClick = { model.openFriendList() },
            )
            Spacer(modifier = Modifier.height(18.dp))
        }

        // The gap goes between items but not after the last one. With three friends, spacers
        // follow indexes 0 and 1, and none follows index 2.
        info.favoriteFriends.forEachIndexed { index, friend ->
            FavoriteFriendItem(friend)
            if (index != info.favoriteFriends.size - 1) {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // The add field is offered only while fewer than five favorites are listed.
        if (info.favoriteFriends.size < 5) {
            Spacer(modifier = Modifier.height(20.dp))
            // A Box places its children at the top-start, so the split bar and the Column overlap.
            // The Column's 20dp spacer is what sets the add field below the top of the bar.
            Box {
                FavoriteFriendSplitBar()

                Column {
                    Spacer(modifier = Modifier.height(20.dp))
                    FavoriteFriendAddField()
                }
            }
        }
    }
}

// Result code of the error that asks the user to agree to the friends terms first.
const val NAVER_FRIENDS_AGREEMENT_CODE = "NAVER_FRIENDS_NEEDS_AGREEMENT"

/**
 * Entry point for the module. It maps each SyncState to one sub-screen and wires reload and retry
 * back into the view model.
 */
@Composable
fun FavoriteFriendScreen(viewModel: FavoriteFriendViewModel = hiltViewModel()) {
    // Collected with the lifecycle so the flag stops updating while the screen is not at least
    // started.
    val refreshing by viewModel.refreshingState.collectAsStateWithLifecycle()
    // On each resume, if a refresh was requested, favorites are fetched first and then the request
    // flag is cleared, so the reload runs once per request rather than on every resume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (refreshing) {
            viewModel.getFavoriteFriends()
            viewModel.clearRequestRefreshing()
        }
    }
    // The Unit key makes this run once when the screen enters composition. It runs again only if
    // the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.subscribeRefreshEvent()
    }
    val uiState by viewModel.favoriteFriendsState.collectAsStateWithLifecycle()

    when (val syncState = uiState.syncState) {
        SyncState.Idle -> {
            // An idle state with no favorites shows the empty layout. Any non-empty list goes to
            // the normal layout with the full info, including needsDeviceUpload.
            if (uiState.data.favoriteFriends.isEmpty()) {
                FavoriteFriendEmptyScreen()
            } else {
                FavoriteFriendNormalScreen(uiState.data)
            }
        }

        SyncState.InProgress -> {
            // isInit picks the skeleton for a first load and the in-progress screen otherwise.
            if (uiState.data.isInit) {
                WalletModuleSkeleton()
            } else {
                FavoriteFriendInProgressScreen()
            }
        }

        is SyncState.Error -> {
            // The safe cast yields null for any other throwable. The comparison below is then
            // false, and the generic error screen is shown.
            val throwable = syncState.throwable as? WalletApiException
            // Only this result code leads to the agreement screen, where agreeing opens the friend
            // list.
            if (throwable?.resultCode == NAVER_FRIENDS_AGREEMENT_CODE) {
                FavoriteFriendTermsAgreementScreen(
                    onAgreement = { viewModel.openFriendList() },
                )
            } else {
                // The retry lambda passes fromRetrying = true, unlike the resume reload above,
                // which uses the default.
                FavoriteFriendErrorScreen(syncState.throwable) {
                    viewModel.getFavoriteFriends(fromRetrying = true)
                }
            }
        }

        is SyncState.InRetrying -> {
            FavoriteFriendRetryingScreen()
        }
    }
}

/**
 * Row that invites the user to add a favorite. A tap anywhere on it opens the friend list, with no
 * ripple.
 */
@Preview
@Composable
fun FavoriteFriendAddField(model: FavoriteFriendViewModel = hiltViewModel()) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                model.openFriendList()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 44dp slot centers the add icon, so the text starts at the same offset whatever
        // the icon's own size.
        Box(
            modifier = Modifier.size(
                44.dp,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_favorite_friend_add),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.width(14.dp))

        Column(verticalArrangement = Arrangement.Center) {
            Text(
                text = stringResource(id = R.string.favorite_friend_add_title),
                style = payTextStyle16(
                    color = colorResource(id = R.color.text_primary),
                    fontWeight = FontWeight.W700,
                    lineHeight = 22.sp,
                ),
            )

            Spacer(modifier = Modifier.height(3.dp))

            // The description is cut to one line with an ellipsis, while the title above has no
            // line limit.
            Text(
                text = stringResource(id = R.string.favorite_friend_add_description),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = payTextStyle14(
                    color = colorResource(id = R.color.text_secondary),
                    fontWeight = FontWeight.W500,
                    lineHeight = 20.sp,
                ),
            )
        }
    }
}

/**
 * Shown when the idle state has no favorites. It reuses the common header and background and
 * offers a button that opens the friend list.
 */
@Composable
fun FavoriteFriendEmptyScreen(model: FavoriteFriendViewModel = hiltViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.module_background),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(
                horizontal = 18.dp,
                vertical = 20.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteFriendHeader()

        Spacer(modifier = Modifier.height(30.dp))

        Image(
            painter = painterResource(id = R.drawable.img_favorite_friend_empty),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(107.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.favorite_friend_empty_message),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = payTextStyle18(
                color = colorResource(id = R.color.text_primary),
                fontWeight = FontWeight.W700,
                lineHeight = 24.sp,
            ),
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The button sends the "favorite.more" click event before opening the friend list, so the
        // event is recorded even if navigation follows.
        BoxButton(
            modifier = Modifier.fillMaxWidth(),
            size = WelriTecBoxButtonSize.MEDIUM,
            style = WelriTecButtonStyle.TERTIARY,
            text = stringResource(id = R.string.favorite_friend_empty_button),
            fontWeight = FontWeight.W500,
            onClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.more")
                model.openFriendList()
            },
        )
    }
}

/**
 * Emits two sibling nodes with no wrapper of its own, so the caller's layout decides where they
 * go. Inside the Box in FavoriteFriendNormalScreen, both are drawn at the top-start, with the
 * image over the line.
 */
@Composable
fun FavoriteFriendSplitBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                brush = Brush.horizontalGradient(
                    0f to colorResource(id = R.color.module_background),
                    0.15f to colorResource(id = R.color.divider),
                    0.86f to colorResource(id = R.color.divider),
                    1f to colorResource(id = R.color.module_background),
                ),
            ),
    )

    Image(
        painter = painterResource(id = R.drawable.img_favorite_friend_split_bar),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Shown for the agreement result code. The action comes in as a callback, and FavoriteFriendScreen
 * passes openFriendList.
 */
@Composable
fun FavoriteFriendTermsAgreementScreen(
    onAgreement: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.module_background),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(
                horizontal = 18.dp,
                vertical = 20.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteFriendHeader()

        Spacer(modifier = Modifier.height(34.dp))

        Image(
            painter = painterResource(id = R.drawable.img_favorite_friend_agreement),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(107.dp),
        )

        Spacer(modifier = Modifier.height(16.5.dp))

        Text(
            text = stringResource(id = R.string.favorite_friend_agreement_message),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = payTextStyle18(
                color = colorResource(id = R.color.text_primary),
                fontWeight = FontWeight.W700,
                lineHeight = 24.sp,
            ),
        )

        Spacer(modifier = Modifier.height(34.dp))

        BoxButton(
            modifier = Modifier.fillMaxWidth(),
            size = WelriTecBoxButtonSize.LARGE,
            style = WelriTecButtonStyle.TERTIARY,
            text = stringResource(id = R.string.favorite_friend_agreement_button),
            fontWeight = FontWeight.W500,
            onClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.agree")
                onAgreement()
            },
        )
    }
}

/**
 * Common module header for the normal, empty and agreement layouts. Tapping it logs
 * "favorite.title" and opens the friend list.
 */
@Composable
fun FavoriteFriendHeader(model: FavoriteFriendViewModel = hiltViewModel()) {
    WalletModuleHeader(
        titleId = R.string.favorite_friend_title,
        onClickHeader = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.title")
            model.openFriendList()
        },
    )
}

/**
 * Bordered banner asking the user to update friends. Every tap path runs the same onClick.
 */
@Composable
fun FavoriteFriendUpdateFriends(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.divider),
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick()
            }
            .padding(
                horizontal = 12.dp,
                vertical = 14.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge has its own clickable that calls the same onClick, so a tap on it gives the
        // same result as a tap on the rest of the row.
        CapsuleBadge(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onClick.invoke()
                },
            text = stringResource(id = R.string.favorite_friend_update_badge),
            fontWeight = WelriTecFontWeight.BOLD,
            textColor = R.color.badge_text,
            color = R.color.module_background,
            type = WelriTecBadgeType.NORMAL_BLACK,
            size = WelriTecCapsuleBadgeSize.MEDIUM,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Weight 1f lets the description fill the space between the badge and the trailing icon,
        // keeping the icon at the end.
        Text(
            text = stringResource(id = R.string.favorite_friend_update_description),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = payTextStyle14(
                color = colorResource(id = R.color.text_primary),
                fontWeight = FontWeight.W500,
                lineHeight = 20.sp,
            ),
        )

        Spacer(modifier = Modifier.width(8.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_favorite_friend_update),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

/**
 * Preview of the full state-driven screen, using its default hiltViewModel argument.
 */
@Preview
@Composable
fun FavoriteFriendScreenPreview() {
    FavoriteFriendScreen()
}
