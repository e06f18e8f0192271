/*
 * Shows a sheet-style menu with a close header and two charging options, money charge and store
 * charge. The public entry point gets a BranoRelViewModel from Hilt and passes its two selection
 * methods into a stateless content composable. The preview renders that same content with no-op
 * callbacks. Each tap sends an analytics click event first, then runs the matching callback, then
 * calls onClose, so every choice also closes the menu.
 */
package ixsaren

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.hilt.navigation.compose.hiltViewModel

import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.compose.payTextStyle17
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel

import welritec.analytics.Analytics

/**
 * When model is omitted, hiltViewModel() resolves it from the current ViewModelStoreOwner, so the
 * screen must be hosted where Hilt can inject. Callers can also pass a model explicitly.
 */
@Composable
fun SelectPayMoneyChargingScreen(
    onClose: () -> Unit,
    model: BranoRelViewModel = hiltViewModel()
) {
    // The view model calls are wrapped in plain lambdas so the content composable never touches
    // the model, which is what lets the preview render it without Hilt.
    SelectPayMoneyChargingContent(
        onClose = onClose,
        onMoneyCharge = { model.onMoneyChargeSelected() },
        onStoreCharge = { model.onStoreChargeSelected() }
    )
}

@Composable
private fun SelectPayMoneyChargingContent(
    onClose: () -> Unit,
    onMoneyCharge: () -> Unit,
    onStoreCharge: () -> Unit
) {
    PayAppTheme {
        // Only the top two corners are rounded, by 16dp, and the bottom stays square, which gives
        // the sheet look against the sheet_background color.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.sheet_background),
                    shape = RoundedCornerShape(
                        topStart = 16.dp, topEnd = 16.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close action logs its own click event before onClose, matching the log-then-act
            // order used by both option rows.
            ScreenHeaderWithCloseButton(title = R.string.charging_title, onClickClose = {
                Analytics.sendClickEvent("Mpayapp.youthmain/recharge.close")
                onClose()
            })
            Spacer(Modifier.size(20.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole 56dp-high, full-width row is the tap target, not just the label text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        // Clickable without a ripple indication
                        .composed {
                            // remember needs a composition, which is why this modifier is built
                            // inside composed. Keeping the interaction source in remember means it
                            // survives recomposition, and each row gets its own.
                            val interactionSource = remember {
                                MutableInteractionSource()
                            }
                            // indication = null removes the ripple. Inside onClick, the order is
                            // analytics, then onMoneyCharge, then onClose.
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    Analytics.sendClickEvent("Mpayapp.youthmain/recharge.moneycharge")
                                    onMoneyCharge()
                                    onClose()
                                }
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // align(CenterStart) overrides the Box's Center contentAlignment for this
                    // child, so the label sits on the left with a 20dp inset.
                    Text(
                        text = stringResource(id = R.string.money_charge),
                        style = payTextStyle17(
                            colorResource(R.color.option_text),
                            FontWeight.Normal
                        ),
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .align(Alignment.CenterStart)
                    )
                }

                // Same layout and click order as the money-charge row, but it logs the storecharge
                // event and calls onStoreCharge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        // Clickable without a ripple indication
                        .composed {
                            val interactionSource = remember {
                                MutableInteractionSource()
                            }
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    Analytics.sendClickEvent("Mpayapp.youthmain/recharge.storecharge")
                                    onStoreCharge()
                                    onClose()
                                }
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.store_charge),
                        style = payTextStyle17(
                            colorResource(R.color.option_text),
                            FontWeight.Normal
                        ),
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .align(Alignment.CenterStart)
                    )
                }
                // The 20dp spacer leaves bottom padding below the last option, mirroring the 20dp
                // gap under the header.
                Spacer(Modifier.size(20.dp))
            }
        }
    }
}

/**
 * The preview calls the private content directly with empty lambdas on a white background, so no
 * view model or analytics callback runs until an option is tapped.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun SelectPayMoneyChargingScreenPreview() {
    SelectPayMoneyChargingContent(
        onClose = { },
        onMoneyCharge = { },
        onStoreCharge = { }
    )
}
