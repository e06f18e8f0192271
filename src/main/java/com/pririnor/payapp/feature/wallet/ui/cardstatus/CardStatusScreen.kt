/*
 * Shows one prepaid-card status row for the wallet, driven by CardStatusViewModel's state flow.
 * The screen reloads the card info on every resume and subscribes once to refresh events. It draws
 * the row only when there is status text. A tap sends an analytics event with the info's eventKey,
 * then asks the view model to open endUrl. PrepaidCardCommonContent is the stateless row, which
 * the previews feed with copies of WalletPrepaidCardInfo.EMPTY.
 */
package com.pririnor.payapp.feature.wallet.ui.cardstatus

import app.analytics2.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.common.compose.payTextStyle12
import com.pririnor.payapp.feature.wallet.ui.R
import velsatro.WalletPrepaidCardInfo

@Composable
fun CardStatusScreen(
    model: CardStatusViewModel = hiltViewModel(),
) {
    // Collection is lifecycle-aware, so it pauses while the screen is below STARTED; the value is
    // a WalletPrepaidCardInfo, passed whole to the row.
    val state by model.state.collectAsStateWithLifecycle()

    // This fires on every ON_RESUME, not just the first composition, so returning to the screen
    // fetches the card info again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.getWalletPrepaidCardInfo()
    }

    // Keyed on Unit, this starts once per entry into composition and is cancelled when the screen
    // leaves it.
    LaunchedEffect(Unit) {
        model.subscribeRefreshEvent()
    }

    // An empty status string hides the row entirely, so nothing is drawn until the view model
    // supplies text.
    if (state.displayCardStatus.isNotEmpty()) {
        // The callback gets the tapped info, so the event key and URL come from what was shown,
        // and the event is sent before the URL opens.
        PrepaidCardCommonContent(state) { cardInfo ->
            Analytics.sendSimpleNClickEvent(cardInfo.eventKey)
            model.openUrl(cardInfo.endUrl)
        }
    }
}

@Composable
fun PrepaidCardCommonContent(
    cardInfo: WalletPrepaidCardInfo,
    onClick: (WalletPrepaidCardInfo) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.cardStatusBackground))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            // Clickable without ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick(cardInfo)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.prepaid_card_icon),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
        )
        Spacer(Modifier.width(8.dp))
        // The status stays on one unwrapped, ellipsized line, so long text is cut rather than
        // breaking out of the fixed 52dp height.
        Text(
            cardInfo.displayCardStatus,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = payTextStyle12(colorResource(R.color.cardStatusText), FontWeight.Bold),
        )
    }
}

@Composable
@Preview
fun 선불카드_배송_준비_중() {
    PrepaidCardCommonContent(
        cardInfo =
            WalletPrepaidCardInfo.EMPTY.copy(
                displayCardStatus = "Demopay 머니카드 Y 준비 중",
            ),
    ) {
    }
}

/**
 * Two previews render the same row, one only 200dp wide to show the text truncating.
 */
@Composable
@Preview(widthDp = 200)
@Preview
fun 선불카드_카드_등록_전() {
    PrepaidCardCommonContent(
        cardInfo =
            WalletPrepaidCardInfo.EMPTY.copy(
                displayCardStatus = "Demopay 머니카드 Y 등록하기",
            ),
    ) {
    }
}
