/*
 * Draws one row of a payment card list and the footer buttons beneath it, using Compose with Coil
 * for card images. CardItemView works out from the service type, the card's service status and the
 * in-memory repository whether the row is disabled, and it dims, badges and labels the row to
 * match. Tapping a row that isn't selected stores it in memory, announces it on the event bus,
 * records the last used card in preferences, sends a click code and closes the screen.
 * FooterButtons opens card management or an add-card web page, and it asks for a list refresh when
 * that page's activity returns.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.placeholder
import coil3.request.transformations

import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.buttonTextStyle
import com.pririnor.payapp.common.compose.smallTextStyle
import com.pririnor.payapp.common.compose.textStyle
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import com.pririnor.payapp.feature.pay.ui.npay.getStatusTitleRes
import com.pririnor.welritec.design.compose.WelriTecTextScaleStyles

import app.analytics2.Analytics
import app.event.PaymentEvent
import coroutine.AppCoroutineScope
import app.image.RotateTransformation
import app.webview.nav.WebViewNavigator

/**
 * 각 카드 정보 표출 화면
 */
@Composable
fun CardItemView(
    nPayCardDetail: NPayCardDetail,
    paymentServiceType: PaymentServiceType,
    paymentInMemoryRepository: PaymentInMemoryRepository,
    paymentPreferencesRepository: PaymentPreferencesRepository,
    paymentEventBus: PaymentEventBus,
    applicationScope: AppCoroutineScope,
    isSelected: Boolean,
    onClickClose: () -> Unit
) {
    // Uses equals against the getAddAndManageCard() value, so the add-and-manage entry shares this
    // composable with real cards. It swaps the image and title and drops the number and brand
    // line.
    val isAddCard = nPayCardDetail == NPayCardDetail.getAddAndManageCard()
    val context = LocalContext.current
    // This when is an expression with no else, so it needs a branch for every PaymentServiceType.
    // A new type fails to compile until it is handled here. For example, MST with
    // QRCODE_UNSUPPORTED gives false, because only QR is missing. DOMESTIC_QRCODE with the same
    // status gives true.
    val isUnsupported = when (paymentServiceType) {
        PaymentServiceType.MST -> when (nPayCardDetail.serviceStatus) {
            NPayCreditCardServiceStatus.AVAILABLE,
            NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> false

            else -> true
        }

        PaymentServiceType.DOMESTIC_QRCODE -> when (nPayCardDetail.serviceStatus) {
            NPayCreditCardServiceStatus.AVAILABLE,
            NPayCreditCardServiceStatus.MST_UNSUPPORTED -> false

            else -> true
        }

        // OVERSEAS_CODES marks every card as unsupported whatever its status, so all such rows are
        // disabled.
        PaymentServiceType.OVERSEAS_CODES -> true
    }
    val isUnavailableCard = paymentInMemoryRepository.isCardUnavailable(cardCid = nPayCardDetail.cid)
    // A row is disabled if either check holds. This only changes the look (tint and badge). The
    // click handler below does not read isDisabled.
    val isDisabled = isUnsupported || isUnavailableCard

    // Modifier order matters here. The first horizontal padding acts as an outer margin, so the
    // background and border sit 20dp in from the row edges. The second padding then insets the
    // content inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.pay_qrcode_card_row_height))
            .padding(horizontal = 20.dp)
            .background(
                color = colorResource(id = R.color.colorCardSurface),
                shape = RoundedCornerShape(size = 8.dp)
            )
            .border(
                width = 1.5.dp,
                color = if (isSelected) colorResource(id = R.color.colorFooterBackground) else Color.Transparent,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .padding(horizontal = 20.dp, vertical = 15.dp)
            .noRipple {
                // Tapping the row that is already selected does nothing: no repository write, no
                // event and no close.
                if (!isSelected) {
                    // The repository is updated before CardSelected is produced, so a handler that
                    // reads the repository on that event gets this card. Keep this order.
                    paymentInMemoryRepository.setSelectedPaymentCard(nPayCardDetail)
                    paymentEventBus.produceEvent(applicationScope, PaymentEvent.CardSelected)

                    // Each service type saves to its own preference, with MST using
                    // saveMstLastUsedCard. OVERSEAS_CODES sends no click code and saves nothing,
                    // but the screen still closes.
                    when (paymentServiceType) {
                        PaymentServiceType.MST -> {
                            Analytics.sendSimpleNClickEvent(clickCode = CLICK_CODE_MST_CARD_SELECT)
                            paymentPreferencesRepository.saveMstLastUsedCard(nPayCardDetail.lastUsedCard)
                        }

                        PaymentServiceType.DOMESTIC_QRCODE -> {
                            Analytics.sendSimpleNClickEvent(clickCode = CLICK_CODE_NPAY_CARD_SELECT)
                            paymentPreferencesRepository.saveLastUsedCard(nPayCardDetail.lastUsedCard)
                        }

                        PaymentServiceType.OVERSEAS_CODES -> {}
                    }

                    // Runs last, after the selection is stored and the preference is written.
                    onClickClose() // 카드 화면 종료
                }
            }
    ) {
        Row(
            modifier = Modifier
                .weight(weight = 1f)
                .height(54.dp)
        ) {
            Box(
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                // The tint is kept only when the row is disabled. takeIf returns null otherwise,
                // and AsyncImage then draws the image untinted. With SrcOver, the tint colour is
                // laid over the image.
                AsyncImage(
                    model = ImageRequest.Builder(context = context)
                        .data(
                            data = if (isAddCard) {
                                R.drawable.img_card_add
                            } else {
                                // Picks the image source: the add drawable for the add entry, the
                                // default drawable when cardImageUrl is empty, and otherwise the
                                // URL.
                                nPayCardDetail.cardImageUrl.ifEmpty { R.drawable.img_card_default }
                            }
                        )
                        .crossfade(true)
                        .apply {
                            // Rotation is applied only to a URL image. The add and default
                            // drawables are shown as they are. The placeholder covers the slot
                            // while the URL loads.
                            if (!isAddCard && nPayCardDetail.cardImageUrl.isNotEmpty()) {
                                transformations(RotateTransformation(90f))
                            }
                        }
                        .placeholder(R.drawable.img_card_default)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 34.dp, height = 54.dp)
                        .clip(RoundedCornerShape(size = 4.dp)),
                    colorFilter = ColorFilter.tint(
                        color = colorResource(id = R.color.colorCardImageTint),
                        blendMode = BlendMode.SrcOver
                    ).takeIf { isDisabled }
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Row {
                    if (isDisabled) {
                        // The badge shows only for disabled rows. When the card is in the
                        // unavailable set, that string wins over the status title, even if the
                        // card is also unsupported.
                        Text(
                            text = stringResource(
                                id = if (isUnavailableCard) {
                                    R.string.resIdCardUnavailable
                                } else {
                                    nPayCardDetail.serviceStatus.getStatusTitleRes()
                                }
                            ),
                            style = smallTextStyle(colorResource(id = R.color.colorCardSurface), FontWeight.SemiBold),
                            modifier = Modifier
                                .wrapContentSize()
                                .background(
                                    color = colorResource(id = R.color.colorBadgeBackground),
                                    shape = RoundedCornerShape(size = 11.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                                .align(Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }

                    Text(
                        text = if (isAddCard) stringResource(id = R.string.resIdAddAndManageCard) else nPayCardDetail.getCardTitle(),
                        style = textStyle(
                            color = colorResource(id = R.color.colorCardName),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            fontSize = with(LocalDensity.current) {
                                // Dp.toSp divides by the current font scale, so the title keeps
                                // the same size in dp whatever the user's font scale. At a scale
                                // of 2, N dp becomes N/2 sp, which still renders at N dp.
                                WelriTecTextScaleStyles.PAYAPP_TEXT_16.textSizeDp.dp.toSp()
                            },
                            letterSpacing = (-0.03).em
                        ),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .height(22.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        maxLines = 1
                    )
                }

                // The add entry has no card number or brand, so this second line is left out and
                // the column holds only the title.
                if (!isAddCard) {
                    Row {
                        Text(
                            text = nPayCardDetail.getLastCardNumber(),
                            style = bodyTextStyle(
                                color = colorResource(id = R.color.colorCardDetail),
                                textAlign = TextAlign.Start
                            ),
                            modifier = Modifier
                                .height(20.dp)
                                .wrapContentHeight(align = Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = nPayCardDetail.cardBrandName,
                            style = bodyTextStyle(
                                color = colorResource(id = R.color.colorCardDetail),
                                textAlign = TextAlign.Start
                            ),
                            modifier = Modifier
                                .height(20.dp)
                                .wrapContentHeight(align = Alignment.CenterVertically)
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        // The selection icon follows isSelected only. A disabled row still shows the unselected
        // icon and can still be tapped.
        Image(
            painter = painterResource(
                id = if (isSelected) R.drawable.global_ic_qr_selected else R.drawable.global_ic_qr_unselected
            ),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
fun FooterButtons(
    paymentServiceType: PaymentServiceType,
    payWebPageRouter: PayWebPageRouter,
    inAppBrowser: WebViewNavigator,
    onRequestedCardListUpdate: () -> Unit,
    hideAddButton: Boolean,
    onOpenCardManagement: () -> Unit
) {
    val context = LocalContext.current

    // The result callback ignores the result code and data. Any return from the launched activity,
    // including a cancel, asks the caller to reload the card list.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            onRequestedCardListUpdate()
        }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp)
            .height(dimensionResource(id = R.dimen.pay_card_list_footer_height))
    ) {
        // When hideAddButton is true, the manage-cards box and its 8dp spacer are left out. The
        // add-card box, being the only weighted child, then fills the whole row. Otherwise both
        // boxes have weight 1 and split the width left after the spacer.
        if (hideAddButton.not()) {
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .fillMaxHeight()
                    .background(
                        color = colorResource(id = R.color.colorManageButtonBackground),
                        shape = RoundedCornerShape(size = 10.dp)
                    )
                    .noRipple {
                        // Only MST and DOMESTIC_QRCODE send a click code. Other types go straight
                        // to the callback.
                        when (paymentServiceType) {
                            PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent(
                                clickCode = CLICK_CODE_MST_MANAGE_CARD
                            )

                            PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent(
                                clickCode = CLICK_CODE_NPAY_MANAGE_CARD
                            )

                            else -> {}
                        }

                        // Opening card management is left to the caller. This composable does no
                        // navigation of its own.
                        onOpenCardManagement.invoke()
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.resIdManageCards),
                    style = buttonTextStyle(colorResource(id = R.color.textHighEmphasis), FontWeight.SemiBold),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
        }
        Box(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxHeight()
                .background(
                    color = colorResource(id = R.color.colorFooterBackground),
                    shape = RoundedCornerShape(size = 10.dp)
                )
                .noRipple {
                    // The URL is built on each tap. MST gets its own inflow path, and every other
                    // type, including OVERSEAS_CODES, uses QR.
                    val url = payWebPageRouter.getAddCardUrl(
                        addCardInflowPath =
                        when (paymentServiceType) {
                            PaymentServiceType.MST ->
                                PayWebPageRouter.AddCardInflowPath.SAMSUNG_PAY

                            else -> PayWebPageRouter.AddCardInflowPath.QR
                        }
                    )

                    when (paymentServiceType) {
                        PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent(
                            clickCode = CLICK_CODE_MST_ADD_NEW_CARD
                        )

                        PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent(
                            clickCode = CLICK_CODE_NPAY_ADD_NEW_CARD
                        )

                        else -> {}
                    }

                    // Passing the launcher ties the opened page to the result callback above.
                    // Closing the page is what triggers onRequestedCardListUpdate.
                    inAppBrowser.openWithLauncher(
                        context = context,
                        url = url,
                        useTitleBar = true,
                        launcher = launcher
                    )
                }
        ) {
            Text(
                text = stringResource(id = R.string.resIdAddCard),
                style = buttonTextStyle(colorResource(id = R.color.textHighEmphasis), FontWeight.SemiBold),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * These are the click codes sent through Analytics.sendSimpleNClickEvent. The NPAY codes go with
 * DOMESTIC_QRCODE and the MST codes with MST. Each group has one code for selecting a card, one
 * for managing cards and one for adding a card. No code is defined for OVERSEAS_CODES.
 */
private const val CLICK_CODE_NPAY_CARD_SELECT =
    "Mpayapp.pay/naverpay.selectcard"

private const val CLICK_CODE_NPAY_MANAGE_CARD =
    "Mpayapp.pay/naverpay.managecard"

private const val CLICK_CODE_NPAY_ADD_NEW_CARD =
    "Mpayapp.pay/naverpay.addnewcard"

private const val CLICK_CODE_MST_CARD_SELECT =
    "Mpayapp.pay/samsungpay.selectcard"

private const val CLICK_CODE_MST_MANAGE_CARD =
    "Mpayapp.pay/samsungpay.managecard"

private const val CLICK_CODE_MST_ADD_NEW_CARD =
    "Mpayapp.pay/samsungpay.addnewcard"
