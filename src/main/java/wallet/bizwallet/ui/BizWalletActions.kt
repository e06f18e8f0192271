/*
 * Groups the callbacks a wallet screen uses for navigation, in-app browsing, update commands, UI
 * height and member status, plus a placeholder set for when none are supplied.
 */
package wallet.bizwallet.ui

import androidx.compose.ui.unit.dp
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletRegisterStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletUpdateCommand

/**
 * The height is saved as an Int pixel count but read back as a Float dp value, and nothing here
 * converts between the two.
 */
data class BizWalletActions(
    val onOpenBizWalletMain: () -> Unit,
    val onOpenInAppBrowser: (String) -> Unit,
    val updateBizWallet: (BizWalletUpdateCommand) -> Unit,
    val saveUiHeightPx: (Int) -> Unit,
    val getUiHeightDp: () -> Float,
    val getBizWalletMemberStatus: () -> BizWalletRegisterStatus
) {
    companion object {
        // No-op actions with a 340dp default height and an unregistered member status.
        val defaultActions: BizWalletActions = BizWalletActions(
            {},
            { _: String -> },
            { _: BizWalletUpdateCommand -> },
            { _: Int -> },
            { 340.dp.value },
            { BizWalletRegisterStatus.NOT_REGISTERED }
        )
    }
}
