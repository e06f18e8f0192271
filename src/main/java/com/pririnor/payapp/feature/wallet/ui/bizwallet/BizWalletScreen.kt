/*
 * Renders the business wallet module of the wallet page in Jetpack Compose, with one layout for
 * each BizWalletState: skeleton, loading animation, retry indicator, network error with a retry
 * button, or the result card. The view-model-bound BizWalletScreen collects the view model's flows
 * and hides the module entirely for infant or child members. It also refreshes on resume while the
 * page is visible, and passes a BizWalletActions bundle of view model method references down to
 * the stateless BizWalletScreen. In the result card, the register status picks the colors, whether
 * the event banner appears, and whether the list shows art entries, a default row or the sign-up
 * prompt. The result card reports its pixel height through saveUiHeightPx, and the loading layout
 * sizes itself from getUiHeightDp, so both sizes pass through the view model.
 */
package com.pririnor.payapp.feature.wallet.ui.bizwallet

import app.analytics2.Analytics
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.RetryingScreen
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.common.compose.payTextStyle20
import com.pririnor.payapp.common.compose.payTextStyle22
import com.pririnor.payapp.common.compose.payTextStyle24
import com.pririnor.payapp.common.extension.conditional
import com.pririnor.payapp.common.extension.noRippleWithSingleClick
import com.pririnor.payapp.core.auth.jalsano.domain.entity.MemberAgeCategory
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletUpdateCommand
import com.pririnor.payapp.feature.wallet.core.domain.entity.TicketType
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletErrorState
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleHeader
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleSkeleton
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import designbadge.BoxBadge
import app.ui.button.BoxButton
import velsatro.BizWalletArt
import velsatro.BizWalletEventBanner
import velsatro.BizWalletInfos
import velsatro.BizWalletState
import imageloader.applyCommonOptions
import wallet.bizwallet.ui.BizWalletActions

/**
 * Fallback row shown instead of art entries when the status is UNKNOWN, or when a registered
 * member has no arts. The whole row and the trailing button both call
 * openBizWalletMainFromDefault, so either tap logs the same event and opens the wallet main page.
 * For UNKNOWN the registered flag is false, so the title uses the primary text color and the
 * button shows secondary text on a primary text background.
 */
@Composable
private fun BizWalletDefault(
    info: BizWalletInfos,
    actions: BizWalletActions,
) {
    Row(
        modifier = Modifier.noRippleWithSingleClick {
            openBizWalletMainFromDefault(actions = actions)
        },
    ) {
        Image(
            painter = painterResource(R.drawable.ic_biz_wallet_default),
            contentDescription = null,
            modifier = Modifier.size(44.dp).clip(CircleShape)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title whatever width is left after the icon, both spacers and the
        // fixed 48 by 36 dp button; a long title is cut to one line with an ellipsis.
        Text(
            stringResource(R.string.biz_wallet_default_title),
            style = payTextStyle22(
                color = colorResource(bizWalletNameColorRes(info.registerStatus == BizWalletRegisterStatus.REGISTERED)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            ),
            modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth().weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The label switches on registration, and textColor and backgroundColor receive resource
        // ids straight from the helpers rather than resolved Color values.
        BoxButton(
            modifier = Modifier.size(width = 48.dp, height = 36.dp).align(Alignment.CenterVertically),
            text = stringResource(if (info.registerStatus == BizWalletRegisterStatus.REGISTERED) R.string.biz_wallet_default_button_registered else R.string.biz_wallet_default_button_unregistered),
            size = WelriTecBoxButtonSize.SMALL,
            textColor = bizWalletTextColorRes(info.registerStatus == BizWalletRegisterStatus.REGISTERED),
            backgroundColor = bizWalletNameColorRes(info.registerStatus == BizWalletRegisterStatus.REGISTERED),
            onClick = { openBizWalletMainFromDefault(actions = actions) }
        )
    }
}

/**
 * Shared click handler for the default row and its button: logs the click event first, then opens
 * the wallet main page.
 */
private fun openBizWalletMainFromDefault(actions: BizWalletActions) {
    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.membererror")
    actions.onOpenBizWalletMain()
}

/**
 * Optional event banner between the header and the list. It renders nothing, not even its top
 * spacer, when the member is NOT_REGISTERED or the banner equals BizWalletEventBanner.Empty, so an
 * UNKNOWN status still shows a non-empty banner. A tap anywhere on the banner passes its url to
 * onClick.
 */
@Composable
private fun BizWalletEvent(
    info: BizWalletInfos,
    onClick: (url: String) -> Unit,
) {
    val eventContent = info.eventBanner
    val isRegistered = info.registerStatus == BizWalletRegisterStatus.REGISTERED
    // Registered members get the accent color as the banner fill. Everyone else gets the surface
    // color, which is then outlined with the event border color.
    val iconBackgroundColor = colorResource(bizWalletIconColorRes(isRegistered))
    val backgroundColor = colorResource(R.color.biz_wallet_event_border)

    if (
        info.registerStatus != BizWalletRegisterStatus.NOT_REGISTERED &&
        eventContent != BizWalletEventBanner.Empty
    ) {
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(95.dp)
                .conditional(
                    condition = isRegistered,
                    ifTrue = { selectedEventBannerBackground(iconBackgroundColor) },
                    ifFalse = { selectedEventBannerBorder(iconBackgroundColor, backgroundColor) },
                )
                .padding(start = 16.dp)
                .noRippleWithSingleClick { onClick(eventContent.url) },
        ) {
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f)
            ) {
                Text(
                    stringResource(R.string.biz_wallet_event_label),
                    style = payTextStyle18(
                        color = colorResource(R.color.biz_wallet_event_label),
                        fontWeight = FontWeight.SemiBold,
                    )
                )
                // Each of the two event lines is limited to one row with an ellipsis, so the text
                // column stays at three rows beside the fixed-height image.
                Text(
                    eventContent.textFirst,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payTextStyle20(
                        color = colorResource(bizWalletNameColorRes(isRegistered)),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                    )
                )
                Text(
                    eventContent.textSecond,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payTextStyle20(
                        color = colorResource(bizWalletNameColorRes(isRegistered)),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                    )
                )
            }

            Spacer(modifier = Modifier.width(12.dp))
            // The image is fixed at 135 by 95 dp, matching the row height. The placeholder
            // drawable shows while loading and on failure, and FillHeight scales the image to the
            // full height while keeping its aspect ratio.
            AsyncImage(
                modifier = Modifier.align(Alignment.CenterVertically).width(135.dp).height(95.dp),
                model = eventContent.imageUrl,
                contentDescription = null,
                placeholder = painterResource(R.drawable.img_placeholder),
                error = painterResource(R.drawable.img_placeholder),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Filled rounded background used for a registered member's banner.
 */
private fun Modifier.selectedEventBannerBackground(iconBackgroundColor: Color): Modifier =
    then(
        Modifier
            .background(
                color = iconBackgroundColor,
                shape = RoundedCornerShape(8.dp)
            ),
    )

/**
 * Filled rounded background plus a 1 dp border with the same 8 dp radius; the border comes later
 * in the chain, so it is drawn over the fill.
 */
private fun Modifier.selectedEventBannerBorder(iconBackgroundColor: Color, backgroundColor: Color): Modifier =
    then(
        Modifier
            .background(
                color = iconBackgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            ),
    )

/**
 * Click handler for an art entry: logs the art list event, then opens the art's landing url in the
 * in-app browser.
 */
private fun onArtClick(actions: BizWalletActions, url: String) {
    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.artlist")
    actions.onOpenInAppBrowser(url)
}

/**
 * Chooses the body below the banner from the register status. REGISTERED with arts lists each art,
 * and REGISTERED with an empty list falls back to the default row. NOT_REGISTERED shows the
 * sign-up prompt, and UNKNOWN shows the default row. The 20 dp top spacer is drawn in every
 * branch.
 */
@Composable
private fun BizWalletList(
    info: BizWalletInfos,
    arts: List<BizWalletArt>,
    actions: BizWalletActions,
) {
    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        when (info.registerStatus) {
            BizWalletRegisterStatus.REGISTERED -> {
                if (arts.isNotEmpty()) {
                    arts.forEachIndexed { index, art ->
                        BizWalletListItem(art = art) { url -> onArtClick(actions, url) }
                        val lastIndex = arts.lastIndex
                        // Spacers go only between items: with three arts, indices 0 and 1 get a 16
                        // dp gap after them, and index 2, the last, gets none.
                        if (index < lastIndex) {
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                } else {
                    BizWalletDefault(info, actions)
                }
            }
            // The sign-up prompt receives onOpenBizWalletMain directly; onNotAMemberButtonClick
            // logs its own event before calling it.
            BizWalletRegisterStatus.NOT_REGISTERED -> BizWalletNotAMember(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = actions.onOpenBizWalletMain,
            )
            BizWalletRegisterStatus.UNKNOWN -> BizWalletDefault(info, actions)
        }
    }
}

/**
 * One art row: a circular cropped image, the name taking the remaining width, and a ticket badge
 * only for TicketType.TICKET. The row and the badge each call onClick with artLandingUrl, so
 * tapping the badge opens the same page as the row.
 */
@Composable
private fun BizWalletListItem(
    art: BizWalletArt,
    onClick: (url: String) -> Unit,
) {
    Row(
        modifier = Modifier.noRippleWithSingleClick {
            onClick(art.artLandingUrl)
        },
    ) {
        // Building an ImageRequest lets the shared applyCommonOptions and a crossfade apply to the
        // load; the placeholder drawable is used both while loading and on error.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(art.artImageUrl)
                .applyCommonOptions(0L)
                .crossfade(true)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(44.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The name always uses the surface color rather than the status helpers, because this row
        // is only reached in the REGISTERED branch of the list.
        Text(
            art.artName,
            style = payTextStyle22(
                color = colorResource(R.color.biz_wallet_surface),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            ),
            modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth().weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        if (art.ticketType == TicketType.TICKET) {
            Spacer(modifier = Modifier.width(12.dp))
            // The badge has its own click modifier carrying the same landing url as the row.
            BoxBadge(
                modifier = Modifier.align(Alignment.CenterVertically).noRippleWithSingleClick {
                    onClick(art.artLandingUrl)
                },
                text = stringResource(R.string.biz_wallet_ticket_badge),
                badgeType = WelriTecBadgeType.NORMAL_BLACK,
                capsuleBadgeSize = WelriTecCapsuleBadgeSize.MEDIUM,
                fontWeight = WelriTecFontWeight.SEMI_BOLD,
                textColorRes = R.color.biz_wallet_badge_text,
                backgroundColorRes = R.color.biz_wallet_badge_background,
            )
        }
    }
}

/**
 * Title tap while loading: logs the title event and opens the wallet main page, the same pair of
 * calls the other headers make.
 */
private fun onLoadingTitleClick(actions: BizWalletActions) {
    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.title")
    actions.onOpenBizWalletMain()
}

/**
 * Layout for the Loading state. It asks the actions for the current member status, which picks the
 * background color and whether the header shows an arrow. It takes its height from getUiHeightDp,
 * which reads the view model's stored height, the one the result card feeds through
 * saveUiHeightPx. The lottie animation is centered in the space the header leaves.
 */
@Composable
private fun BizWalletLoading(actions: BizWalletActions) {
    val isMember = actions.getBizWalletMemberStatus() == BizWalletRegisterStatus.REGISTERED

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(actions.getUiHeightDp().dp)
            .background(
                colorResource(bizWalletBackgroundColorRes(isMember)),
                RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 18.dp, vertical = 20.dp),
    ) {
        WalletModuleHeader(
            titleId = R.string.biz_wallet_module_title,
            showArrow = isMember
        ) {
            onLoadingTitleClick(actions)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                payAppLoadingLottieAnimation()
            }
        }
    }
}

private fun onLoadingFailTitleClick(actions: BizWalletActions) {
    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.title")
    actions.onOpenBizWalletMain()
}

/**
 * Layout for the Retry state. Unlike the loading layout, it uses the fixed module height dimension
 * and always the non-registered background color. Its header is built without the showArrow
 * argument, and RetryingScreen is centered below it.
 */
@Composable
private fun BizWalletLoadingIfFail(actions: BizWalletActions) {
    Column(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.biz_wallet_module_height))
            .background(
                colorResource(bizWalletBackgroundColorRes(false)),
                RoundedCornerShape(14.dp),
            )
            .padding(horizontal = 18.dp, vertical = 20.dp),
    ) {
        WalletModuleHeader(
            titleId = R.string.biz_wallet_module_title,
        ) {
            onLoadingFailTitleClick(actions)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            RetryingScreen(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Start button handler for the sign-up prompt: logs the start event, then runs the given callback.
 */
private fun onNotAMemberButtonClick(onClick: () -> Unit) {
    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.start")
    onClick()
}

/**
 * Sign-up prompt for NOT_REGISTERED members: an illustration, a centered description and a
 * full-width tertiary start button. The caller's modifier goes on the outer column, which
 * BizWalletList uses to center the prompt horizontally.
 */
@Composable
private fun BizWalletNotAMember(modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
    ) {
        Spacer(Modifier.height(10.dp))
        Image(
            painter = painterResource(R.drawable.img_biz_wallet_not_member),
            contentDescription = null,
            modifier = Modifier.size(130.dp, 106.dp).align(Alignment.CenterHorizontally)
        )

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.biz_wallet_not_member_description),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = payTextStyle24(
                color = colorResource(R.color.biz_wallet_primary_text),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
        )

        Spacer(Modifier.height(35.dp))
        BoxButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.biz_wallet_start_button),
            size = WelriTecBoxButtonSize.MEDIUM,
            style = WelriTecButtonStyle.TERTIARY,
            onClick = { onNotAMemberButtonClick(onClick = onClick) },
        )
    }
}

/**
 * Entry point bound to the Hilt view model. Members whose age category is INFANT or CHILD get no
 * UI: the check returns before the wallet flows are collected or any effect is registered. The
 * BizWalletActions method references forward every call to the view model, and the stateless
 * overload does the rendering.
 */
@Composable
internal fun BizWalletScreen(viewModel: BizWalletViewModel = hiltViewModel()) {
    val ageCategory by viewModel.agePolicyResolver.memberAgeCategoryFlow.collectAsStateWithLifecycle()
    if (ageCategory == MemberAgeCategory.INFANT || ageCategory == MemberAgeCategory.CHILD) {
        return
    }

    val bizWalletState by viewModel.bizWalletState.collectAsStateWithLifecycle()
    // pageVisibleState is read as a plain value here and used by the resume callback below.
    val pageVisibleState = viewModel.pageVisibleState.collectAsStateWithLifecycle().value
    val bizWalletStateData = bizWalletState.data

    // On each ON_RESUME, the wallet infos are fetched again and the pending refresh request is
    // cleared, but only while the page is visible; otherwise resume does nothing here.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (pageVisibleState) {
            viewModel.updateBizWalletInfos()
            viewModel.clearRequestRefreshing()
        }
    }

    // Keyed on Unit, so the refresh event subscription is launched once when this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.subscribeRefreshEvent()
    }

    BizWalletScreen(
        bizWalletScreenState = bizWalletStateData,
        bizWalletActions = BizWalletActions(
            onOpenBizWalletMain = viewModel::openDefaultInAppBrowser,
            onOpenInAppBrowser = viewModel::openInAppBrowser,
            updateBizWallet = viewModel::updateBizWalletInfos,
            saveUiHeightPx = viewModel::saveBizWalletUiHeightPx,
            getUiHeightDp = viewModel::bizWalletUiHeight,
            getBizWalletMemberStatus = viewModel::registerStatus,
        ),
    )
}

/**
 * Stateless renderer: maps each BizWalletState to its layout and routes every tap through
 * bizWalletActions, so it can be driven by any state and action set, as the preview does.
 */
@Composable
fun BizWalletScreen(
    bizWalletScreenState: BizWalletState,
    bizWalletActions: BizWalletActions,
) {
    when (bizWalletScreenState) {
        BizWalletState.Skeleton -> {
            WalletModuleSkeleton()
        }

        BizWalletState.Loading -> {
            BizWalletLoading(actions = bizWalletActions)
        }

        BizWalletState.Retry -> {
            BizWalletLoadingIfFail(actions = bizWalletActions)
        }

        BizWalletState.NetworkError -> {
            // The error layout takes its animation, title, description and button label from
            // WalletErrorState.NetworkUnavailableError; retry logs the network error event, then
            // calls updateBizWallet with the RETRY command.
            val errorState = WalletErrorState.NetworkUnavailableError
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.biz_wallet_module_height))
                    .background(
                        colorResource(R.color.biz_wallet_surface),
                        RoundedCornerShape(12.dp),
                    )
                    .padding(horizontal = 18.dp, vertical = 20.dp),
            ) {
                WalletModuleHeader(
                    titleId = R.string.biz_wallet_module_title,
                ) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.title")
                    bizWalletActions.onOpenBizWalletMain()
                }

                ErrorScreen(
                    modifier = Modifier.fillMaxHeight(),
                    animationRes = errorState.rawResId,
                    titleRes = errorState.titleResId,
                    descriptionRes = errorState.descResId,
                    buttonRes = errorState.buttonLabelResId,
                    onRetryButtonClick = {
                        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.networkerror")
                        bizWalletActions.updateBizWallet(BizWalletUpdateCommand.RETRY)
                    },
                )
            }
        }

        is BizWalletState.Result -> {
            val info = bizWalletScreenState.bizWalletInfos
            // The result card has no fixed height: it wraps its content, and onSizeChanged reports
            // the measured height in pixels whenever it changes. onSizeChanged sits before
            // padding, so the reported height includes the 20 dp top and bottom padding, just as
            // the loading layout applies its height before its own padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(bizWalletBackgroundColorRes(info.registerStatus == BizWalletRegisterStatus.REGISTERED)),
                        RoundedCornerShape(14.dp),
                    )
                    .onSizeChanged { size ->
                        bizWalletActions.saveUiHeightPx(size.height)
                    }
                    .padding(horizontal = 18.dp, vertical = 20.dp),
            ) {
                WalletModuleHeader(
                    titleId = R.string.biz_wallet_module_title,
                    showArrow = info.registerStatus == BizWalletRegisterStatus.REGISTERED
                ) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.title")
                    bizWalletActions.onOpenBizWalletMain()
                }

                // The banner may render nothing, and the list adds its own 20 dp top gap, so
                // spacing stays consistent either way.
                BizWalletEvent(
                    info = info,
                    onClick = { url ->
                        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/wallet.event")
                        bizWalletActions.onOpenInAppBrowser(url)
                    },
                )

                BizWalletList(
                    info = info,
                    arts = info.bizWalletArts.bizWalletArtList,
                    actions = bizWalletActions,
                )
            }
        }
    }
}

/**
 * Each color helper treats only true as registered: true maps to the first resource, while false
 * and null both map to the second. Here: banner fill, accent when registered, surface otherwise.
 */
private fun bizWalletIconColorRes(hasWallet: Boolean?): Int {
    return if (hasWallet == true) {
        R.color.biz_wallet_accent
    } else {
        R.color.biz_wallet_surface
    }
}

/**
 * Card background for the loading and result layouts; the retry layout always passes false, giving
 * the surface color.
 */
private fun bizWalletBackgroundColorRes(hasWallet: Boolean?): Int {
    return if (hasWallet == true) {
        R.color.biz_wallet_registered_background
    } else {
        R.color.biz_wallet_surface
    }
}

/**
 * Text color for the default row's button: accent when registered, secondary text otherwise.
 */
private fun bizWalletTextColorRes(hasWallet: Boolean?): Int {
    return if (hasWallet == true) {
        R.color.biz_wallet_accent
    } else {
        R.color.biz_wallet_secondary_text
    }
}

/**
 * Color for names and banner text, surface when registered and primary text otherwise; the default
 * row also uses it for its button background.
 */
private fun bizWalletNameColorRes(hasWallet: Boolean?): Int {
    return if (hasWallet == true) {
        R.color.biz_wallet_surface
    } else {
        R.color.biz_wallet_primary_text
    }
}

/**
 * The preview shows the Retry layout with BizWalletActions.defaultActions, and SuppressLint turns
 * off the lint ComposableNaming check for this function.
 */
@SuppressLint("ComposableNaming")
@Preview
@Composable
fun BizWalletScreenPreview() {
    BizWalletScreen(
        bizWalletScreenState = BizWalletState.Retry,
        bizWalletActions = BizWalletActions.defaultActions,
    )
}
