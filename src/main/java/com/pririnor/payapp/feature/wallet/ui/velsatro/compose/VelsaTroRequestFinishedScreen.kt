/*
 * Renders the screen shown once a request has finished: a scrolling list with a header and one row
 * per participant, plus a bottom bar for sharing and changing the request. The bottom bar is drawn
 * over the list unless the screen was reached from the wallet. The screen composable combines two
 * flags: the isReferredToWallet parameter and a history flag read from the actions object.
 * Together they pick the analytics code, the list's bottom padding, which bar is drawn and the
 * header wording. The header and the participant rows receive the same VelsaTroRequestFinished
 * data. Every user action is passed to VelsaTroRequestFinishedActions, so no state is kept here
 * apart from the remembered Lottie composition.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.captionTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.wallet.core.domain.entity.VelsaTroNotificationStatus
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletFriendProfileImage as ProfileImage
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

import velsatro.VelsaTroRequestFinishedParticipant as VelsaTroParticipant
import velsatro.VelsaTroRequestFinished

import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.VelsaTroRequestFinishedActions

import app.analytics2.Analytics

import app.ui.button.BoxButton as RecommendedButton

/**
 * Entry composable. It lays a LazyColumn and an optional bottom bar inside one full-size Box, so
 * the bar is drawn on top of the list's last rows. The isReferredToWallet parameter removes the
 * bar entirely. If the bar is shown, the history flag chooses the taller bar with a modify link or
 * the shorter bar with only the share button.
 */
@Composable
fun VelsaTroRequestFinishedScreen(
    isReferredToWallet: Boolean,
    velsaTroRequestFinished: VelsaTroRequestFinished,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroRequestFinishedActions: VelsaTroRequestFinishedActions,
) {
    // This value comes from the actions object, not from the isReferredToWallet parameter of the
    // same name, so the two flags can differ. It selects history mode for the analytics code, the
    // padding and the bottom bar.
    val isHistoryMode = velsaTroRequestFinishedActions.isReferredToWallet()

    // Sends the event on the lifecycle owner's ON_CREATE, not on every recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        Analytics.sendLcsEvent(
            when {
                // Order matters: history mode wins over allowance mode. A history screen in
                // allowance mode still reports the history code.
                isHistoryMode -> LcsCode.walletDutchCompleteHistory
                velsaTroGlobalScreenActions.isAllowanceMode() -> LcsCode.walletAllowanceComplete
                else -> LcsCode.walletDutchComplete
            },
            "mywallet",
        )
    }

    // Fades from transparent into the background colour. It sits on top of each bar, so list rows
    // appear to fade out behind the bar instead of being cut off.
    val bottomGradient = Brush.verticalGradient(
        listOf(Color.Transparent, colorResource(id = R.color.velsatro_background)),
    )

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            // Leaves room for the bottom bar drawn over the list
            contentPadding = PaddingValues(
                bottom = when {
                    // No bar is drawn in this case, so the list needs no extra space at the
                    // bottom.
                    isReferredToWallet -> 0.dp
                    // These values match the fixed heights of the two bars below, 158 dp and 116
                    // dp. Without them the last participant rows would stay hidden under the bar.
                    // If a bar's height changes, change the padding here too.
                    isHistoryMode -> 158.dp
                    else -> 116.dp
                },
            ),
        ) {
            item {
                VelsaTroRequestFinishedTopSection(
                    velsaTroRequestFinished = velsaTroRequestFinished,
                    isReferredToWallet = isReferredToWallet,
                )
            }

            // One row per participant, in list order. An empty list shows only the header item.
            items(velsaTroRequestFinished.participants) { participant ->
                VelsaTroRequestFinishedParticipant(
                    isReferredToWallet = isReferredToWallet,
                    velsaTroRequestFinished = velsaTroRequestFinished,
                    participant = participant,
                    velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                    velsaTroRequestFinishedActions = velsaTroRequestFinishedActions,
                )
            }
        }

        // The bottom bar exists only when the screen was not reached from the wallet.
        if (!isReferredToWallet) {
            if (isHistoryMode) {
                // A 158 dp stack from the top down: a 30 dp gradient, a 10 dp solid strip, the
                // share button, a 20 dp gap, the modify link, then a filler. The filler paints
                // whatever height is left within the 158 dp.
                Column(
                    Modifier
                        .height(158.dp)
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 20.dp),
                ) {
                    // Each piece of the stack paints its own background colour. The only
                    // see-through part is this gradient, so list content never shows through
                    // behind the controls.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(30.dp)
                            .background(brush = bottomGradient, shape = RectangleShape),
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .background(colorResource(id = R.color.velsatro_background)),
                    )
                    // Background box behind the share button. Unlike the shorter bar, it does not
                    // fill the width, although the button inside does.
                    Box(
                        Modifier.background(colorResource(id = R.color.velsatro_background)),
                    ) {
                        // Logs a click label that depends on allowance mode, then opens the share
                        // URL from the request data. The log call comes first, so it is sent even
                        // if opening the link leaves the screen.
                        RecommendedButton(
                            modifier = Modifier.fillMaxWidth(),
                            size = WelriTecBoxButtonSize.EXTRA_LARGE,
                            text = stringResource(id = R.string.velsatro_share),
                            onClick = {
                                Analytics.sendSimpleNClickEvent(
                                    if (velsaTroGlobalScreenActions.isAllowanceMode()) {
                                        "Mpayapp.allowance/complete.share"
                                    } else {
                                        "Mpayapp.dutch/complete.share"
                                    },
                                )
                                velsaTroRequestFinishedActions.openShareLink(velsaTroRequestFinished.shareLinkUrl)
                            },
                        )
                    }
                    // Solid 20 dp gap between the share button and the modify link.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(colorResource(id = R.color.velsatro_background)),
                    )
                    // Full-width strip that centres the underlined modify text.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.velsatro_background)),
                    ) {
                        Text(
                            text = stringResource(id = R.string.velsatro_request_modify),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .noRipple {
                                    // The tap area is only the text itself, not the whole strip.
                                    // The action shows the delete dialog; this screen does not
                                    // change any data.
                                    velsaTroRequestFinishedActions.showDeleteVelsaTroDialog()
                                },
                            textDecoration = TextDecoration.Underline,
                            style = bodyTextStyle(
                                colorResource(id = R.color.velsatro_text_secondary),
                                FontWeight.Normal,
                            ),
                        )
                    }
                    // Fills the rest of the 158 dp column with background colour so nothing shows
                    // through below the link.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.velsatro_background)),
                    )
                }
            } else {
                // Called directly in composition, not in an effect. It therefore runs again each
                // time this branch recomposes.
                velsaTroRequestFinishedActions.playToolTip()
                // Shorter 116 dp bar: gradient, strip, share button and a filler. The modify link
                // is left out.
                Column(
                    Modifier
                        .height(116.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 20.dp),
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(30.dp)
                            .background(brush = bottomGradient, shape = RectangleShape),
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .background(colorResource(id = R.color.velsatro_background)),
                    )
                    // The height wraps the button, so the filler below gets whatever remains of
                    // the 116 dp.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(colorResource(id = R.color.velsatro_background)),
                    ) {
                        RecommendedButton(
                            modifier = Modifier.fillMaxWidth(),
                            size = WelriTecBoxButtonSize.EXTRA_LARGE,
                            text = stringResource(id = R.string.velsatro_share),
                            onClick = {
                                Analytics.sendSimpleNClickEvent(
                                    if (velsaTroGlobalScreenActions.isAllowanceMode()) {
                                        "Mpayapp.allowance/complete.share"
                                    } else {
                                        "Mpayapp.dutch/complete.share"
                                    },
                                )
                                velsaTroRequestFinishedActions.openShareLink(velsaTroRequestFinished.shareLinkUrl)
                            },
                        )
                    }
                    // Fills any height left in the 116 dp column with the background colour.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.velsatro_background)),
                    )
                }
            }
        }
    }
}

/**
 * One participant card. The failed notification status changes the border and background colours,
 * adds a badge on the avatar and shows a resend label. A tap anywhere on the card opens the
 * participant's TalkTalk link, whatever the status.
 */
@Composable
private fun VelsaTroRequestFinishedParticipant(
    isReferredToWallet: Boolean,
    velsaTroRequestFinished: VelsaTroRequestFinished,
    participant: VelsaTroParticipant,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroRequestFinishedActions: VelsaTroRequestFinishedActions,
) {
    // Modifier order matters. The first horizontal padding is outside the border and keeps a 20 dp
    // gap from the screen edge. The border and background are both drawn at the 80 dp card size.
    // The inner 18 dp padding leaves about 44 dp of content height, which fits the 22 dp and 21 dp
    // text boxes.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .border(
                width = 1.dp,
                color = colorResource(
                    id = if (participant.velsaTroNotificationStatus != VelsaTroNotificationStatus.NOTIFICATION_FAILED) {
                        // Any status other than failed gets the normal colours; only
                        // NOTIFICATION_FAILED switches both border and background.
                        R.color.velsatro_participant_border
                    } else {
                        R.color.velsatro_participant_border_failed
                    },
                ),
                shape = RoundedCornerShape(10.dp),
            )
            .background(
                color = colorResource(
                    id = if (participant.velsaTroNotificationStatus != VelsaTroNotificationStatus.NOTIFICATION_FAILED) {
                        R.color.velsatro_background
                    } else {
                        R.color.velsatro_participant_background_failed
                    },
                ),
            )
            .fillMaxWidth()
            .height(80.dp)
            .padding(horizontal = 18.dp, vertical = 18.dp)
            .noRipple {
                // The click is attached after the inner padding, so the tappable area is the
                // padded content area.
                velsaTroRequestFinishedActions.openTalkTalkLink(participant.talkTalkLink)
            },
    ) {
        // The weight takes all width not used by the trailing status element, which keeps that
        // element at the right edge.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            // A Box stacks the failure badge on top of the avatar.
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                ProfileImage(participant.profileImageUrl)
                // The badge is aligned to the bottom-right corner, then moved 2 dp to the right so
                // it sticks slightly past the avatar.
                if (participant.velsaTroNotificationStatus == VelsaTroNotificationStatus.NOTIFICATION_FAILED) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_velsatro_notification_failed),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.BottomEnd)
                            .offset(x = 2.dp),
                    )
                }
            }

            Spacer(
                modifier = Modifier.width(12.dp),
            )

            // Name and description are limited to one line each with an ellipsis, so long text
            // cannot push the card past its fixed 80 dp height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                Box(
                    modifier = Modifier.height(22.dp),
                ) {
                    Text(
                        text = participant.displayName,
                        modifier = Modifier
                            .wrapContentHeight()
                            .align(Alignment.Center),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = bodyTextStyle(
                            colorResource(id = R.color.velsatro_text_primary),
                            FontWeight.Bold,
                            TextAlign.Start,
                        ),
                    )
                }

                Box(
                    modifier = Modifier.height(21.dp),
                ) {
                    Text(
                        text = participant.notificationDescription,
                        modifier = Modifier
                            .wrapContentHeight()
                            .align(Alignment.Center),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = captionTextStyle(
                            colorResource(id = R.color.velsatro_text_primary),
                            FontWeight.Normal,
                        ),
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier.width(12.dp),
        )

        // The trailing element depends on the status. Failed shows a resend label and arrow, but
        // only outside the wallet. TalkTalk shows just an arrow. SMS shows nothing.
        when (participant.velsaTroNotificationStatus) {
            VelsaTroNotificationStatus.NOTIFICATION_FAILED -> {
                // When reached from the wallet, failed rows keep the red styling and badge but
                // offer no resend hint.
                if (!isReferredToWallet) {
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                    ) {
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                        ) {
                            Text(
                                text = stringResource(id = R.string.resend),
                                style = captionTextStyle(
                                    colorResource(id = R.color.velsatro_text_failed),
                                    FontWeight.Medium,
                                ),
                            )
                            Spacer(
                                modifier = Modifier.width(2.dp),
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_velsatro_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(6.dp, 10.dp)
                                    .align(Alignment.CenterVertically),
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.velsatro_text_failed)),
                            )
                        }
                    }
                }
            }

            // Same arrow as the resend label, but with the neutral arrow tint and no text.
            VelsaTroNotificationStatus.NOTIFIED_TALKTALK -> {
                Box(
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_velsatro_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .size(6.dp, 10.dp)
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.velsatro_icon_arrow)),
                        )
                    }
                }
            }

            // Nothing is drawn after the 12 dp spacer for SMS.
            VelsaTroNotificationStatus.NOTIFIED_SMS -> Unit
        }
    }
}

/**
 * Header item: a title, an optional notification summary and either a looping Lottie animation or
 * a 30 dp spacer.
 */
@Composable
fun VelsaTroRequestFinishedTopSection(
    velsaTroRequestFinished: VelsaTroRequestFinished,
    isReferredToWallet: Boolean,
) {
    // Always called, so the remembered composition stays in the same place in the composition. The
    // animation is only drawn when the URL is not empty.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Url(velsaTroRequestFinished.lottieUrl),
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The title text depends on the isReferredToWallet parameter: the count string when
        // reached from the wallet, otherwise the completion string.
        Text(
            text = stringResource(id = if (isReferredToWallet) R.string.velsatro_request_count else R.string.velsatro_request_complete),
            style = titleTextStyle(
                colorResource(id = R.color.velsatro_text_primary),
                FontWeight.Bold,
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp),
        )

        if (!isReferredToWallet) {
            // A single failed participant is enough to pick the partial-failure message. An empty
            // participant list makes any false, so it shows the success message.
            val notificationFailedString =
                when (velsaTroRequestFinished.participants.any { it.velsaTroNotificationStatus == VelsaTroNotificationStatus.NOTIFICATION_FAILED }) {
                    true -> R.string.velsatro_partial_failed_notification
                    false -> R.string.velsatro_notification_success
                }

            Text(
                text = stringResource(notificationFailedString),
                style = bodyTextStyle(
                    colorResource(id = R.color.velsatro_text_secondary),
                    FontWeight.Normal,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
            )
        }

        if (velsaTroRequestFinished.lottieUrl.isNotEmpty()) {
            // Int.MAX_VALUE iterations keeps the animation repeating for as long as the header is
            // on screen.
            LottieAnimation(
                composition = composition,
                iterations = Int.MAX_VALUE,
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 20.dp)
                    .size(293.dp, 275.dp)
                    .align(Alignment.CenterHorizontally),
            )
        } else {
            // Keeps some space under the title when there is no animation.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Design-time preview with sample data and default actions. isReferredToWallet is false, so the
 * bottom bar is drawn. Whether it is the history or the short variant depends on the defaults'
 * isReferredToWallet() result.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun VelsaTroRequestFinishedScreenPreview() {
    val velsaTroRequestFinished = VelsaTroRequestFinished.sample
    VelsaTroRequestFinishedScreen(
        isReferredToWallet = false,
        velsaTroRequestFinished = velsaTroRequestFinished,
        velsaTroGlobalScreenActions = VelsaTroGlobalScreenActions.default(),
        velsaTroRequestFinishedActions = VelsaTroRequestFinishedActions.defaults,
    )
}
