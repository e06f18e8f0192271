/*
 * Shows a bottom sheet of balance settings built from a list of WalletMenuItem, drawing each entry
 * by the kind of its type. Switch entries host a native switch view inside Compose and pass each
 * toggle back to the item's handler while the sheet stays open. Navigation entries run the item's
 * action and then dismiss the sheet. The header's close button logs an analytics event before
 * dismissing. The private previews render the content with different item lists.
 */
package app.wallet.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pririnor.payapp.common.compose.BottomSheet
import com.pririnor.payapp.common.compose.payTextStyle17
import com.pririnor.payapp.common.compose.ScreenHeaderWithCloseButton
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsPaySwitch
import com.pririnor.welritec.payments.core.widget.PaySwitchType
import app.analytics2.Analytics
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The same onDismiss is used when the sheet itself is dismissed and when the close button or a
 * navigation row asks to close it, so callers handle every way out in one place.
 */
@Composable
fun BalanceSettingsBottomSheet(settingsList: List<WalletMenuItem>, onDismiss: () -> Unit) {
    BottomSheet(
        content = { BalanceSettingsContent(settingsList, onDismiss) },
        onDismiss = {
            onDismiss()
        }
    )
}

@Composable
private fun BalanceSettingsContent(list: List<WalletMenuItem>, onDismiss: () -> Unit) {
    // Box stacks its children, so the header and the item column share the same origin; the bottom
    // padding leaves space below the last row.
    Box(
        modifier = Modifier.padding(bottom = 30.dp)
    ) {
        // The analytics event is sent before onDismiss, so it is logged even if dismissing removes
        // this content.
        ScreenHeaderWithCloseButton(
            title = R.string.balance_settings_title,
            onClickClose = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/setting.close")
                onDismiss()
            }
        )
        // The 74dp top padding moves the rows below the header, which is drawn in the same Box and
        // would otherwise overlap them.
        Column(
            modifier = Modifier.padding(top = 74.dp)
        ) {
            // Rows are drawn in list order. An empty list shows only the header. Binding itemType
            // lets each branch use its subtype's checked and onClick.
            list.forEach { menuItem ->
                when (val itemType = menuItem.type) {
                    is WalletItemType.Switch -> {
                        // Checked comes from the item each time, so the switch reflects the
                        // model's value on every recomposition. Toggling calls only the item's
                        // handler and leaves the sheet open.
                        BalanceSettingsToggleItem(
                            stringResource(menuItem.titleResId),
                            itemType.checked
                        ) { checked ->
                            itemType.onClick(checked)
                        }
                    }

                    is WalletItemType.Navigation -> {
                        BalanceSettingsNavigationItem(stringResource(menuItem.titleResId)) {
                            // The item's action runs first, and the sheet is dismissed after it.
                            itemType.onClick()
                            onDismiss()
                        }
                    }

                    is WalletItemType.Divider -> {
                        // The 20dp horizontal inset matches the rows' side padding, so the line
                        // lines up with the row text.
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                            thickness = 1.dp,
                            color = colorResource(R.color.divider)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BalanceSettingsToggleItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Each row is 56dp tall. SpaceBetween pushes the switch or arrow to the end of the row,
    // opposite the title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = payTextStyle17(
                color = colorResource(R.color.text_primary),
                FontWeight.W500,
            )
        )
        // The factory runs once per view; update re-applies checked and the latest callback on
        // every recomposition.
        AndroidView(
            factory = { context ->
                WelriTecPaymentsPaySwitch(context).apply {
                    switchUiType = PaySwitchType.LARGE
                    // The initial state is set before the listener is attached, so setting it up
                    // does not pass a change back to onCheckedChange. In the update block the
                    // listener is removed first for the same reason.
                    setChecked(checked)
                    setOnCheckedChangeListener { _, checked ->
                        onCheckedChange(checked)
                    }
                }
            },
            update = { switch ->
                switch.setOnCheckedChangeListener(null)
                switch.setChecked(checked)
                switch.setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChange(isChecked)
                }
            }
        )
    }
}

@Composable
private fun BalanceSettingsNavigationItem(title: String, onClick: () -> Unit) {
    // noRipple makes the whole 56dp row the tap target, including the padding and the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp)
            .noRipple {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = payTextStyle17(
                color = colorResource(R.color.text_primary),
                FontWeight.W500,
            )
        )
        // The arrow has a null contentDescription, so accessibility services skip it and read only
        // the title.
        Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null)
    }
}

@Preview
@Composable
fun Toggle() {
}

/**
 * Shows the balance switch off and two navigation groups split by a divider.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun UnissuedVirtualAccountPreview() {
    BalanceSettingsContent(
        list = listOf(
            WalletMenuItem.ShowBalance(isBalanceDisplayable = false) {},
            WalletMenuItem.ManageMoneyCard {},
            WalletMenuItem.Divider,
            WalletMenuItem.DecorateWallet {},
            WalletMenuItem.ChangeAppIcon {},
        ),
        onDismiss = {}
    )
}
/**
 * Same layout with the balance switch on and an extra SuspendVirtualAccount row.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IssuedMoneyCardPreview() {
    BalanceSettingsContent(
        list = listOf(
            WalletMenuItem.ShowBalance(isBalanceDisplayable = true) {},
            WalletMenuItem.ManageMoneyCard {},
            WalletMenuItem.SuspendVirtualAccount {},
            WalletMenuItem.Divider,
            WalletMenuItem.DecorateWallet {},
            WalletMenuItem.ChangeAppIcon {
        },
        ),
        onDismiss = {}
    )
}

/**
 * Same as the issued case, but with ResumeVirtualAccount in place of SuspendVirtualAccount.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SuspendedMoneyCardPreview() {
    BalanceSettingsContent(
        list = listOf(
            WalletMenuItem.ShowBalance(isBalanceDisplayable = true) {},
            WalletMenuItem.ManageMoneyCard {},
            WalletMenuItem.ResumeVirtualAccount {},
            WalletMenuItem.Divider,
            WalletMenuItem.DecorateWallet {},
            WalletMenuItem.ChangeAppIcon {
        },
        ),
        onDismiss = {}
    )
}
